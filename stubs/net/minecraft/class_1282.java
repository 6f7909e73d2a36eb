/* Stand-in for Minecraft's DamageSource: a damage type name. */
package net.minecraft;

public record class_1282(String type) {
    public boolean method_48789(class_6862<String> tag) {
        return tag.contains(type);
    }
}
