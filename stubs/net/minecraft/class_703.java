/* Stand-in for Minecraft's Particle: position, velocity, age and a plain move without collision. */
package net.minecraft;

public abstract class class_703 {
    protected final class_638 world;
    public double field_3858, field_3838, field_3856;
    public double field_3874, field_3854, field_3871;
    public double field_3852, field_3869, field_3850;
    public int field_3866, field_3847;
    public float field_3844;
    public float scale = 1f;
    protected final class_5819 field_3840 = new class_5819();
    private boolean dead;

    protected class_703(class_638 world, double x, double y, double z) {
        this.world = world;
        this.field_3858 = this.field_3874 = x;
        this.field_3838 = this.field_3854 = y;
        this.field_3856 = this.field_3871 = z;
    }

    public class_703 method_3087(float scale) {
        this.scale *= scale;
        return this;
    }

    /** Collision is not simulated, so the box's spacing is not kept. */
    public void method_3080(float spacingXZ, float spacingY) {
    }

    public void method_3069(double dx, double dy, double dz) {
        field_3874 += dx;
        field_3854 += dy;
        field_3871 += dz;
    }

    public void method_3085() { dead = true; }
    public boolean isDead() { return dead; }

    public void method_3070() {
        // Only ages the particle; Minecraft's tick also applies gravity, moves by velocity and
        // damps it.
        if (field_3866++ >= field_3847) method_3085();
    }
}
