/* Stand-in for Minecraft's ServerCommandSource: position, world and permission level. */
package net.minecraft;

public class class_2168 {
    private final class_243 position;
    private final class_3218 world;
    private final int permissionLevel;

    public class_2168(class_243 position, class_3218 world, int permissionLevel) {
        this.position = position;
        this.world = world;
        this.permissionLevel = permissionLevel;
    }

    public class_243 method_9222() { return position; }
    public class_3218 method_9225() { return world; }
    public boolean method_9259(int level) { return permissionLevel >= level; }
}
