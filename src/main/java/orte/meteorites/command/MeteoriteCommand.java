/*
 * Registers an operator-only meteorite command that launches a MeteoriteEntity so it lands on a
 * target block. Both branches of the command tree call summonMeteorite, which works backwards from
 * the target along the entity's fixed speed and dive angle to a spawn point at SPAWN_HEIGHT. It
 * then forces and loads the chunks there and adds the entity.
 */
package orte.meteorites.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_1923;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2806;
import net.minecraft.class_3218;

import orte.meteorites.entity.MeteoriteEntity;

public class MeteoriteCommand {
    
    /**
     * Without arguments the target is the source's position cast to int, which truncates toward
     * zero (x -3.7 becomes -3); the argument branch can run only once all three of x, y and z are
     * given.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("meteorite")
            .requires(source -> source.method_9259(2)) // Requires OP level 2
            .executes(ctx -> summonMeteorite(ctx, 
                (int)ctx.getSource().method_9222().field_1352, 
                (int)ctx.getSource().method_9222().field_1351, 
                (int)ctx.getSource().method_9222().field_1350))
            .then(class_2170.method_9244("x", IntegerArgumentType.integer())
                .then(class_2170.method_9244("y", IntegerArgumentType.integer())
                    .then(class_2170.method_9244("z", IntegerArgumentType.integer())
                        .executes(ctx -> summonMeteorite(ctx,
                            IntegerArgumentType.getInteger(ctx, "x"),
                            IntegerArgumentType.getInteger(ctx, "y"),
                            IntegerArgumentType.getInteger(ctx, "z")))))));
    }
    
    private static int summonMeteorite(CommandContext<class_2168> context, int targetX, int targetY, int targetZ) {
        class_3218 world = context.getSource().method_9225();
        
        double angleRad = Math.toRadians(MeteoriteEntity.ANGLE_DEGREES);
        double horizontalSpeed = MeteoriteEntity.SPEED * Math.cos(angleRad);
        double verticalSpeed = MeteoriteEntity.SPEED * Math.sin(angleRad);
        
        // Reverses the flight: descending 300 - targetY blocks at SPEED·sin(25°) ≈ 2.113 per tick
        // while moving SPEED·cos(25°) ≈ 4.532 sideways gives, for targetY 64, about 111.7 ticks
        // and 506 blocks.
        double timeToFall = (MeteoriteEntity.SPAWN_HEIGHT - targetY) / verticalSpeed;
        double horizontalDistance = horizontalSpeed * timeToFall;
        
        // The random yaw picks which side of the target the spawn lies on; the entity's
        // constructor adds 180 degrees, so its velocity points back at the target.
        double yaw = world.field_9229.method_43058() * 360.0;
        double yawRad = Math.toRadians(yaw);
        double spawnX = targetX + horizontalDistance * Math.cos(yawRad);
        double spawnZ = targetZ + horizontalDistance * Math.sin(yawRad);
        
        // The 5 by 5 chunks around the spawn chunk are forced and loaded first; the entity's first
        // tick adopts this area as its own forced area while still in that chunk.
        class_1923 spawnChunk = new class_1923((int)Math.floor(spawnX) >> 4, (int)Math.floor(spawnZ) >> 4);
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                world.method_17988(spawnChunk.field_9181 + dx, spawnChunk.field_9180 + dz, true);
                world.method_8402(spawnChunk.field_9181 + dx, spawnChunk.field_9180 + dz, class_2806.field_12803, true);
            }
        }
        
        // Spawn meteorite entity
        MeteoriteEntity meteorite = new MeteoriteEntity(world, spawnX, MeteoriteEntity.SPAWN_HEIGHT, spawnZ, yaw);
        world.method_8649(meteorite);
        
        return 1;
    }
}
