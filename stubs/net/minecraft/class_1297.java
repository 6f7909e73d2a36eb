/* Stand-in for Minecraft's Entity: position, velocity, box, data tracker, fire, save and load. */
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    protected final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    private int fireTicks;
    public boolean field_5960;
    public boolean field_6007;
    /** The game sets it when an entity moves with collision; the stand-in moves nothing itself, so it is set by hand. */
    public boolean onGround;
    public boolean removed;
    public final class_5819 field_5974 = new class_5819();
    protected final class_2945 field_6011 = new class_2945();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5693(new class_2945.class_9222(field_6011));
    }

    protected abstract void method_5693(class_2945.class_9222 builder);
    protected abstract void method_5749(class_11368 view);
    protected abstract void method_5652(class_11372 view);
    public abstract boolean method_64397(class_3218 world, class_1282 source, float amount);

    /**
     * Only the fire countdown runs here, with no fire-immune case, unlike the game's base tick.
     */
    public void method_5773() {
        if (fireTicks > 0) {
            if (method_5799()) {
                method_20803(0);
            } else {
                if (fireTicks % 20 == 0 && world instanceof class_3218 serverWorld) {
                    method_64397(serverWorld, serverWorld.method_48963().onFire(), 1f);
                }
                fireTicks--;
            }
        }
    }

    /**
     * Only the subclass's own data is written and read, unlike the game, which also saves
     * position, motion, fire ticks and UUID.
     */
    public void writeData(class_11372 view) { method_5652(view); }
    public void readData(class_11368 view) { method_5749(view); }

    public class_1299<?> getType() { return type; }
    public class_1937 method_73183() { return world; }
    public UUID method_5667() { return uuid; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_18798() { return velocity; }
    public boolean method_24828() { return onGround; }
    /**
     * Only a flag is set and the entity stays in the world's list, so the world's entity queries
     * skip it, unlike the game, which removes it.
     */
    public void method_31472() { removed = true; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public int method_20802() { return fireTicks; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.ofFloored(x, y, z);
    }

    public class_238 method_5829() {
        double half = type.width / 2;
        return new class_238(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Only a water block at the floored feet position counts, unlike the game, which checks the
     * fluid across the whole box.
     */
    public boolean method_5799() {
        return world.method_8320(method_24515()).method_27852(class_2246.field_10382);
    }

    public boolean method_5869() {
        return world.method_8320(class_2338.ofFloored(x, y + type.height * 0.85, z)).method_27852(class_2246.field_10382);
    }

    public void method_5639(float seconds) {
        int ticks = (int) Math.floor(seconds * 20);
        if (fireTicks < ticks) {
            method_20803(ticks);
        }
    }

    public void method_20803(int ticks) {
        if (fireTicks == 0 && ticks > 0 && this instanceof class_1657) {
            StandInGame.log(this + " set on fire for " + ticks + " ticks");
        }
        fireTicks = ticks;
    }

    @Override
    public String toString() {
        return String.format("%s at %.1f %.1f %.1f", type.key.value(), x, y, z);
    }
}
