/*
 * Carries a float intensity and an int tick count from server to client. CODEC encodes them in
 * that order with field_48552 then field_48550, and the decoder rebuilds the record through its
 * canonical constructor. send builds the packet and hands it to ServerPlayNetworking for one
 * player.
 */
package orte.meteorites.network;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server-to-client packet that triggers a screen shake.
 * @param intensity Strength of the shake effect
 * @param durationTicks Number of ticks the shake effect should last
 */
public record MeteoriteShakeS2CPacket(float intensity, int durationTicks) implements class_8710 {

    public static final class_8710.class_9154<MeteoriteShakeS2CPacket> ID =
        new class_8710.class_9154<>(class_2960.method_60655("meteorites", "shake"));

    /**
     * The order of the pairs fixes the wire layout, intensity first and durationTicks second;
     * reordering them changes the bytes the receiving side decodes.
     */
    public static final class_9139<class_9129, MeteoriteShakeS2CPacket> CODEC =
        class_9139.method_56435(
            class_9135.field_48552,
            MeteoriteShakeS2CPacket::intensity,
            class_9135.field_48550,
            MeteoriteShakeS2CPacket::durationTicks,
            MeteoriteShakeS2CPacket::new
        );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * No range check is applied here; zero or negative values are sent exactly as given.
     */
    public static void send(class_3222 player, float intensity, int durationTicks) {
        ServerPlayNetworking.send(player, new MeteoriteShakeS2CPacket(intensity, durationTicks));
    }
}
