/* Stand-in for Minecraft's ServerChunkLoadingManager and its EntityTracker. */
package net.minecraft;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_3898 {
    /**
     * Fixed at 10 here rather than taken from the server's view distance.
     */
    public int viewDistance = 10;
    public final Map<class_1297, class_3208> trackers = new LinkedHashMap<>();

    void track(class_1297 entity) {
        trackers.put(entity, new class_3208(entity));
    }

    void tick(class_3218 world) {
        trackers.values().removeIf(tracker -> {
            if (tracker.field_18247.removed) tracker.listeners.forEach(p -> p.field_13987.tracked.remove(tracker.field_18247));
            return tracker.field_18247.removed;
        });
        for (class_3208 tracker : trackers.values()) {
            // Only distance counts here; Minecraft also requires the entity's chunk to be sent to
            // the player.
            for (class_3222 player : world.method_18456()) {
                if (player != tracker.field_18247) tracker.method_18736(player);
            }
            tracker.entry.method_18756();
        }
    }

    public class class_3208 {
        final class_1297 field_18247;
        final Set<class_3222> listeners = new HashSet<>();
        public final class_3231 entry;

        class_3208(class_1297 entity) {
            this.field_18247 = entity;
            this.entry = new class_3231(entity, listeners);
        }

        /** Tracks the player when the squared horizontal distance is within the range, which the view distance caps. */
        public void method_18736(class_3222 player) {
            double range = Math.min(field_18247.getType().maxTrackingRange, viewDistance) * 16;
            double squaredDistance = Math.pow(player.method_23317() - field_18247.method_23317(), 2)
                + Math.pow(player.method_23321() - field_18247.method_23321(), 2);
            if (squaredDistance <= range * range) {
                if (listeners.add(player)) player.field_13987.tracked.add(field_18247);
            } else if (listeners.remove(player)) {
                player.field_13987.tracked.remove(field_18247);
            }
        }
    }
}
