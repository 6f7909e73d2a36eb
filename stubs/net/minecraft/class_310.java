/* Stand-in for Minecraft's MinecraftClient: packets in, client ticks, particles and one frame per tick. */
package net.minecraft;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687 = new class_638(class_1937.field_25179);
    public final class_746 field_1724 = new class_746(field_1687);
    public final class_3244 connection;
    public final List<class_703> particles = new ArrayList<>();
    public final class_9975 sky = new class_9975();
    public final class_761 worldRenderer = new class_761();
    public final class_11659 queue = new class_11659();
    public final GpuBufferSlice normalFog = new GpuBuffer("normal fog", 128, ByteBuffer.allocate(class_758.field_60096)).slice(0, class_758.field_60096);
    @SuppressWarnings("rawtypes")
    private final Map<Object, class_707> particleFactories = new HashMap<>();
    @SuppressWarnings("rawtypes")
    private final Map<Object, class_897> renderers = new HashMap<>();
    private final class_5819 random = new class_5819();

    public class_310(class_3244 connection) {
        instance = this;
        this.connection = connection;
        connection.client = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * Runs the task at once, unlike Minecraft, which queues it when called off the client thread.
     */
    public void execute(Runnable task) {
        task.run();
    }

    @SuppressWarnings("unchecked")
    void receive(Object packet) {
        if (packet instanceof class_9129 buf) {
            ClientPlayNetworking.receive(this, buf);
        } else if (packet instanceof class_2675 p) {
            class_707<class_2394> factory = particleFactories.computeIfAbsent(p.parameters(), ParticleFactoryRegistry.getInstance()::create);
            // A count of 0 spawns nothing here, while Minecraft spawns one particle whose velocity
            // is the offsets times the speed.
            for (int i = 0; i < p.count(); i++) {
                particles.add(factory.method_3090(p.parameters(), field_1687,
                        p.x() + random.nextGaussian() * p.offsetX(), p.y() + random.nextGaussian() * p.offsetY(), p.z() + random.nextGaussian() * p.offsetZ(),
                        random.nextGaussian() * p.speed(), random.nextGaussian() * p.speed(), random.nextGaussian() * p.speed(), random));
            }
        }
    }

    public void tick() {
        particles.forEach(class_703::method_3070);
        particles.removeIf(class_703::isDead);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        render();
    }

    /** The sky pass with the overworld's day colour, the entity pass for what the player tracks, then the particle pass. */
    @SuppressWarnings("unchecked")
    void render() {
        // The sky colour is fixed here, not computed from time and biome as in Minecraft.
        sky.method_62302(0.47f, 0.65f, 1f);
        queue.submitted.clear();
        for (class_1297 entity : connection.tracked) {
            class_897<class_1297, class_10017> renderer = renderers.computeIfAbsent(entity.getType(), EntityRendererRegistry::create);
            if (renderer == null) continue;
            class_10017 state = renderer.method_55269();
            renderer.method_62354(entity, state, 0f);
            class_4587 matrices = new class_4587();
            matrices.method_22904(state.x - field_1724.method_23317(), state.y - field_1724.method_23318(), state.z - field_1724.method_23321());
            renderer.method_3936(state, matrices, queue, new class_12075());
        }
        worldRenderer.method_62201(new class_9909(), normalFog);
    }
}
