/*
 * Server-side tests of MeteoriteEntity: how it moves each tick, which blocks it breaks on its way,
 * the rules that end a flight, the blocks left by an impact, the damage, fire and shake payloads
 * it deals by distance, saving and loading, and tracking range. Meteorites come from the
 * /meteorite command, from the full constructor, or from GameTest.meteorite, which zeroes the
 * velocity so that one world tick decides what a placed meteorite does.
 */
package orte.meteorites;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.Set;

import net.minecraft.StandInGame;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2675;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import org.junit.jupiter.api.Test;

import orte.meteorites.entity.MeteoriteEntity;
import orte.meteorites.entity.ModEntityTypes;
import orte.meteorites.network.MeteoriteShakeS2CPacket;
import orte.meteorites.particle.ModParticles;

class FlightTest extends GameTest {
    /**
     * Reads the break count through writeData, the same path that saving uses, because the test
     * has no other way to see it.
     */
    static int brokenThrough(MeteoriteEntity meteorite) {
        class_11372 view = new class_11372();
        meteorite.writeData(view);
        return (int) view.values.get("BlocksBrokenThrough");
    }

    @Test
    void meteoriteFliesWithFlashSoundTrailAndForcedChunks() {
        // The command aims at 0 0 0. The meteorite is taken from index 1 of world.entities, after
        // the entity already there.
        StandInGame.run("/meteorite 0 0 0");
        MeteoriteEntity meteorite = (MeteoriteEntity) world.entities.get(1);
        double x = meteorite.method_23317(), y = meteorite.method_23318(), z = meteorite.method_23321();
        tick(1);
        // One tick moves the meteorite 5 blocks and lowers it by 5 * sin 25° ≈ 2.113, so it
        // travels 25 degrees below the horizontal.
        assertEquals(5, Math.sqrt(meteorite.method_5649(x, y, z)), 1e-9);
        assertEquals(-5 * Math.sin(Math.toRadians(25)), meteorite.method_23318() - y, 1e-9);
        // Exactly one payload is sent on the first tick. The sound is matched by prefix, so its
        // position does not matter.
        assertEquals(1, sent(player, class_9129.class).size());
        assertEquals(1, world.sounds.stream().filter(s -> s.startsWith("sound meteorites:falling")).count());
        long large = sent(player, class_2675.class).stream().filter(p -> p.parameters() == ModParticles.TRAIL_LARGE).count();
        long outer = sent(player, class_2675.class).size() - large;
        // The first tick sends 20 to 30 large trail particles, and at most 15 of the medium and
        // small sizes together.
        assertTrue(large >= 20 && large <= 30 && outer <= 15, large + " large, " + outer + " small and medium");
        // The chunk key shifts block coordinates right by 4, which divides by 16 rounding down, so
        // negative coordinates land in negative chunks.
        assertTrue(world.forcedChunks.contains(class_3218.chunkKey(meteorite.method_24515().x() >> 4, meteorite.method_24515().z() >> 4)));

        // The flight gets up to 200 ticks to end, and removal must release every forced chunk,
        // leaving the set empty.
        for (int i = 0; i < 200 && !meteorite.removed; i++) tick(1);
        assertTrue(meteorite.removed);
        assertEquals(Set.of(), world.forcedChunks);
    }

    @Test
    void meteoriteBreaksBlocksUnderHardness50() {
        // Placed at y 30.5 with no velocity, the meteorite clears its own block and the blocks at
        // y 31 and z 1 in one tick. The three neighbours set below survive, and the meteorite is
        // not removed.
        MeteoriteEntity meteorite = meteorite(0.5, 30.5, 0.5);
        set(1, 30, 0, class_2246.field_9987);
        set(-1, 30, 0, MOLTEN);
        set(0, 30, -1, UNBREAKABLE);
        tick(1);
        assertEquals(class_2246.field_10124, block(0, 30, 0));
        assertEquals(class_2246.field_10124, block(0, 31, 0));
        assertEquals(class_2246.field_10124, block(0, 30, 1));
        assertEquals(class_2246.field_9987, block(1, 30, 0));
        assertEquals(MOLTEN, block(-1, 30, 0));
        assertEquals(UNBREAKABLE, block(0, 30, -1));
        assertFalse(meteorite.removed);
    }

    @Test
    void meteoriteStopsOnAHitAfter30OrAfter50OnTheGroundOrBelowTheWorld() {
        // Unlike GameTest.meteorite, this spawn does not zero the velocity, so it moves and digs.
        // It must be removed within 20 ticks after breaking at least 30 blocks.
        MeteoriteEntity digging = new MeteoriteEntity(world, 0.5, 30.5, 0.5, 0);
        world.method_8649(digging);
        for (int i = 0; i < 20 && !digging.removed; i++) tick(1);
        assertTrue(digging.removed);
        assertTrue(brokenThrough(digging) >= 30);

        MeteoriteEntity flying = meteorite(0.5, 200.5, 0.5);
        // Loading 49 and 50 breaks shows the cut-off: the meteorite with 49 keeps going, and the
        // one with 50 is removed on the next tick with nothing around it at y 200.
        flying.readData(new class_11368(Map.of("BlocksBrokenThrough", 49)));
        MeteoriteEntity worn = meteorite(100.5, 200.5, 0.5);
        worn.readData(new class_11368(Map.of("BlocksBrokenThrough", 50)));
        MeteoriteEntity grounded = meteorite(200.5, 200.5, 0.5);
        // Setting onGround by hand makes the next tick treat the meteorite as landed. The one at y
        // -70 is removed for being below the world.
        grounded.onGround = true;
        MeteoriteEntity fallen = meteorite(300.5, -70, 0.5);
        tick(1);
        assertFalse(flying.removed);
        assertTrue(worn.removed);
        assertTrue(grounded.removed);
        assertTrue(fallen.removed);
    }

    @Test
    void impactLeavesMoltenCoreCraterScorchAndVictims() {
        // A block registered under test_leaves and added to class_3481.field_15503. It is placed
        // at (-12, 65, 0) so the crater check covers it along with the other blocks 12 away.
        class_2248 leaves = new class_2248(class_4970.class_2251.method_9637().method_63500(
                class_5321.method_29179(class_7924.field_41254, StartTest.id("test_leaves"))));
        class_3481.field_15503.add(leaves);
        set(3, 64, 0, class_2246.field_9987);
        set(0, 70, 2, class_2246.field_10566);
        set(0, 70, -2, UNBREAKABLE);
        set(12, 65, 0, class_2246.field_10449);
        set(-12, 65, 0, leaves);
        set(0, 65, 12, class_2246.field_10477);
        set(0, 65, -12, class_2246.field_10382);
        set(12, 64, 12, class_2246.field_10402);
        // The main player is moved to x 300.5, so the players created below are the ones at the
        // distances under test: 10, 18, 450 and 520 blocks.
        player.method_5814(300.5, 65, 0.5);
        class_1309 mob = mob(5.5, 65, 0.5);
        class_3222 near = player(0.5, 65, 10.5);
        class_3222 burned = player(18.5, 65, 0.5);
        class_3222 shaken = player(450.5, 65, 0.5);
        class_3222 beyond = player(520.5, 65, 0.5);
        // Zero velocity plus onGround makes the first tick the impact, at block (0, 64, 0).
        MeteoriteEntity meteorite = meteorite(0.5, 64.5, 0.5);
        meteorite.onGround = true;
        tick(1);

        assertTrue(world.sounds.contains("sound meteorites:impact at 0 64 0"));
        // The molten core sits at each structure offset shifted by (-1, +63, -1): 18 blocks, and
        // no molten block anywhere else.
        for (int[] offset : MeteoriteEntity.getStructureOffsets()) assertEquals(MOLTEN, block(offset[0] - 1, offset[1] + 63, offset[2] - 1));
        assertEquals(18, world.blocks.values().stream().filter(state -> state.method_27852(MOLTEN)).count());
        // The crater clears (0, 70, 2) and the four blocks 12 away at y 65. It leaves UNBREAKABLE
        // and field_9987 as they were, turns (12, 64, 0) and (12, 64, 12) into field_10566, and
        // places at least one field_10036.
        assertEquals(class_2246.field_10124, block(0, 70, 2));
        assertEquals(UNBREAKABLE, block(0, 70, -2));
        assertEquals(class_2246.field_9987, block(3, 64, 0));
        assertEquals(class_2246.field_10124, block(12, 65, 0));
        assertEquals(class_2246.field_10124, block(-12, 65, 0));
        assertEquals(class_2246.field_10124, block(0, 65, 12));
        assertEquals(class_2246.field_10124, block(0, 65, -12));
        assertEquals(class_2246.field_10566, block(12, 64, 0));
        assertEquals(class_2246.field_10566, block(12, 64, 12));
        assertTrue(world.blocks.values().stream().anyMatch(state -> state.method_27852(class_2246.field_10036)));

        // The mob 5 blocks away and the player 10 away die. The player 18 away lives but is left
        // with a method_20802 value of 300.
        assertTrue(mob.removed && mob.isDead());
        assertTrue(near.isDead());
        assertFalse(burned.isDead());
        assertEquals(300, burned.method_20802());
        // Index 1 is used because this player had already received one payload. The channel string
        // is decoded first, then the shake fields from the same buffer.
        class_9129 shake = sent(shaken, class_9129.class).get(1);
        assertEquals("meteorites:shake", class_9135.STRING.decode(shake));
        MeteoriteShakeS2CPacket packet = MeteoriteShakeS2CPacket.CODEC.decode(shake);
        // At 450 blocks the shake has intensity of at least 2 for 20 ticks and no fire. At 520 no
        // shake arrives, so only the earlier payload is there.
        assertTrue(packet.intensity() >= 2);
        assertEquals(20, packet.durationTicks());
        assertEquals(0, shaken.method_20802());
        assertEquals(1, sent(beyond, class_9129.class).size());
        assertTrue(meteorite.removed);
        assertFalse(world.entities.contains(meteorite));
    }

    @Test
    void meteoriteSavesAndLoadsItsStateAndRefusesDamage() {
        MeteoriteEntity meteorite = meteorite(0.5, 200.5, 0.5);
        tick(2);
        class_11372 saved = new class_11372();
        meteorite.writeData(saved);
        // After two ticks the saved map holds exactly these three keys.
        assertEquals(Map.of("TicksExisted", 2, "HasPlayedSound", true, "BlocksBrokenThrough", 0), saved.values);
        MeteoriteEntity loaded = new MeteoriteEntity(ModEntityTypes.METEORITE, world);
        loaded.readData(new class_11368(saved.values));
        class_11372 again = new class_11372();
        loaded.writeData(again);
        // Writing the loaded entity back gives the same map, so every saved key is read back in.
        assertEquals(saved.values, again.values);
        // Even Float.MAX_VALUE damage is refused, as method_64397 returns false.
        assertFalse(meteorite.method_64397(world, world.method_48963().method_48819(null, null), Float.MAX_VALUE));
    }

    @Test
    void playersTrackMeteoritesBeyondTheViewDistanceAndGetTheirVelocity() {
        // The meteorite 300 blocks out on both x and z is tracked by the player. A mob at the same
        // x and z is not, while a mob 20 blocks away is.
        MeteoriteEntity meteorite = meteorite(300.5, 200.5, 300.5);
        class_1309 farMob = mob(300.5, 65, 300.5);
        class_1309 nearMob = mob(20.5, 65, 0.5);
        tick(1);
        assertTrue(player.field_13987.tracked.contains(meteorite));
        assertFalse(player.field_13987.tracked.contains(farMob));
        assertTrue(player.field_13987.tracked.contains(nearMob));

        // Clearing field_6007 and calling method_18756 on both tracker entries must send exactly
        // one more class_2743 to the player, and it must be the meteorite's.
        int before = sent(player, class_2743.class).size();
        meteorite.field_6007 = false;
        world.chunkManager.trackers.get(meteorite).entry.method_18756();
        nearMob.field_6007 = false;
        world.chunkManager.trackers.get(nearMob).entry.method_18756();
        assertEquals(before + 1, sent(player, class_2743.class).size());
        assertSame(meteorite, sent(player, class_2743.class).get(before).entity());
    }
}
