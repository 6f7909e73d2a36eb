/* Stand-in for Minecraft's RegistryKeys. */
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.root("item");
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.root("block");
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = class_5321.root("entity_type");
    static final class_5321<class_2378<class_1937>> WORLD = class_5321.root("dimension");
    static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.root("item_group");
}
