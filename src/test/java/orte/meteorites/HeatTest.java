/*
 * Tests of heat from the meteorite blocks: fire set on nearby players and mobs by distance and
 * stage, the players spared by it, blocks boiled away every tenth tick, cooling by surrounding
 * field_10384 blocks, fire from standing on or mining the blocks, break speed by stage, and fire
 * that gets past the effect field_5918. Fire is read through method_20802 after world ticks, and
 * the distances depend on where StandInGame.start puts the player.
 */
package orte.meteorites;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

import orte.meteorites.block.MeteoriteIgnitionManager;

class HeatTest extends GameTest {
    @Test
    void meteoriteBlocksSetNearbyPlayersAndMobsOnFire() {
        set(4, 65, 0, MOLTEN);
        set(4, 66, 0, MOLTEN);
        // The mob stands on the far side of the two stacked blocks from the player, and both must
        // get 60. The messages note that distance is measured to the block's centre.
        class_1309 mob = mob(8.5, 65, 0.5);
        tick(1);
        assertEquals(60, player.method_20802(), "measured to the block's centre, west");
        assertEquals(60, mob.method_20802(), "measured to the block's centre, east");
    }

    @Test
    void ignitionRadiusAndDurationFollowTheStages() {
        set(3, 65, 0, COOLED);
        // A lone cooled block 3 away gives no fire. Adding a partially cooled block at (2, 65, 2)
        // then gives 20.
        tick(1);
        assertEquals(0, player.method_20802(), "beyond the radius of one cooled block");

        set(2, 65, 2, PARTIAL);
        tick(1);
        assertEquals(20, player.method_20802(), "partially cooled base, raised to 1 s");

        reset();
        // Ten molten blocks in a column at x 15 still give only 40, and the message puts this down
        // to the radius cap of 20.
        for (int y = 65; y < 75; y++) set(15, y, 0, MOLTEN);
        tick(1);
        assertEquals(40, player.method_20802(), "radius capped at 20");
    }

    @Test
    void playersInWaterAreSparedButMobsAreNot() {
        set(2, 65, 0, MOLTEN);
        set(0, 65, 0, class_2246.field_10382);
        set(4, 65, 0, class_2246.field_10382);
        set(4, 65, 2, class_2246.field_10382);
        // The mob and the second player both stand where field_10382 was placed. Only the mob
        // catches fire, and the main player, with field_10382 at its spot, gets none either.
        class_1309 mob = mob(4.5, 65, 0.5);
        class_3222 other = player(4.5, 65, 2.5);
        tick(1);
        assertEquals(0, player.method_20802());
        assertEquals(0, other.method_20802());
        assertTrue(mob.method_20802() > 0);
    }

    @Test
    void hotBlocksBoilAwayWaterIceAndSnowEveryTenthTick() {
        set(2, 65, 0, MOLTEN);
        set(3, 65, 0, class_2246.field_10382);
        set(2, 66, 0, class_2246.field_10295);
        set(1, 64, 1, class_2246.field_10225);
        set(3, 66, 1, class_2246.field_10477);
        set(1, 65, -1, class_2246.field_10491);
        set(2, 64, -1, class_2246.field_27879);
        set(-2, 65, 0, PARTIAL);
        set(-3, 65, 0, class_2246.field_10382);
        set(0, 65, -4, COOLED);
        set(0, 65, -5, class_2246.field_10382);
        set(5, 65, 6, MOLTEN);
        set(6, 65, 7, class_2246.field_10382);
        // Ten ticks let the tenth-tick check run once. Every listed block near the molten and
        // partially cooled blocks must then be field_10124.
        tick(10);
        for (int[] pos : new int[][] {{3, 65, 0}, {2, 66, 0}, {1, 64, 1}, {3, 66, 1}, {1, 65, -1}, {2, 64, -1}, {-3, 65, 0}}) {
            assertEquals(class_2246.field_10124, block(pos[0], pos[1], pos[2]));
        }
        // The cooled block at (0, 65, -4) leaves the block at (0, 65, -5) alone. The molten block
        // at (5, 65, 6) still reaches (6, 65, 7), which is one step off on two axes.
        assertEquals(class_2246.field_10382, block(0, 65, -5), "cooled blocks do not boil water");
        assertEquals(class_2246.field_10124, block(6, 65, 7), "hot blocks at odd offsets are seen");
        // Boiling plays the extinguish sound at the position of the boiled block.
        assertTrue(world.sounds.contains("sound minecraft:block.fire.extinguish at 3 65 0"));

        set(3, 65, 0, class_2246.field_10382);
        // first keeps the old world across reset, and each world gets a fresh block at (3, 65, 0).
        // The worlds are then ticked in turn, ten times each, and both must clear it, so
        // interleaved ticks must not stop either world from reaching its tenth tick.
        class_3218 first = world;
        reset();
        set(2, 65, 0, MOLTEN);
        set(3, 65, 0, class_2246.field_10382);
        for (int i = 0; i < 10; i++) {
            first.tick();
            world.tick();
        }
        assertEquals(class_2246.field_10124, first.method_8320(new class_2338(3, 65, 0)).method_26204(), "two worlds ticked in turn");
        assertEquals(class_2246.field_10124, block(3, 65, 0), "two worlds ticked in turn");
    }

    @Test
    void blueIceCoolsMeteoriteBlocksOnRandomTicks() {
        // A new class_3218 replaces the test world here. Up to 30000 ticks wait for a random tick
        // to turn the molten block, with three field_10384 around it, into PARTIAL.
        world = new class_3218();
        set(0, 70, 0, MOLTEN);
        set(1, 70, 0, class_2246.field_10384);
        set(-1, 70, 0, class_2246.field_10384);
        set(0, 71, 0, class_2246.field_10384);
        for (int i = 0; i < 30000 && block(0, 70, 0) == MOLTEN; i++) world.tick();
        assertEquals(PARTIAL, block(0, 70, 0));
    }

    /**
     * Puts stage at (0, 100, 0) and fills the 26 positions around it in iteration order: the first
     * blueIce of them get field_10384 and the rest field_10124. It then calls method_9514 once
     * with the world's random and returns whatever block is left there.
     */
    static class_2248 cool(class_2248 stage, int blueIce) {
        class_2338 pos = new class_2338(0, 100, 0);
        world.method_8501(pos, stage.method_9564());
        int placed = 0;
        for (class_2338 around : class_2338.method_10097(pos.method_10069(-1, -1, -1), pos.method_10069(1, 1, 1))) {
            if (!around.equals(pos)) world.method_8501(around, (placed++ < blueIce ? class_2246.field_10384 : class_2246.field_10124).method_9564());
        }
        class_2680 state = world.method_8320(pos);
        state.method_26204().method_9514(state, world, pos, world.field_9229);
        return world.method_8320(pos).method_26204();
    }

    @Test
    void eachStageNeedsEnoughBlueIceToCool() {
        // Each stage changes at one threshold: molten needs 3, partially cooled 5, and cooled 7,
        // which becomes field_33508. One block fewer leaves the stage as it was.
        assertEquals(PARTIAL, cool(MOLTEN, 3));
        assertEquals(MOLTEN, cool(MOLTEN, 2));
        assertEquals(COOLED, cool(PARTIAL, 5));
        assertEquals(PARTIAL, cool(PARTIAL, 4));
        assertEquals(class_2246.field_33508, cool(COOLED, 7));
        assertEquals(COOLED, cool(COOLED, 6));
    }

    @Test
    void steppingOnMeteoriteBlocksSetsOnFireByStage() {
        // Fire from standing on each stage for one tick: 160 for molten, 100 for partially cooled,
        // 40 for cooled. reset runs between stages so fire from one does not carry into the next.
        int[] expected = {160, 100, 40};
        class_2248[] stages = {MOLTEN, PARTIAL, COOLED};
        for (int i = 0; i < 3; i++) {
            reset();
            set(0, 64, 0, stages[i]);
            tick(1);
            assertEquals(expected[i], player.method_20802());
        }
    }

    @Test
    void miningAMeteoriteBlockBurnsUntilMiningStops() {
        set(6, 65, 0, MOLTEN);
        // Ten ticks of mining flag the player but set no fire, and the eleventh sets 160. After
        // mining stops, the fire lasts three more ticks and is gone on the fourth, when the flag
        // clears too.
        player.field_13974.startMining(new class_2338(6, 65, 0));
        tick(10);
        assertTrue(MeteoriteIgnitionManager.isMiningMeteoriteBlock(player));
        assertEquals(0, player.method_20802());
        tick(1);
        assertEquals(160, player.method_20802());
        player.field_13974.stopMining();
        tick(3);
        assertTrue(player.method_20802() > 0);
        tick(1);
        assertEquals(0, player.method_20802());
        assertFalse(MeteoriteIgnitionManager.isMiningMeteoriteBlock(player));

        player.field_13974.startMining(new class_2338(6, 65, 0));
        tick(11);
        set(6, 65, 0, class_2246.field_10124);
        // Once the mined block is gone, the next tick clears both the fire and the flag.
        tick(1);
        assertEquals(0, player.method_20802());
        assertFalse(MeteoriteIgnitionManager.isMiningMeteoriteBlock(player));
    }

    @Test
    void breakRateDividesTheSpeedByTheStageHardness() {
        class_2338 pos = new class_2338(6, 65, 0);
        // Each stage's break delta is the mining speed divided by a per-stage hardness and then by
        // a further divisor. Molten gives 1 / 45 / 100 ≈ 0.000222, partially cooled 1 / 35 / 100,
        // and cooled with speed 8 gives 8 / 25 / 30 ≈ 0.0107.
        float molten = MOLTEN.method_9564().calcBlockBreakingDelta(player, world, pos);
        assertEquals(1f / 45f / 100f, molten, 1e-9);
        assertEquals(1f / 35f / 100f, PARTIAL.method_9564().calcBlockBreakingDelta(player, world, pos), 1e-9);
        player.miningSpeed = 8;
        assertEquals(8f / 25f / 30f, COOLED.method_9564().calcBlockBreakingDelta(player, world, pos), 1e-9);
    }

    @Test
    void fireResistanceFailsOnAndWhileMiningMeteoriteBlocksOnly() {
        // With field_5918 and method_20803(100), 40 ticks leave health at 20 while no meteorite
        // block is involved. Standing on a molten block then lowers health within 2 ticks, and
        // after reset, 12 ticks of mining one lower it as well.
        player.effects.add(class_1294.field_5918);
        player.method_20803(100);
        tick(40);
        assertEquals(20, player.health);

        set(0, 64, 0, MOLTEN);
        tick(2);
        assertTrue(player.health < 20);

        reset();
        player.effects.add(class_1294.field_5918);
        set(6, 65, 0, MOLTEN);
        player.field_13974.startMining(new class_2338(6, 65, 0));
        tick(12);
        assertTrue(player.health < 20);
    }
}
