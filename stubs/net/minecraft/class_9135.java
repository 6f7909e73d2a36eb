/* Stand-in for Minecraft's PacketCodecs: float, var-int and string. */
package net.minecraft;

import java.nio.charset.StandardCharsets;

public class class_9135 {
    public static final class_9139<class_9129, Float> field_48552 =
            class_9139.method_56438((value, buf) -> buf.write().putFloat(value), buf -> buf.read().getFloat());

    public static final class_9139<class_9129, Integer> field_48550 = class_9139.method_56438((value, buf) -> {
        int i = value;
        while ((i & ~0x7F) != 0) {
            buf.write().put((byte) (i & 0x7F | 0x80));
            i >>>= 7;
        }
        buf.write().put((byte) i);
    }, buf -> {
        int value = 0, shift = 0;
        byte b;
        // No five-byte limit here, unlike Minecraft, which throws on a longer var-int.
        do {
            b = buf.read().get();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while (b < 0);
        return value;
    });

    public static final class_9139<class_9129, String> STRING = class_9139.method_56438((value, buf) -> {
        // No length limit, unlike Minecraft's 32767-character cap.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        field_48550.encode(buf, bytes.length);
        buf.write().put(bytes);
    }, buf -> {
        byte[] bytes = new byte[field_48550.decode(buf)];
        buf.read().get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    });
}
