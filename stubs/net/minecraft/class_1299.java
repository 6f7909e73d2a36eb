/* Stand-in for Minecraft's EntityType and its Builder. */
package net.minecraft;

public class class_1299<T extends class_1297> {
    private static final class_5321<class_1299<?>> PLAYER =
            class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("minecraft", "player"));
    public static final class_1299<class_1657> field_6097 = class_2378.method_39197(class_7923.field_41177, PLAYER,
            class_1300.<class_1657>method_5903(null, class_1311.field_17715).method_17687(0.6f, 1.8f).method_27299(32).method_5905(PLAYER));

    final class_4049<T> factory;
    final float width, height;
    final int maxTrackingRange;
    final class_5321<class_1299<?>> key;

    private class_1299(class_1300<T> builder, class_5321<class_1299<?>> key) {
        this.factory = builder.factory;
        this.width = builder.width;
        this.height = builder.height;
        this.maxTrackingRange = builder.maxTrackingRange;
        this.key = key;
    }

    public T create(class_1937 world) {
        return factory.create(this, world);
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6f, height = 1.8f;
        private int maxTrackingRange = 5;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        /**
         * The spawn group is dropped, unlike the game's builder, which keeps it on the type.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_27299(int maxTrackingRange) {
            this.maxTrackingRange = maxTrackingRange;
            return this;
        }

        /** The stand-in ticks every tracker each tick, so the interval is not kept. */
        public class_1300<T> method_27300(int trackingTickInterval) { return this; }

        /** Fabric API's builder extension; the stand-in tracker sends velocity only when the entity marks it. */
        public class_1300<T> alwaysUpdateVelocity(boolean alwaysUpdate) { return this; }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(this, key);
        }
    }
}
