/* Stand-in for Blaze3D's GpuDevice: a buffer is a copy of the bytes it is made from. */
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;

import java.nio.ByteBuffer;
import java.util.function.Supplier;

public class GpuDevice {
    public int buffersCreated;

    public GpuBuffer createBuffer(Supplier<String> label, int usage, ByteBuffer data) {
        buffersCreated++;
        ByteBuffer copy = ByteBuffer.allocate(data.remaining()).order(data.order());
        copy.put(data).flip();
        return new GpuBuffer(label.get(), usage, copy);
    }
}
