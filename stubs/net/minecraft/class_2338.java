/* Stand-in for Minecraft's BlockPos (with the Vec3i getters). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_2338(int x, int y, int z) {
    public static class_2338 ofFloored(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }

    /**
     * A full list of new positions is built, unlike the game, which yields a single mutable
     * position that must be copied to be kept.
     */
    public static Iterable<class_2338> method_10097(class_2338 start, class_2338 end) {
        List<class_2338> positions = new ArrayList<>();
        for (int x = Math.min(start.x, end.x); x <= Math.max(start.x, end.x); x++)
            for (int y = Math.min(start.y, end.y); y <= Math.max(start.y, end.y); y++)
                for (int z = Math.min(start.z, end.z); z <= Math.max(start.z, end.z); z++)
                    positions.add(new class_2338(x, y, z));
        return positions;
    }

    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }

    public double method_10262(class_2338 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
