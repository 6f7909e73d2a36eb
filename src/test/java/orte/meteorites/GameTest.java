/*
 * Shared setup and helpers for the mod's tests. Before each test, reset fills the static world,
 * player and client from a fresh StandInGame.start, and stopClientEffects zeroes the client's
 * static shake and flash state. The helpers place and read blocks, tick the world, spawn
 * meteorites, mobs and extra players, and filter the packets a player was sent. Every helper works
 * on the current statics, so a test that calls reset partway through must keep its own reference
 * to the earlier world.
 */
package orte.meteorites;

import java.lang.reflect.Field;
import java.util.List;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.StandInGame;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import orte.meteorites.block.ModBlocks;
import orte.meteorites.client.CameraShakeManager;
import orte.meteorites.client.SkyFlashManager;
import orte.meteorites.entity.MeteoriteEntity;

/** Starts the mod through the launcher once, and a fresh stand-in world before each test. */
abstract class GameTest {
    /**
     * A living entity type sized 0.9 by 0.9 and registered under test:mob, which mob() uses for
     * victims and fire targets.
     */
    static final class_1299<class_1309> MOB = class_1299.class_1300.method_5903(class_1309::new, class_1311.field_17715)
            .method_17687(0.9f, 0.9f).method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("test", "mob")));
    /**
     * The three meteorite block stages, kept in short names for assertions.
     */
    static final class_2248 MOLTEN = ModBlocks.MOLTEN_METEORITE_BLOCK;
    static final class_2248 PARTIAL = ModBlocks.PARTIALLY_COOLED_METEORITE_BLOCK;
    static final class_2248 COOLED = ModBlocks.COOLED_METEORITE_BLOCK;
    /** Hardness −1, as the game gives barriers, portal frames and command blocks. */
    static final class_2248 UNBREAKABLE = new class_2248(class_4970.class_2251.method_9637().method_9629(-1f, 3600000f)
            .method_63500(class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("test", "unbreakable"))));
    static class_3218 world;
    static class_3222 player;
    static class_310 client;

    /**
     * Runs once per test class, before any reset starts a world.
     */
    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot();
    }

    @BeforeEach
    void reset() {
        StandInGame.start();
        world = StandInGame.world;
        player = StandInGame.player;
        client = StandInGame.client;
    }

    /** The client's shake and flash are static, so each test starts with both at rest. */
    @BeforeEach
    void stopClientEffects() throws ReflectiveOperationException {
        // Only remainingTicks and the two offsets are zeroed. CameraShakeManager.tick returns
        // early once all three are 0, so intensity and durationTicks can keep whatever the last
        // test left. Field.set widens the boxed 0 for the float fields.
        for (String name : List.of("remainingTicks", "yawOffset", "pitchOffset", "isFlashing")) {
            Field field = (name.equals("isFlashing") ? SkyFlashManager.class : CameraShakeManager.class).getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? false : 0);
        }
    }

    static void set(int x, int y, int z, class_2248 block) {
        world.method_8501(new class_2338(x, y, z), block.method_9564());
    }

    static class_2248 block(int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z)).method_26204();
    }

    /**
     * Only the server world is ticked. Client-side effects need a separate client.tick.
     */
    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    /** A meteorite standing still at the given position. */
    static MeteoriteEntity meteorite(double x, double y, double z) {
        // The zero vector passed to method_18800 is what keeps this meteorite still. The full
        // constructor alone, as FlightTest shows, leaves it moving.
        MeteoriteEntity meteorite = new MeteoriteEntity(world, x, y, z, 0);
        meteorite.method_18800(0, 0, 0);
        world.method_8649(meteorite);
        return meteorite;
    }

    static class_1309 mob(double x, double y, double z) {
        class_1309 mob = MOB.create(world);
        mob.method_5814(x, y, z);
        world.method_8649(mob);
        return mob;
    }

    static class_3222 player(double x, double y, double z) {
        class_3222 other = new class_3222(world);
        other.method_5814(x, y, z);
        world.method_8649(other);
        return other;
    }

    /**
     * Keeps the order in which packets were sent, so index 0 is the earliest packet of that type.
     */
    static <T> List<T> sent(class_3222 to, Class<T> type) {
        return to.field_13987.sent.stream().filter(type::isInstance).map(type::cast).toList();
    }
}
