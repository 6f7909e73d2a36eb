/* Stand-in for Minecraft's World: blocks in a map over flat terrain, entities, game time, sounds. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> field_25179 =
            class_5321.method_29179(class_7924.WORLD, class_2960.method_60655("minecraft", "overworld"));

    public final class_5819 field_9229 = new class_5819();
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    private final class_5321<class_1937> key;
    private final class_8109 damageSources = new class_8109();
    protected long time;

    protected class_1937(class_5321<class_1937> key) {
        this.key = key;
    }

    public abstract boolean method_8608();

    /** Bedrock at y −64, dirt up to 63, a grass block at 64 and air above, unless a block was set. */
    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        if (state != null) return state;
        int y = pos.y();
        class_2248 block = y == -64 ? class_2246.field_9987 : y > -64 && y < 64 ? class_2246.field_10566
                : y == 64 ? class_2246.field_10219 : class_2246.field_10124;
        return block.method_9564();
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Flags are ignored and there are no neighbor updates; true comes back even when the state
        // is unchanged, where the game gives false.
        blocks.put(pos, state);
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    public boolean method_22352(class_2338 pos, boolean drop) {
        // The drop flag is ignored and the position always becomes air, unlike the game, which
        // drops items and leaves any fluid in place.
        return !method_8320(pos).method_26215() && method_8501(pos, class_2246.field_10124.method_9564());
    }

    public long method_8510() { return time; }
    public class_5321<class_1937> method_27983() { return key; }
    public class_8109 method_48963() { return damageSources; }

    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Every sound is recorded and printed, the source player's included, while the game sends
        // it to all players but the source.
        String line = "sound " + sound.id() + " at " + pos.x() + " " + pos.y() + " " + pos.z();
        sounds.add(line);
        StandInGame.log(line);
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        StandInGame.log("added " + entity);
        return true;
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, e -> e != except && predicate.test(e));
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> !e.removed && e.method_5829().intersects(box) && predicate.test(e)).toList();
    }
}
