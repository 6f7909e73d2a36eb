/*
 * Defines a payload with no fields, whose arrival alone is the signal. The codec writes nothing
 * and decodes into a fresh instance, and send hands a new packet to ServerPlayNetworking for one
 * player. The payload type must be registered under this ID before send is used.
 */
package orte.meteorites.network;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record MeteoriteFlashS2CPacket() implements class_8710 {

    public static final class_8710.class_9154<MeteoriteFlashS2CPacket> ID =
        new class_8710.class_9154<>(class_2960.method_60655("meteorites", "flash"));

    public static final class_9139<class_9129, MeteoriteFlashS2CPacket> CODEC =
        class_9139.method_56438(
            (packet, buf) -> {
                // No data to write
            },
            buf -> new MeteoriteFlashS2CPacket()
        );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Instances carry no state, so building a new one per call costs nothing and any instance is
     * equivalent.
     */
    public static void send(class_3222 player) {
        ServerPlayNetworking.send(player, new MeteoriteFlashS2CPacket());
    }
}
