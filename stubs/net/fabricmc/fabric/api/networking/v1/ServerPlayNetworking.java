/* Stand-in for Fabric API's ServerPlayNetworking: encodes a payload, id first, with its registered codec. */
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;

public class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        class_2960 id = payload.method_56479().id();
        class_9129 buf = new class_9129();
        class_9135.STRING.encode(buf, id.toString());
        PayloadTypeRegistry.playS2C().codec(id).encode(buf, payload);
        player.field_13987.method_14364(buf);
    }
}
