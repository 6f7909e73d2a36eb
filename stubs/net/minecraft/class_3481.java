/* Stand-in for Minecraft's BlockTags: the tags the mod reads. */
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_15503 = new class_6862<>();
    public static final class_6862<class_2248> field_20339 = new class_6862<>();
    public static final class_6862<class_2248> field_20341 = new class_6862<>();
    public static final class_6862<class_2248> field_15462 = new class_6862<>();
}
