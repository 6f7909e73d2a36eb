/* Stand-in for Minecraft's RegistryByteBuf: bytes written, then read back in order. */
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private boolean reading;

    ByteBuffer write() {
        return bytes;
    }

    ByteBuffer read() {
        if (!reading) {
            bytes.flip();
            reading = true;
        }
        return bytes;
    }
}
