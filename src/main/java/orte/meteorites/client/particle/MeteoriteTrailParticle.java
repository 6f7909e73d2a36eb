/*
 * Defines a sprite particle that starts from its spawn velocity and then nudges its x and z
 * velocity by a small random amount each tick. Each tick it also lowers its y velocity by a fixed
 * step, and it removes itself once its tick counter passes a random lifetime. Three factories
 * build it from a sprite chosen per particle. They differ only in the scale and alpha they pass:
 * 15 and 0.95, 10 and 0.90, or 7.5 and 0.85.
 */
package orte.meteorites.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_2400;
import net.minecraft.class_3940;
import net.minecraft.class_4002;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * Trail particle for meteorites that drifts slightly sideways and sinks slowly.
 */
@Environment(EnvType.CLIENT)
public class MeteoriteTrailParticle extends class_3940 {

    MeteoriteTrailParticle(class_638 level, double x, double y, double z,
                      double xSpeed, double ySpeed, double zSpeed, float scale, float alpha, class_1058 sprite) {
        super(level, x, y, z, sprite);
        this.method_3087(scale);
        this.method_3080(0.25F, 0.25F);
        // Lifetime between 340 and 389 ticks
        this.field_3847 = this.field_3840.method_43048(50) + 340;
        // This value is subtracted from field_3869 every tick, so over 340 ticks the y velocity
        // falls by 340 × 3.0E-6 ≈ 0.001.
        this.field_3844 = 3.0E-6F;
        this.field_3852 = xSpeed;
        // The spawn y speed is lowered once by method_43057() / 1000 before any per-tick decrement
        // applies.
        this.field_3869 = ySpeed - this.field_3840.method_43057() / 1000.0F;
        this.field_3850 = zSpeed;
        this.field_62636 = alpha;
    }

    @Override
    public void method_3070() {
        // The coordinates are copied before the move below, so these fields hold where the
        // particle stood at the start of this tick.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        
        // The post-increment compares the old count: with field_3847 at 340, the motion branch
        // runs for counts 0 to 339, and the 341st call removes the particle.
        if (this.field_3866++ < this.field_3847) {
            // Each axis draws its own magnitude, method_43057() / 5000, and its own sign from
            // method_43056(), so the x and z velocities take independent random walks.
            this.field_3852 += this.field_3840.method_43057() / 5000.0F * (this.field_3840.method_43056() ? 1 : -1);
            this.field_3850 += this.field_3840.method_43057() / 5000.0F * (this.field_3840.method_43056() ? 1 : -1);
            this.field_3869 -= this.field_3844;
            // The particle moves by the updated velocities, which nothing here damps, so the
            // sideways drift and the sinking keep building over the lifetime.
            this.method_3069(this.field_3852, this.field_3869, this.field_3850);
        } else {
            this.method_3085();
        }
    }

    @Override
    protected class_3940.class_11941 method_74255() {
        return class_3940.class_11941.field_62641;
    }

    // Factory classes for large, medium and small trails
    
    @Environment(EnvType.CLIENT)
    public static class LargeFactory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public LargeFactory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        public class_703 method_3090(class_2400 simpleParticleType, class_638 level,
                                      double x, double y, double z,
                                      double xSpeed, double ySpeed, double zSpeed, class_5819 random) {
            // A sprite is picked anew from the provider, using the supplied random, for each
            // particle this factory creates.
            class_1058 sprite = this.spriteProvider.method_18139(random);
            return new MeteoriteTrailParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, 15.0f, 0.95f, sprite);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class MediumFactory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public MediumFactory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        public class_703 method_3090(class_2400 simpleParticleType, class_638 level,
                                      double x, double y, double z,
                                      double xSpeed, double ySpeed, double zSpeed, class_5819 random) {
            class_1058 sprite = this.spriteProvider.method_18139(random);
            return new MeteoriteTrailParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, 10.0f, 0.90f, sprite);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class SmallFactory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public SmallFactory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        public class_703 method_3090(class_2400 simpleParticleType, class_638 level,
                                      double x, double y, double z,
                                      double xSpeed, double ySpeed, double zSpeed, class_5819 random) {
            class_1058 sprite = this.spriteProvider.method_18139(random);
            return new MeteoriteTrailParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, 7.5f, 0.85f, sprite);
        }
    }
}
