/* Stand-in for Blaze3D's RenderSystem: the current shader fog and the device. */
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

public class RenderSystem {
    private static final GpuDevice DEVICE = new GpuDevice();
    private static GpuBufferSlice shaderFog;

    public static GpuDevice getDevice() { return DEVICE; }
    public static void setShaderFog(GpuBufferSlice fog) { shaderFog = fog; }
    public static GpuBufferSlice getShaderFog() { return shaderFog; }
}
