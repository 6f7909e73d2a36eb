/* Stand-in for Minecraft's WorldRenderer: records the fog the particle pass was given. */
package net.minecraft;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

public class class_761 {
    public GpuBufferSlice particleFog;

    public void method_62201(class_9909 frameGraphBuilder, GpuBufferSlice fogBuffer) {
        particleFog = fogBuffer;
    }
}
