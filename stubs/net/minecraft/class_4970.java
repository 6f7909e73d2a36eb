/* Stand-in for Minecraft's AbstractBlock, its Settings and AbstractBlockState. */
package net.minecraft;

import java.util.Objects;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {
        float hardness = state.method_26214(world, pos);
        // Always divides by 30, where Minecraft divides by 100 when the player cannot harvest the
        // block.
        return hardness == -1f ? 0f : player.method_7351(state) / hardness / 30f;
    }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    public static class class_2251 {
        float hardness;
        boolean ticksRandomly;
        boolean solid = true;
        class_5321<class_2248> key;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        /**
         * Map colour, sounds and luminance are accepted and dropped.
         */
        public class_2251 method_31710(class_3620 color) { return this; }
        public class_2251 method_9626(class_2498 sounds) { return this; }
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { return this; }

        /**
         * Resistance is dropped; Minecraft keeps it for explosions.
         */
        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            return this;
        }

        public class_2251 method_9640() {
            this.ticksRandomly = true;
            return this;
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.key = key;
            return this;
        }

        class_2251 notSolid() {
            this.solid = false;
            return this;
        }
    }

    public abstract static class class_4971 {
        private final class_2248 block;

        protected class_4971(class_2248 block) {
            this.block = Objects.requireNonNull(block);
        }

        public class_2248 method_26204() { return block; }
        public boolean method_27852(class_2248 other) { return block == other; }
        public boolean method_26215() { return block == class_2246.field_10124; }
        public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(block); }
        public float method_26214(class_1922 world, class_2338 pos) { return block.settings.hardness; }
        public boolean method_26212(class_1922 world, class_2338 pos) { return block.settings.solid; }
        public boolean ticksRandomly() { return block.settings.ticksRandomly; }

        public float calcBlockBreakingDelta(class_1657 player, class_1922 world, class_2338 pos) {
            return block.method_9594((class_2680) this, player, world, pos);
        }

        @Override
        public String toString() {
            return String.valueOf(block.settings.key.value());
        }
    }
}
