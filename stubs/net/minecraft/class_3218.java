/* Stand-in for Minecraft's ServerWorld: the game tick, random ticks, forced and loaded chunks, players. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 extends class_1937 {
    public final Set<Long> forcedChunks = new HashSet<>();
    public final Set<Long> loadedChunks = new HashSet<>();
    public final class_3898 chunkManager = new class_3898();

    public class_3218() {
        super(field_25179);
    }

    public static long chunkKey(int x, int z) {
        return (long) x << 32 | (z & 0xffffffffL);
    }

    @Override
    public boolean method_8608() {
        return false;
    }

    public List<class_3222> method_18456() {
        return entities.stream().filter(e -> e instanceof class_3222 && !e.removed).map(e -> (class_3222) e).toList();
    }

    public boolean method_17988(int x, int z, boolean forced) {
        return forced ? forcedChunks.add(chunkKey(x, z)) : forcedChunks.remove(chunkKey(x, z));
    }

    /**
     * Only records the chunk as loaded; the status and create flag are ignored.
     */
    public void method_8402(int x, int z, class_2806 status, boolean create) {
        loadedChunks.add(chunkKey(x, z));
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        chunkManager.track(entity);
        return super.method_8649(entity);
    }

    public void tick() {
        time++;
        for (Map.Entry<class_2338, class_2680> entry : blocks.entrySet().stream().filter(e -> e.getValue().ticksRandomly()).toList()) {
            // Each randomly ticking block has a 3 in 4096 chance, the average Minecraft gets by
            // picking 3 positions per 4096-block section.
            if (field_9229.nextInt(4096) < 3) {
                entry.getValue().method_26204().method_9514(entry.getValue(), this, entry.getKey(), field_9229);
            }
        }
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.removed) entity.method_5773();
        }
        entities.removeIf(entity -> {
            if (entity.removed) StandInGame.log("removed " + entity);
            return entity.removed;
        });
        chunkManager.tick(this);
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}
