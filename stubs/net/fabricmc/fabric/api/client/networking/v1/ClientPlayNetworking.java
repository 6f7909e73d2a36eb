/* Stand-in for Fabric API's ClientPlayNetworking: decodes a payload and hands it to its receiver. */
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.StandInGame;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;

public class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id.id(), handler) == null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(class_310 client, class_9129 buf) {
        String[] parts = class_9135.STRING.decode(buf).split(":", 2);
        class_2960 id = class_2960.method_60655(parts[0], parts[1]);
        class_8710 payload = PayloadTypeRegistry.playS2C().codec(id).decode(buf);
        StandInGame.log("client received " + payload);
        PlayPayloadHandler handler = RECEIVERS.get(id);
        if (handler != null) handler.receive(payload, () -> client);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    @FunctionalInterface
    public interface Context {
        class_310 client();
    }
}
