/* Stand-in for Minecraft's ServerPlayerEntity: its connection and mining manager. */
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244();
    public final class_3225 field_13974 = new class_3225(this);

    public class_3222(class_3218 world) {
        super(world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        field_13974.tick();
    }

    /**
     * The caller picks the level; Minecraft uses the player's own.
     */
    public class_2168 getCommandSource(int permissionLevel) {
        return new class_2168(new class_243(method_23317(), method_23318(), method_23321()), (class_3218) world, permissionLevel);
    }
}
