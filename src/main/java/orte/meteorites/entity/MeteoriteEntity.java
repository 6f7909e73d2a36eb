/*
 * Simulates a meteorite as an entity that flies in a straight line, tunnels through terrain and
 * then devastates the impact site. The constructor sets a constant velocity of SPEED blocks per
 * tick at ANGLE_DEGREES below horizontal. Each server tick keeps the surrounding chunks forced,
 * sends a flash and a falling sound on the first tick, and moves the entity by that velocity. It
 * then either spawns a particle trail or, once checkCollision reports a stop, calls onImpact.
 * onImpact places the molten structure, carves a crater, scorches the surroundings and harms
 * nearby entities and players before discarding the meteorite. A synced rotation advances on both
 * sides and is read through getRotation.
 */
package orte.meteorites.entity;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2675;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3481;

import orte.meteorites.block.ModBlocks;
import orte.meteorites.network.MeteoriteFlashS2CPacket;
import orte.meteorites.network.MeteoriteShakeS2CPacket;
import orte.meteorites.particle.ModParticles;
import orte.meteorites.sound.ModSounds;

public class MeteoriteEntity extends class_1297 {
    /**
     * Float synced through the data tracker; it starts at 0 and tick adds 10 each tick modulo 360.
     */
    private static final class_2940<Float> ROTATION = class_2945.method_12791(MeteoriteEntity.class, class_2943.field_13320);
    
    /**
     * These three constants are also read by MeteoriteCommand to place the spawn so the flight
     * ends at the target; SPEED is in blocks per tick because tick adds the velocity straight onto
     * the position.
     */
    public static final double SPEED = 5.0;
    public static final double ANGLE_DEGREES = 25.0;
    public static final int SPAWN_HEIGHT = 300;
    
    // Block offsets of the meteorite structure, relative to its lower corner
    private static final int[][] STRUCTURE_OFFSETS = {
        {0, 0, 1}, {1, 0, 0}, {1, 0, 1}, {2, 0, 1},  // Bottom layer
        {0, 1, 0}, {0, 1, 1}, {0, 1, 2}, {1, 1, 0}, {1, 1, 1}, {1, 1, 2}, {2, 1, 0}, {2, 1, 1},  // Middle layer
        {0, 2, 1}, {0, 2, 2}, {1, 2, 0}, {1, 2, 1}, {1, 2, 2}, {2, 2, 1}   // Top layer
    };
    
    /**
     * Ticks since creation, or since the saved value after loading; the flash and falling sound
     * fire only when it equals 1.
     */
    private int ticksExisted = 0;
    private boolean hasPlayedSound = false;
    /**
     * Not saved, but the restored ticksExisted keeps the flash from repeating after a reload.
     */
    private boolean hasTriggeredFlash = false;
    /**
     * Blocks broken while tunnelling; checkCollision stops the flight at 50, or at 30 once a block
     * is within reach.
     */
    private int blocksBrokenThrough = 0;
    /**
     * Chunk whose surrounding 5 by 5 area this entity last forced; null before the first server
     * tick and after loading, since it is not saved.
     */
    private class_1923 forcedChunk;
    
    /**
     * Constructor the entity type is built with (ModEntityTypes passes MeteoriteEntity::new); it
     * sets field_5960 to false and sets no velocity.
     */
    public MeteoriteEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.field_5960 = false;
    }
    
    /**
     * Sets the position and a velocity opposite to yawDegrees: with yaw 0 the velocity is about
     * (-4.532, -2.113, 0), so the meteorite heads toward negative x while descending.
     * ModEntityTypes.METEORITE must already be registered.
     */
    public MeteoriteEntity(class_1937 world, double x, double y, double z, double yawDegrees) {
        this(ModEntityTypes.METEORITE, world);
        this.method_5814(x, y, z);
        
        double angleRad = Math.toRadians(ANGLE_DEGREES);
        double horizontalSpeed = SPEED * Math.cos(angleRad);
        double verticalSpeed = -SPEED * Math.sin(angleRad); 
        
        double yawRad = Math.toRadians(yawDegrees + 180.0);
        double vx = horizontalSpeed * Math.cos(yawRad);
        double vz = horizontalSpeed * Math.sin(yawRad);
        
        this.method_18800(vx, verticalSpeed, vz);
    }
    
    /**
     * Returns the array itself, not a copy, so a caller writing into it changes what
     * placeStructure builds.
     */
    public static int[][] getStructureOffsets() {
        return STRUCTURE_OFFSETS;
    }
    
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // Registers ROTATION with initial value 0 so tick can read and update it from the first
        // tick.
        builder.method_56912(ROTATION, 0.0f);
    }
    
    @Override
    public void method_5773() {
        super.method_5773();
        this.ticksExisted++;
        
        // All flight, terrain and impact logic runs only on the server; clients go straight to the
        // rotation update.
        if (!this.method_73183().method_8608()) {
            class_3218 serverWorld = (class_3218) this.method_73183();
            
            // Keep chunks loaded, releasing the area forced around the previous chunk first
            class_1923 currentChunk = new class_1923(this.method_24515());
            // On crossing into another chunk the old 5 by 5 area is released before the new one is
            // forced; chunks in both areas are released and immediately forced again, so they stay
            // forced.
            if (this.forcedChunk != null && !this.forcedChunk.equals(currentChunk)) {
                for (int dx = -2; dx <= 2; dx++) {
                    for (int dz = -2; dz <= 2; dz++) {
                        serverWorld.method_17988(this.forcedChunk.field_9181 + dx, this.forcedChunk.field_9180 + dz, false);
                    }
                }
            }
            this.forcedChunk = currentChunk;
            for (int dx = -2; dx <= 2; dx++) {
                for (int dz = -2; dz <= 2; dz++) {
                    serverWorld.method_17988(currentChunk.field_9181 + dx, currentChunk.field_9180 + dz, true);
                }
            }
            
            // Send flash to all players on the first tick
            if (!this.hasTriggeredFlash && this.ticksExisted == 1) {
                for (class_3222 player : serverWorld.method_18456()) {
                    MeteoriteFlashS2CPacket.send(player);
                }
                this.hasTriggeredFlash = true;
            }
            
            // Play falling sound when meteorite spawns
            if (!this.hasPlayedSound && this.ticksExisted == 1) {
                this.method_73183().method_8396(null, this.method_24515(), 
                    ModSounds.METEOR_FALLING, class_3419.field_15256, 2.0f, 1.0f);
                this.hasPlayedSound = true;
            }
            
            // Move meteorite
            class_243 velocity = this.method_18798();
            // The position is set directly, so no base-class block collision applies here; blocks
            // are handled by checkCollision, and nothing in this class changes the velocity after
            // construction.
            this.method_5814(
                this.method_23317() + velocity.field_1352,
                this.method_23318() + velocity.field_1351,
                this.method_23321() + velocity.field_1350
            );
            
            // Check collision
            if (this.method_24828() || this.method_23318() < -64 || this.checkCollision()) {
                // Unload chunks before removing
                for (int dx = -2; dx <= 2; dx++) {
                    for (int dz = -2; dz <= 2; dz++) {
                        serverWorld.method_17988(currentChunk.field_9181 + dx, currentChunk.field_9180 + dz, false);
                    }
                }
                // The released area matches the one forced this tick, because currentChunk was
                // taken before the move; returning skips the trail and the rotation update.
                this.onImpact();
                return;
            }
            
            // Spawn particles
            this.spawnParticleTrail();
        }
        
        // Update rotation for client
        float currentRotation = this.field_6011.method_12789(ROTATION);
        float rotationSpeed = 10.0f;
        // Wraps at 360, for example 355 becomes 5.
        this.field_6011.method_12778(ROTATION, (currentRotation + rotationSpeed) % 360.0f);
        this.field_6007 = true;
    }
    
    /**
     * Scans the 3 by 3 by 3 blocks around the entity's block position, breaking eligible ones
     * without drops, and decides whether the flight stops. Any block that is not air or one of the
     * two excluded types counts as a hit even if left standing, yet the flight continues through
     * hits until 30 blocks are broken and always ends at 50. One call can break up to 27 blocks,
     * so the count can overshoot: from 45, breaking 10 gives 55 and a stop.
     */
    private boolean checkCollision() {
        // Meteorite stops after breaking through 50 blocks
        if (this.blocksBrokenThrough >= 50) {
            return true;
        }
        
        // Check for block collision
        class_2338 pos = this.method_24515();
        boolean hitBlock = false;
        
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    class_2338 checkPos = pos.method_10069(x, y, z);
                    class_2680 state = this.method_73183().method_8320(checkPos);
                    
                    if (!state.method_26215() && 
                        !state.method_27852(class_2246.field_10382) && 
                        !state.method_27852(class_2246.field_10164)) {
                        hitBlock = true;
                        
                        // Center and face-adjacent blocks always break, edge and corner blocks break with a 60% chance
                        boolean isEdge = (Math.abs(x) + Math.abs(y) + Math.abs(z)) >= 2;
                        boolean shouldBreak = !isEdge || this.field_5974.method_43057() < 0.6f;
                        
                        // Blocks skipped here or with hardness outside 0 to 50 stay in place but
                        // still count as hits, so a solid wall of them stops the meteorite only
                        // after 30 other breaks.
                        if (shouldBreak && !state.method_27852(class_2246.field_9987)) {
                            float blockHardness = state.method_26214(this.method_73183(), checkPos);
                            if (blockHardness >= 0.0f && blockHardness < 50.0f) {
                                // The counter only rises on a server world, which always holds
                                // here because tick calls this from its server branch.
                                if (this.method_73183() instanceof class_3218 serverWorld) {
                                    serverWorld.method_22352(checkPos, false); // No drops
                                    this.blocksBrokenThrough++;
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // Stop on a block hit once at least 30 blocks have been broken
        return hitBlock && this.blocksBrokenThrough >= 30;
    }
    
    /**
     * Runs after the move, so the five sample points at t = 0, 0.2, 0.4, 0.6 and 0.8 of the
     * velocity behind the current position spread the trail over the segment just flown; with
     * vertical speed -2.113, t = 0.4 lies about 0.85 blocks higher. Each point gets 4 to 6 large
     * particles within ±1.5 blocks and 0 to 3 small or medium ones within ±1.75, so one tick sends
     * 20 to 30 large and up to 15 others.
     */
    private void spawnParticleTrail() {
        if (this.method_73183() instanceof class_3218 serverWorld) {
            class_243 pos = new class_243(this.method_23317(), this.method_23318(), this.method_23321());
            class_243 velocity = this.method_18798();
            
            // Spawn multiple layers of particles for volume
            for (int i = 0; i < 5; i++) {
                double t = i / 5.0;
                double px = pos.field_1352 - velocity.field_1352 * t;
                double py = pos.field_1351 - velocity.field_1351 * t;
                double pz = pos.field_1350 - velocity.field_1350 * t;
                
                // Central core of large particles
                int innerCount = 4 + this.field_5974.method_43048(3); // 4-6 particles
                for (int j = 0; j < innerCount; j++) {
                    double offsetX = (this.field_5974.method_43058() - 0.5) * 3.0;
                    double offsetY = (this.field_5974.method_43058() - 0.5) * 3.0;
                    double offsetZ = (this.field_5974.method_43058() - 0.5) * 3.0;
                    
                    this.spawnParticleForAllPlayers(serverWorld, ModParticles.TRAIL_LARGE,
                        px + offsetX, py + offsetY, pz + offsetZ);
                }
                
                // Outer fire tendrils - small and medium particles
                int outerCount = this.field_5974.method_43048(4); // 0-3 particles
                for (int j = 0; j < outerCount; j++) {
                    double offsetX = (this.field_5974.method_43058() - 0.5) * 3.5;
                    double offsetY = (this.field_5974.method_43058() - 0.5) * 3.5;
                    double offsetZ = (this.field_5974.method_43058() - 0.5) * 3.5;
                    
                    // Random mix of small and medium for edges
                    if (this.field_5974.method_43056()) {
                        this.spawnParticleForAllPlayers(serverWorld, ModParticles.TRAIL_MEDIUM,
                            px + offsetX, py + offsetY, pz + offsetZ);
                    } else {
                        this.spawnParticleForAllPlayers(serverWorld, ModParticles.TRAIL_SMALL,
                            px + offsetX, py + offsetY, pz + offsetZ);
                    }
                }
            }
        }
    }
    
    /**
     * Builds one packet with zero offsets and a count of 1, so the particle appears exactly at x,
     * y, z, and sends that same object to every player in the world regardless of distance.
     */
    private void spawnParticleForAllPlayers(class_3218 world, class_2394 particle, 
            double x, double y, double z) {
        // Create particle packet once
        class_2675 packet = new class_2675(particle, true, true, x, y, z, 0, 0, 0, 0, 1);
        
        // Send to every player in the world
        for (class_3222 player : world.method_18456()) {
            player.field_13987.method_14364(packet);
        }
    }
    
    private void onImpact() {
        if (this.method_73183() instanceof class_3218 serverWorld) {
            class_2338 impactPos = this.method_24515();
            
            // Play impact sound
            this.method_73183().method_8396(
                null,
                impactPos, 
                ModSounds.METEOR_IMPACT,
                class_3419.field_15256, 
                3.0f, 
                0.8f
            );
            
            // Place structure
            this.placeStructure(serverWorld, impactPos);
            
            // Create scorched area around the crash site
            this.createScorchedArea(serverWorld, impactPos);
            
            // Kill nearby entities (damage them maximum amount)
            double killRadius = 15.0;
            // Entities are first gathered from the bounding box grown by 15 blocks, then filtered
            // by squared distance from the entity's position, giving a sphere of radius 15; each
            // takes Float.MAX_VALUE damage from a source built with this entity as both source and
            // attacker.
            double killRadiusSquared = killRadius * killRadius;
            
            serverWorld.method_8390(
                class_1309.class,
                this.method_5829().method_1014(killRadius),
                entity -> entity.method_5649(this.method_23317(), this.method_23318(), this.method_23321()) <= killRadiusSquared
            ).forEach(entity -> entity.method_64397(serverWorld, 
                serverWorld.method_48963().method_48819(this, this), 
                Float.MAX_VALUE));
            
            // Send screen shake to players (effect only, no particles)
            for (class_1657 player : serverWorld.method_18456()) {
                if (player instanceof class_3222 serverPlayer) {
                    double distance = Math.sqrt(player.method_5649(
                        this.method_23317(), this.method_23318(), this.method_23321()));
                    
                    if (distance < 500) {
                        // Within the 500 block range, at 100 blocks the intensity is 2.4 and at
                        // 450 it is 2.05; the 20 is passed on to the packet unchanged.
                        float intensity = (float) Math.max(2.0, 2.5 - (distance / 1000.0));
                        MeteoriteShakeS2CPacket.send(serverPlayer, intensity, 20);
                    }
                }
            }
            
            // Set nearby players on fire
            for (class_1657 player : serverWorld.method_18456()) {
                // Squared distance under 100 means within 10 blocks; these players were already
                // set on fire by createScorchedArea's 20 block pass earlier in this method.
                if (player.method_5649(this.method_23317(), this.method_23318(), this.method_23321()) < 100.0) {
                    player.method_5639(8.0f);
                }
            }
        }
        
        // Runs even when the world check fails; tick only calls onImpact from its server branch.
        this.method_31472();
    }
    
    private void placeStructure(class_3218 world, class_2338 center) {
        // Place molten meteorite blocks around the impact point
        for (int[] offset : STRUCTURE_OFFSETS) {
            // Subtracting 1 centres the 0 to 2 offset cube on the impact block, so the 18 molten
            // blocks replace whatever occupied those cells.
            class_2338 placePos = center.method_10069(offset[0] - 1, offset[1] - 1, offset[2] - 1);
            world.method_8652(placePos, ModBlocks.MOLTEN_METEORITE_BLOCK.method_9564(), 3);
        }
        
        // Clear some blocks to make crater
        int craterRadius = 8;
        int bottomDestructionDepth = 3; // How deep goes below ground level
        // The crater sphere is centred 2 blocks above the impact and spans 3 layers below that
        // centre up to 8 above; the molten blocks lie inside it, which is why they are skipped
        // below.
        class_2338 craterCenter = center.method_10069(0, 2, 0); // Start crater above center
        
        for (int x = -craterRadius; x <= craterRadius; x++) {
            for (int y = -bottomDestructionDepth; y <= craterRadius; y++) {
                for (int z = -craterRadius; z <= craterRadius; z++) {
                    double distance = Math.sqrt(x * x + y * y + z * z);
                    
                    // Add some randomness to crater edges
                    double noiseValue = this.field_5974.method_43058() * 3.0 - 1.5;
                    double effectiveRadius = craterRadius + noiseValue;
                    
                    // For bottom destruction, make it somewhat shallower and irregular
                    double actualRadius = effectiveRadius;
                    if (y < 0) {
                        // Reduce depth destruction as it goes down
                        double depthFactor = 1.0 - (Math.abs(y) / (double)bottomDestructionDepth) * 0.5;
                        actualRadius = effectiveRadius * depthFactor;
                    }
                    
                    if (distance <= actualRadius) {
                        class_2338 pos = craterCenter.method_10069(x, y, z);
                        class_2680 state = world.method_8320(pos);
                        
                        // Don't destroy molten blocks we just placed or bedrock
                        if (!state.method_27852(ModBlocks.MOLTEN_METEORITE_BLOCK) &&
                            !state.method_27852(class_2246.field_9987)) {
                            if (!state.method_27852(class_2246.field_10382) &&
                                !state.method_27852(class_2246.field_10295) &&
                                !state.method_27852(class_2246.field_10225) &&
                                !state.method_27852(class_2246.field_10477) &&
                                !state.method_27852(class_2246.field_10491) &&
                                !state.method_27852(class_2246.field_27879)) {
                                
                                // Only clear blocks that aren't too hard or unbreakable
                                float blockHardness = state.method_26214(world, pos);
                                if (blockHardness >= 0.0f && blockHardness < 50.0f) {
                                    // Near the edge, leave some blocks standing to make the crater irregular
                                    double edgeRatio = distance / actualRadius;
                                    // Cells in the inner 80% of the radius are always cleared;
                                    // farther out each is cleared with 70% chance, for example
                                    // distance 7 with radius 8 gives ratio 0.875.
                                    if (edgeRatio < 0.8 || this.field_5974.method_43057() < 0.7) {
                                        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                                    }
                                }
                            } else {
                                // These blocks are cleared regardless of hardness
                                world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Walks a 41 by 41 area from 6 below to 6 above the impact and sorts each cell inside a noisy
     * horizontal radius into one outcome: the first listed block, the second list and the
     * vegetation tags and blocks are cleared, three blocks become field_10566, and anything else
     * may get fire on top. Distance ignores y, so the area is a cylinder 13 blocks tall.
     */
    private void createScorchedArea(class_3218 world, class_2338 center) {
        // Create a large scorched area around the impact
        int scorchRadius = 20;
        
        for (int x = -scorchRadius; x <= scorchRadius; x++) {
            for (int z = -scorchRadius; z <= scorchRadius; z++) {
                // Check multiple vertical layers
                for (int y = -6; y <= 6; y++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    
                    double distance = Math.sqrt(x * x + z * z);
                    // Add some randomness for irregular edges
                    double noiseValue = this.field_5974.method_43058() * 5.0;
                    // Noise is drawn per cell, including each height of the same column, so the
                    // radius is 17.5 to 22.5 and a column can be scorched at some heights but not
                    // others.
                    double effectiveRadius = scorchRadius + noiseValue - 2.5;
                    
                    if (distance <= effectiveRadius) {
                        class_2680 state = world.method_8320(pos);
                        
                        if (state.method_27852(class_2246.field_10382)) {
                            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                        } else if (state.method_27852(class_2246.field_10295) ||
                            state.method_27852(class_2246.field_10225) ||
                            state.method_27852(class_2246.field_10384) ||
                            state.method_27852(class_2246.field_10110) ||
                            state.method_27852(class_2246.field_10477) ||
                            state.method_27852(class_2246.field_10491) ||
                            state.method_27852(class_2246.field_27879)) {
                            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                        } else if (state.method_26164(class_3481.field_15503) ||
                            state.method_26164(class_3481.field_20339) ||
                            state.method_26164(class_3481.field_20341) ||
                            state.method_26164(class_3481.field_15462) ||
                            state.method_27852(class_2246.field_10479) ||
                            state.method_27852(class_2246.field_10214) ||
                            state.method_27852(class_2246.field_10112) ||
                            state.method_27852(class_2246.field_10313) ||
                            state.method_27852(class_2246.field_10428) ||
                            state.method_27852(class_2246.field_16999) ||
                            state.method_27852(class_2246.field_28678) ||
                            state.method_27852(class_2246.field_28679) ||
                            state.method_27852(class_2246.field_10449) ||
                            state.method_27852(class_2246.field_10182) ||
                            state.method_27852(class_2246.field_10086) ||
                            state.method_27852(class_2246.field_10226) ||
                            state.method_27852(class_2246.field_10573) ||
                            state.method_27852(class_2246.field_10270) ||
                            state.method_27852(class_2246.field_10048) ||
                            state.method_27852(class_2246.field_10156) ||
                            state.method_27852(class_2246.field_10315) ||
                            state.method_27852(class_2246.field_10554) ||
                            state.method_27852(class_2246.field_9995) ||
                            state.method_27852(class_2246.field_10548) ||
                            state.method_27852(class_2246.field_10583) ||
                            state.method_27852(class_2246.field_10378) ||
                            state.method_27852(class_2246.field_10430) ||
                            state.method_27852(class_2246.field_10003) ||
                            state.method_27852(class_2246.field_28676) ||
                            state.method_27852(class_2246.field_10559) ||
                            state.method_27852(class_2246.field_10251) ||
                            state.method_27852(class_2246.field_22121) ||
                            state.method_27852(class_2246.field_22114) ||
                            state.method_27852(class_2246.field_22125) ||
                            state.method_27852(class_2246.field_22116) ||
                            state.method_27852(class_2246.field_22117)) {
                            // Delete all vegetation
                            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                        } else if (state.method_27852(class_2246.field_10219) ||
                                   state.method_27852(class_2246.field_10402) ||
                                   state.method_27852(class_2246.field_10520)) {
                            world.method_8652(pos, class_2246.field_10566.method_9564(), 3);
                        } else {
                            // Add fire on some blocks
                            if (this.field_5974.method_43057() < 0.25 && 
                                world.method_8320(pos.method_10084()).method_26215() &&
                                !state.method_26215() && state.method_26212(world, pos)) {
                                world.method_8652(pos.method_10084(), class_2246.field_10036.method_9564(), 3);
                            }
                        }
                    }
                }
            }
        }
        
        // Set players near the impact on fire
        for (class_1657 nearPlayer : world.method_18456()) {
            // Squared distance is measured to the impact block's integer coordinates rather than
            // its centre.
            double distToImpact = nearPlayer.method_5649(center.method_10263(), center.method_10264(), center.method_10260());
            if (distToImpact < 400) { // Within 20 blocks
                nearPlayer.method_5639(15.0f); // 15 seconds of fire
            }
        }
    }
    
    @Override
    protected void method_5749(class_11368 nbt) {
        // Restores the three saved values with defaults 0, false and 0; hasTriggeredFlash and
        // forcedChunk are not read, so forcedChunk starts null after loading.
        this.ticksExisted = nbt.method_71424("TicksExisted", 0);
        this.hasPlayedSound = nbt.method_71433("HasPlayedSound", false);
        this.blocksBrokenThrough = nbt.method_71424("BlocksBrokenThrough", 0);
    }
    
    @Override
    protected void method_5652(class_11372 nbt) {
        // Writes the same three keys that the read method expects; the key strings must match in
        // both methods.
        nbt.method_71465("TicksExisted", this.ticksExisted);
        nbt.method_71472("HasPlayedSound", this.hasPlayedSound);
        nbt.method_71465("BlocksBrokenThrough", this.blocksBrokenThrough);
    }
    
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Returns false for every damage attempt without changing any state, so the meteorite
        // cannot be hurt.
        return false;
    }
    
    public float getRotation() {
        // Synced rotation in degrees, always within 0 inclusive to 360 exclusive because tick only
        // adds 10 modulo 360.
        return this.field_6011.method_12789(ROTATION);
    }
}
