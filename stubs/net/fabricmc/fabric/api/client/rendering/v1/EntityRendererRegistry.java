/* Stand-in for Fabric API's EntityRendererRegistry. */
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new HashMap<>();

    public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) {
        FACTORIES.put(type, factory);
    }

    public static class_897<?, ?> create(Object type) {
        class_5617<?> factory = FACTORIES.get(type);
        return factory == null ? null : factory.create(new class_5617.class_5618());
    }
}
