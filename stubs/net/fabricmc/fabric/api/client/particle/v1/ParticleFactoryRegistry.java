/* Stand-in for Fabric API's ParticleFactoryRegistry: sprites come from the mod's particles/<name>.json. */
package net.fabricmc.fabric.api.client.particle.v1;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1058;
import net.minecraft.class_2394;
import net.minecraft.class_2960;
import net.minecraft.class_4002;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    private final Map<class_2394, PendingParticleFactory<?>> pending = new HashMap<>();

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public <T extends class_2394> void register(T type, PendingParticleFactory<T> factory) {
        pending.put(type, factory);
    }

    public class_707<?> create(Object type) {
        class_2960 id = class_7923.field_41180.method_10221((class_2394) type);
        String path = "assets/" + id.namespace() + "/particles/" + id.path() + ".json";
        List<class_1058> sprites = new ArrayList<>();
        try (InputStreamReader reader = new InputStreamReader(getClass().getClassLoader().getResourceAsStream(path))) {
            for (JsonElement texture : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("textures")) {
                sprites.add(new class_1058(texture.getAsString()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Missing particle definition " + path, e);
        }
        return pending.get(type).create(random -> sprites.get(random.method_43048(sprites.size())));
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(class_4002 sprites);
    }
}
