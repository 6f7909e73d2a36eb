/*
 * Tests of mod start-up and the /meteorite command. They check that the blocks, their items,
 * sounds, the entity type, particle types, payload codecs, the renderer and the particle factories
 * are registered under the meteorites namespace, and that the creative tab lists the three stages
 * in order. They also check that the command spawns a meteorite at height 300 aimed at its target,
 * forces the 5 by 5 chunks around the spawn, and refuses low permission and incomplete
 * coordinates.
 */
package orte.meteorites;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.StandInGame;
import net.minecraft.class_1747;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

import orte.meteorites.block.ModBlocks;
import orte.meteorites.client.particle.MeteoriteTrailParticle;
import orte.meteorites.client.render.MeteoriteEntityRenderer;
import orte.meteorites.entity.MeteoriteEntity;
import orte.meteorites.entity.ModEntityTypes;
import orte.meteorites.network.MeteoriteFlashS2CPacket;
import orte.meteorites.network.MeteoriteShakeS2CPacket;
import orte.meteorites.particle.ModParticles;

class StartTest extends GameTest {
    /**
     * Builds an identifier in the meteorites namespace; FlightTest uses it as well.
     */
    static class_2960 id(String path) {
        return class_2960.method_60655("meteorites", path);
    }

    @Test
    void startRegistersTheModOnBothSides() {
        for (var block : List.of(ModBlocks.MOLTEN_METEORITE_BLOCK, ModBlocks.PARTIALLY_COOLED_METEORITE_BLOCK, ModBlocks.COOLED_METEORITE_BLOCK)) {
            class_2960 id = class_7923.field_41175.method_10221(block);
            assertEquals("meteorites", id.namespace());
            // The item registered under each block's identifier must be a class_1747 that holds
            // that very block.
            assertSame(block, ((class_1747) class_7923.field_41178.entries.get(id)).block);
        }
        assertTrue(class_7923.field_41172.entries.keySet().containsAll(List.of(id("falling"), id("impact"))));
        assertSame(ModEntityTypes.METEORITE, class_7923.field_41177.entries.get(id("meteorite")));
        assertSame(ModParticles.TRAIL_LARGE, class_7923.field_41180.entries.get(id("trail_large")));
        assertSame(ModParticles.TRAIL_MEDIUM, class_7923.field_41180.entries.get(id("trail_medium")));
        assertSame(ModParticles.TRAIL_SMALL, class_7923.field_41180.entries.get(id("trail_small")));
        assertNotNull(PayloadTypeRegistry.playS2C().codec(MeteoriteFlashS2CPacket.ID.id()));
        assertNotNull(PayloadTypeRegistry.playS2C().codec(MeteoriteShakeS2CPacket.ID.id()));
        assertInstanceOf(MeteoriteEntityRenderer.class, EntityRendererRegistry.create(ModEntityTypes.METEORITE));
        ParticleFactoryRegistry factories = ParticleFactoryRegistry.getInstance();
        assertInstanceOf(MeteoriteTrailParticle.LargeFactory.class, factories.create(ModParticles.TRAIL_LARGE));
        assertInstanceOf(MeteoriteTrailParticle.MediumFactory.class, factories.create(ModParticles.TRAIL_MEDIUM));
        assertInstanceOf(MeteoriteTrailParticle.SmallFactory.class, factories.create(ModParticles.TRAIL_SMALL));
    }

    @Test
    void creativeTabGetsTheThreeStagesInOrder() {
        assertEquals(List.of(ModBlocks.MOLTEN_METEORITE_BLOCK, ModBlocks.PARTIALLY_COOLED_METEORITE_BLOCK, ModBlocks.COOLED_METEORITE_BLOCK),
                StandInGame.buildingBlocks.entries);
    }

    static List<MeteoriteEntity> meteorites() {
        return world.entities.stream().filter(MeteoriteEntity.class::isInstance).map(MeteoriteEntity.class::cast).toList();
    }

    /**
     * Checks a spawn aimed at (x, y, z): the height is 300, and the horizontal distance to the
     * target is (300 - y) / tan 25°, so y 64 gives 236 / 0.4663 ≈ 506.1. The horizontal velocity
     * must point straight at the target, with a cosine of 1 to the offset.
     */
    static void assertAimedAt(MeteoriteEntity meteorite, double x, double y, double z) {
        double dx = x - meteorite.method_23317(), dz = z - meteorite.method_23321();
        assertEquals(300, meteorite.method_23318());
        assertEquals((300 - y) / Math.tan(Math.toRadians(25)), Math.hypot(dx, dz), 1e-9);
        var velocity = meteorite.method_18798();
        assertEquals(1, (velocity.field_1352 * dx + velocity.field_1350 * dz) / Math.hypot(dx, dz) / Math.hypot(velocity.field_1352, velocity.field_1350), 1e-9);
    }

    @Test
    void meteoriteCommandSpawnsOneMeteoriteAimedAtTheTarget() throws Exception {
        world.field_9229.setSeed(528); // a spawn at x -96.5, whose chunk is -7
        StandInGame.run("/meteorite 100 64 -50");
        MeteoriteEntity meteorite = meteorites().get(0);
        assertAimedAt(meteorite, 100, 64, -50);
        // The spawn at x -96.5 in the seed comment lies in block -97, and -97 >> 4 = -7. The loops
        // then require the whole 5 by 5 square around that chunk to be both forced and loaded.
        int chunkX = meteorite.method_24515().x() >> 4, chunkZ = meteorite.method_24515().z() >> 4;
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                assertTrue(world.forcedChunks.contains(class_3218.chunkKey(chunkX + dx, chunkZ + dz)));
                assertTrue(world.loadedChunks.contains(class_3218.chunkKey(chunkX + dx, chunkZ + dz)));
            }
        }
        // Exactly the 25 chunks of that square are forced, and no others.
        assertEquals(25, world.forcedChunks.size());

        // With no arguments the target is (0, 65, 0), and the new meteorite is the second in the
        // list.
        StandInGame.run("/meteorite");
        assertEquals(2, meteorites().size());
        assertAimedAt(meteorites().get(1), 0, 65, 0);
    }

    @Test
    void meteoriteCommandRefusesLowPermissionAndBadArguments() {
        // Permission level 1 is refused, and at level 4 two coordinates are a syntax error.
        // Neither attempt spawns a meteorite.
        assertThrows(CommandSyntaxException.class, () -> StandInGame.dispatcher.execute("meteorite 1 2 3", player.getCommandSource(1)));
        assertThrows(CommandSyntaxException.class, () -> StandInGame.dispatcher.execute("meteorite 1 2", player.getCommandSource(4)));
        assertEquals(List.of(), meteorites());
    }
}
