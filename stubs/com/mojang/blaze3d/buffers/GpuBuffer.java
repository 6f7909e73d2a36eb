/* Stand-in for Blaze3D's GpuBuffer: the bytes a buffer holds. */
package com.mojang.blaze3d.buffers;

import java.nio.ByteBuffer;

public class GpuBuffer {
    public final String label;
    public final int usage;
    public final ByteBuffer data;

    public GpuBuffer(String label, int usage, ByteBuffer data) {
        this.label = label;
        this.usage = usage;
        this.data = data;
    }

    public GpuBufferSlice slice(int offset, int length) {
        return new GpuBufferSlice(this, offset, length);
    }
}
