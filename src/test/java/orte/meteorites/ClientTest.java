/*
 * Client-side tests that send the mod's shake and flash payloads, tick the client, and then read
 * back the player's view angles, the sky colour stored in client.sky.drawn, the render queue, the
 * particle fog slice and the particle list. CameraShakeManager and SkyFlashManager keep their
 * state in static fields across tests, so each test relies on GameTest.stopClientEffects having
 * put both at rest first.
 */
package orte.meteorites;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.systems.RenderSystem;

import java.nio.ByteBuffer;

import net.minecraft.class_1937;
import net.minecraft.class_2400;
import net.minecraft.class_2675;
import net.minecraft.class_2960;
import net.minecraft.class_4608;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_7833;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import orte.meteorites.block.ModBlocks;
import orte.meteorites.client.SkyFlashManager;
import orte.meteorites.client.particle.MeteoriteTrailParticle;
import orte.meteorites.client.render.WhiteFogBuffer;
import orte.meteorites.entity.MeteoriteEntity;
import orte.meteorites.network.MeteoriteFlashS2CPacket;
import orte.meteorites.network.MeteoriteShakeS2CPacket;
import orte.meteorites.particle.ModParticles;

class ClientTest extends GameTest {
    @Test
    void payloadsGoThroughTheirCodecsToTheReceivers() {
        // The codec round trip is checked on its own first, so a mismatch between encode and
        // decode fails here rather than inside the receiver checks below.
        class_9129 buf = new class_9129();
        MeteoriteShakeS2CPacket.CODEC.encode(buf, new MeteoriteShakeS2CPacket(2.25f, 300));
        assertEquals(new MeteoriteShakeS2CPacket(2.25f, 300), MeteoriteShakeS2CPacket.CODEC.decode(buf));

        // With intensity 2 and 20 ticks, one client tick lowers remainingTicks to 19 and adds a
        // random yaw offset of up to 2 * 19 / 20 = 1.9, so the yaw is expected to have moved off
        // 0.
        MeteoriteShakeS2CPacket.send(player, 2f, 20);
        client.tick();
        assertNotEquals(0f, client.field_1724.method_36454());
        MeteoriteFlashS2CPacket.send(player);
        assertTrue(SkyFlashManager.isFlashing());
    }

    @Test
    void overworldSkyFlashesWhiteAndFadesBack() throws Exception {
        // The overworld's resting sky colour as drawn. The sleeps below time the flash against the
        // wall clock, not against client ticks, so each check needs its own real delay.
        float[] day = {0.47f, 0.65f, 1f};
        MeteoriteFlashS2CPacket.send(player);
        client.tick();
        // Straight after the flash starts, the red channel lies between its day value and full
        // white.
        assertTrue(client.sky.drawn[0] >= day[0] && client.sky.drawn[0] < 1);
        Thread.sleep(750);
        client.tick();
        // About 750 ms in, all three channels read 1 within 1e-6.
        assertArrayEquals(new float[] {1, 1, 1}, client.sky.drawn, 1e-6f);
        Thread.sleep(1250);
        client.tick();
        // At about 2 s the sky is fading back: red lies between day and white, while blue stays at
        // 1 because its day value is already 1.
        assertTrue(client.sky.drawn[0] > day[0] && client.sky.drawn[0] < 1 && client.sky.drawn[2] == 1);
        Thread.sleep(2100);
        client.tick();
        // After about 4.1 s in all, the sky is back at the day colour.
        assertArrayEquals(day, client.sky.drawn, 1e-6f);

        // With the client world switched to the the_nether key, a flash leaves the drawn sky at
        // the day values even 600 ms later.
        client.field_1687 = new class_638(new class_5321<class_1937>(class_2960.method_60655("minecraft", "dimension"), class_2960.method_60655("minecraft", "the_nether")));
        MeteoriteFlashS2CPacket.send(player);
        Thread.sleep(600);
        client.tick();
        assertArrayEquals(day, client.sky.drawn, 1e-6f);
    }

    @Test
    void shakeMovesTheViewAndPutsItBack() {
        // Fixed starting angles of 90 and 10 give the shake a known origin to measure the offsets
        // from.
        client.field_1724.method_36456(90f);
        client.field_1724.method_36457(10f);
        MeteoriteShakeS2CPacket.send(player, 2f, 20);
        boolean moved = false;
        // The variable remaining mirrors CameraShakeManager.remainingTicks after each tick, and
        // the offset is bounded by intensity * remaining / duration: 2 * 19 / 20 = 1.9 on the
        // first tick and 0 on the twentieth. The 1e-4 allows for float rounding.
        for (int remaining = 19; remaining >= 0; remaining--) {
            client.tick();
            moved |= client.field_1724.method_36454() != 90f;
            assertTrue(Math.abs(client.field_1724.method_36454() - 90f) <= 2f * remaining / 20 + 1e-4);
            assertTrue(Math.abs(client.field_1724.method_36455() - 10f) <= 2f * remaining / 20 + 1e-4);
        }
        // The loop only checks bounds, so moved guards against a shake that never turns the view
        // at all.
        assertTrue(moved);
        // On the twentieth tick the strength is 0, so the last offset is taken back and no new one
        // is added, which returns the view to 90 and 10.
        assertEquals(90f, client.field_1724.method_36454(), 1e-4);
        assertEquals(10f, client.field_1724.method_36455(), 1e-4);
    }

    @Test
    void rendererDrawsEighteenGlowingMoltenBlocksRotatedAroundTheMeteorite() {
        // GameTest.meteorite zeroes the velocity, so over the three world ticks only the
        // meteorite's rotation changes.
        MeteoriteEntity meteorite = meteorite(300.5, 150.5, 0.5);
        tick(3);
        client.tick();
        float rotation = meteorite.getRotation();
        assertEquals(30f, rotation);
        // One block is submitted per structure offset, in the order getStructureOffsets returns
        // them.
        assertEquals(18, client.queue.submitted.size());
        int[][] offsets = MeteoriteEntity.getStructureOffsets();
        for (int i = 0; i < 18; i++) {
            var block = client.queue.submitted.get(i);
            assertSame(ModBlocks.MOLTEN_METEORITE_BLOCK.method_9564(), block.state());
            assertEquals(15728880, block.light());
            assertEquals(class_4608.field_21444, block.overlay());
            // The expected transform translates to (300, 85.5, 0), rotates about three axes by
            // rotation, rotation and 0.7 * rotation degrees, shifts by -1.5 on each axis, then
            // moves to the block's offset. Matrices are compared within 1e-3.
            Matrix4f expected = new Matrix4f().translate(300, 85.5f, 0)
                    .rotate(class_7833.field_40714.rotationDegrees(rotation)).rotate(class_7833.field_40716.rotationDegrees(rotation))
                    .rotate(class_7833.field_40718.rotationDegrees(rotation * 0.7f))
                    .translate(-1.5f, -1.5f, -1.5f).translate(offsets[i][0], offsets[i][1], offsets[i][2]);
            assertTrue(expected.equals(block.matrix(), 1e-3f), block.matrix().toString());
        }
        // After drawing the meteorite, the shader fog is left set to the white fog slice.
        assertSame(WhiteFogBuffer.getSlice(), RenderSystem.getShaderFog());
    }

    @Test
    void particlePassGetsTheWhiteFogMadeOnce() {
        // The first client tick makes the white fog buffer. The second tick must reuse it, which
        // the unchanged buffersCreated count confirms.
        client.tick();
        GpuBufferSlice fog = client.worldRenderer.particleFog;
        assertSame(WhiteFogBuffer.getSlice(), fog);
        assertNotSame(client.normalFog, fog);
        int made = RenderSystem.getDevice().buffersCreated;
        client.tick();
        assertSame(fog, client.worldRenderer.particleFog);
        assertEquals(made, RenderSystem.getDevice().buffersCreated);
        // The layout checked is four floats of 1 in bytes 0 to 15, followed by six floats of
        // Float.MAX_VALUE starting at byte 16.
        ByteBuffer bytes = fog.buffer().data;
        for (int i = 0; i < 4; i++) assertEquals(1f, bytes.getFloat(4 * i));
        for (int i = 0; i < 6; i++) assertEquals(Float.MAX_VALUE, bytes.getFloat(16 + 4 * i));
    }

    @Test
    void trailPacketsMakeDriftingParticlesThatDie() {
        // Large, medium and small trail types in that order, matched by index to their expected
        // scale and field_62636 in looks.
        class_2400[] types = {ModParticles.TRAIL_LARGE, ModParticles.TRAIL_MEDIUM, ModParticles.TRAIL_SMALL};
        float[][] looks = {{15f, 0.95f}, {10f, 0.90f}, {7.5f, 0.85f}};
        // Each packet carries count 1 at y 100 and goes to player.field_13987.method_14364, and
        // the client list is expected to gain exactly one particle per packet.
        for (var type : types) player.field_13987.method_14364(new class_2675(type, true, true, 0, 100, 0, 0, 0, 0, 0, 1));
        assertEquals(3, client.particles.size());
        for (int i = 0; i < 3; i++) {
            MeteoriteTrailParticle particle = (MeteoriteTrailParticle) client.particles.get(i);
            assertEquals(looks[i][0], particle.scale);
            assertEquals(looks[i][1], particle.field_62636);
            // The allowed range for field_3847 is 340 to 389, and the final loop relies on its
            // upper end.
            assertTrue(particle.field_3847 >= 340 && particle.field_3847 <= 389);
            assertEquals(class_7923.field_41180.method_10221(types[i]).toString(), particle.sprite.texture());
        }
        client.tick();
        for (var particle : client.particles) {
            // After one tick, every particle's field_3854 is below the 100 given in the packet,
            // and field_3874 and field_3871 are no longer 0.
            assertTrue(particle.field_3854 < 100 && particle.field_3874 != 0 && particle.field_3871 != 0);
        }
        // The 389 ticks here, plus the one before, make 390 in all, one more than the largest
        // field_3847 allowed above, and the list must then be empty.
        for (int i = 0; i < 389; i++) client.tick();
        assertEquals(0, client.particles.size());
    }
}
