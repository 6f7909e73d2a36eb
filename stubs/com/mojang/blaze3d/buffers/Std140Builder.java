/* Stand-in for Blaze3D's Std140Builder: writes with std140 alignment. */
package com.mojang.blaze3d.buffers;

import java.nio.ByteBuffer;

import org.joml.Vector4fc;

public class Std140Builder {
    private final ByteBuffer buffer;
    private final int start;

    private Std140Builder(ByteBuffer buffer) {
        this.buffer = buffer;
        this.start = buffer.position();
    }

    public static Std140Builder intoBuffer(ByteBuffer buffer) {
        return new Std140Builder(buffer);
    }

    private void align(int alignment) {
        int offset = buffer.position() - start;
        buffer.position(start + (offset + alignment - 1) / alignment * alignment);
    }

    public Std140Builder putVec4(Vector4fc vec) {
        align(16);
        buffer.putFloat(vec.x()).putFloat(vec.y()).putFloat(vec.z()).putFloat(vec.w());
        return this;
    }

    public Std140Builder putFloat(float value) {
        align(4);
        buffer.putFloat(value);
        return this;
    }
}
