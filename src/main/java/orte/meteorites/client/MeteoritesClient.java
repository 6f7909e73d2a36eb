/*
 * Wires the meteorite client side together at startup: it attaches a renderer to the meteorite
 * entity type, a particle factory to each of the three trail particle types, and a receiver to
 * each of the two server-to-client packets. The flash receiver starts SkyFlashManager's timer,
 * whose alpha the sky mixin reads while rendering. The shake receiver hands the packet's intensity
 * and duration to CameraShakeManager, which an end-of-tick hook then advances.
 */
package orte.meteorites.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import orte.meteorites.client.particle.MeteoriteTrailParticle;
import orte.meteorites.client.render.MeteoriteEntityRenderer;
import orte.meteorites.entity.ModEntityTypes;
import orte.meteorites.network.MeteoriteFlashS2CPacket;
import orte.meteorites.network.MeteoriteShakeS2CPacket;
import orte.meteorites.particle.ModParticles;

/**
 * Client-side initialization for the Meteorites mod.
 * 
 * <p>This class handles:
 * <ul>
 *   <li>Registering entity renderers</li>
 *   <li>Registering client-side particles</li>
 *   <li>Registering client-side packet handlers</li>
 * </ul>
 */
@Environment(EnvType.CLIENT)
public class MeteoritesClient implements ClientModInitializer {
    
    @Override
    public void onInitializeClient() {
        // Register entity renderer
        EntityRendererRegistry.register(
                ModEntityTypes.METEORITE,
                MeteoriteEntityRenderer::new
        );
        
        // Register particle factories for each trail size
        ParticleFactoryRegistry.getInstance().register(
                ModParticles.TRAIL_LARGE,
                MeteoriteTrailParticle.LargeFactory::new
        );
        ParticleFactoryRegistry.getInstance().register(
                ModParticles.TRAIL_MEDIUM,
                MeteoriteTrailParticle.MediumFactory::new
        );
        ParticleFactoryRegistry.getInstance().register(
                ModParticles.TRAIL_SMALL,
                MeteoriteTrailParticle.SmallFactory::new
        );
        
        // Register flash effect packet receiver
        ClientPlayNetworking.registerGlobalReceiver(
                MeteoriteFlashS2CPacket.ID,
                (payload, context) -> {
                    // The start is queued through context.client().execute instead of running
                    // inside the handler, and the flash state it sets is plain static fields with
                    // no locking.
                    context.client().execute(() -> {
                        // A second packet during an effect restarts the timer: arriving 2 s in, it
                        // drops alpha from 1 - 1000/3000 ≈ 0.67 back to 0, and the fade-in starts
                        // over.
                        SkyFlashManager.startFlash();
                    });
                }
        );
        
        // Register shake effect packet receiver
        ClientPlayNetworking.registerGlobalReceiver(
                MeteoriteShakeS2CPacket.ID,
                (payload, context) -> {
                    context.client().execute(() -> {
                        CameraShakeManager.startShake(payload.intensity(), payload.durationTicks());
                    });
                }
        );
        
        // Register client tick handler for camera shake
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Runs after every client tick, including ticks when no world is loaded.
            CameraShakeManager.tick();
        });
    }
}
