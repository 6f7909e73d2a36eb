/* Stand-in for Minecraft's LivingEntity: health, death, status effects, stepping on blocks. */
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1309 extends class_1297 {
    public float health = 20f;
    public final Set<class_6880<class_1291>> effects = new HashSet<>();

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5749(class_11368 view) {
    }

    @Override
    protected void method_5652(class_11372 view) {
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.contains(effect);
    }

    public boolean isDead() {
        return health <= 0;
    }

    @Override
    public void method_5773() {
        // Dead entities stop ticking at once.
        if (isDead()) return;
        super.method_5773();
        class_2338 below = method_24515().method_10074();
        class_2680 state = world.method_8320(below);
        if (!state.method_26215()) {
            // The block below is stepped on every tick whether or not onGround is set, unlike the
            // game, which does this only while grounded.
            state.method_26204().method_9591(world, below, state, this);
        }
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (isDead()) return false;
        if (source.method_48789(class_8103.field_42246) && this.method_6059(class_1294.field_5918)) {
            return false;
        }
        // There is no armor, no hurt cooldown and no death animation: each accepted hit takes the
        // full amount, and non-players are discarded at once.
        health = Math.max(0f, health - amount);
        if (this instanceof class_1657) {
            StandInGame.log(this + " hurt by " + source.type() + ", health " + health);
        }
        if (isDead()) {
            StandInGame.log(this + " killed");
            if (!(this instanceof class_1657)) method_31472();
        }
        return true;
    }
}
