/* Stand-in for Minecraft's DamageTypeTags: IS_FIRE holds the fire damage types. */
package net.minecraft;

public class class_8103 {
    public static final class_6862<String> field_42246 = new class_6862<>();

    static {
        field_42246.add("in_fire");
        field_42246.add("on_fire");
        field_42246.add("lava");
    }
}
