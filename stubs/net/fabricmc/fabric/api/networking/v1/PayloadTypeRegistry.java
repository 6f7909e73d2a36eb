/* Stand-in for Fabric API's PayloadTypeRegistry: the codec of each play payload type. */
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry();
    private final Map<class_2960, class_9139<class_9129, ? extends class_8710>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playS2C() {
        return PLAY_S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_9129, T> codec) {
        if (codecs.putIfAbsent(id.id(), codec) != null) throw new IllegalArgumentException("Packet type " + id.id() + " is already registered");
    }

    @SuppressWarnings("unchecked")
    public class_9139<class_9129, class_8710> codec(class_2960 id) {
        class_9139<class_9129, ? extends class_8710> codec = codecs.get(id);
        if (codec == null) throw new IllegalArgumentException("Packet type " + id + " is not registered");
        return (class_9139<class_9129, class_8710>) codec;
    }
}
