/*
 * Wires the mod into the game at startup. It registers blocks with their items, then sounds,
 * entity types and particles, and declares two server-to-client payload types. It then hooks
 * MeteoriteIgnitionManager into every world's end-of-tick callback and registers the meteorite
 * command.
 */
package orte.meteorites;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

import orte.meteorites.block.MeteoriteIgnitionManager;
import orte.meteorites.block.ModBlocks;
import orte.meteorites.command.MeteoriteCommand;
import orte.meteorites.entity.ModEntityTypes;
import orte.meteorites.network.MeteoriteFlashS2CPacket;
import orte.meteorites.network.MeteoriteShakeS2CPacket;
import orte.meteorites.particle.ModParticles;
import orte.meteorites.sound.ModSounds;

public class Meteorites implements ModInitializer {
    @Override
    public void onInitialize() {
        // Runs first. Calling it also loads ModBlocks, whose static fields do the actual block and
        // item registration.
        ModBlocks.registerModBlocks();
        ModSounds.registerSounds();
        ModEntityTypes.registerEntityTypes();
        ModParticles.registerParticles();

        // Both payload types must be registered before either packet is sent to a client.
        PayloadTypeRegistry.playS2C().register(MeteoriteFlashS2CPacket.ID, MeteoriteFlashS2CPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(MeteoriteShakeS2CPacket.ID, MeteoriteShakeS2CPacket.CODEC);

        ServerTickEvents.END_WORLD_TICK.register(MeteoriteIgnitionManager::tick);

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> MeteoriteCommand.register(dispatcher));
    }
}
