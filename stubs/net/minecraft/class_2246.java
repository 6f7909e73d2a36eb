/* Stand-in for Minecraft's Blocks: the blocks the mod names, with the game's hardness. */
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = block("air", 0f, false);
    public static final class_2248 field_9987 = block("bedrock", -1f, true);
    public static final class_2248 field_10566 = block("dirt", 0.5f, true);
    public static final class_2248 field_10219 = block("grass_block", 0.6f, true);
    public static final class_2248 field_10402 = block("mycelium", 0.6f, true);
    public static final class_2248 field_10520 = block("podzol", 0.5f, true);
    public static final class_2248 field_10382 = block("water", 100f, false);
    public static final class_2248 field_10164 = block("lava", 100f, false);
    public static final class_2248 field_10036 = block("fire", 0f, false);
    public static final class_2248 field_10295 = block("ice", 0.5f, true);
    public static final class_2248 field_10225 = block("packed_ice", 0.5f, true);
    public static final class_2248 field_10384 = block("blue_ice", 2.8f, true);
    public static final class_2248 field_10110 = block("frosted_ice", 0.5f, true);
    public static final class_2248 field_10477 = block("snow", 0.1f, false);
    public static final class_2248 field_10491 = block("snow_block", 0.2f, true);
    public static final class_2248 field_27879 = block("powder_snow", 0.25f, false);
    public static final class_2248 field_33508 = block("raw_iron_block", 5f, true);
    public static final class_2248 field_10479 = plant("short_grass");
    public static final class_2248 field_10214 = plant("tall_grass");
    public static final class_2248 field_10112 = plant("fern");
    public static final class_2248 field_10313 = plant("large_fern");
    public static final class_2248 field_10428 = plant("dead_bush");
    public static final class_2248 field_16999 = plant("sweet_berry_bush");
    public static final class_2248 field_28678 = plant("azalea");
    public static final class_2248 field_28679 = plant("flowering_azalea");
    public static final class_2248 field_10449 = plant("poppy");
    public static final class_2248 field_10182 = plant("dandelion");
    public static final class_2248 field_10086 = plant("blue_orchid");
    public static final class_2248 field_10226 = plant("allium");
    public static final class_2248 field_10573 = plant("azure_bluet");
    public static final class_2248 field_10270 = plant("red_tulip");
    public static final class_2248 field_10048 = plant("orange_tulip");
    public static final class_2248 field_10156 = plant("white_tulip");
    public static final class_2248 field_10315 = plant("pink_tulip");
    public static final class_2248 field_10554 = plant("oxeye_daisy");
    public static final class_2248 field_9995 = plant("cornflower");
    public static final class_2248 field_10548 = plant("lily_of_the_valley");
    public static final class_2248 field_10583 = plant("sunflower");
    public static final class_2248 field_10378 = plant("lilac");
    public static final class_2248 field_10430 = plant("rose_bush");
    public static final class_2248 field_10003 = plant("peony");
    public static final class_2248 field_28676 = plant("cave_vines_plant");
    public static final class_2248 field_10559 = plant("red_mushroom");
    public static final class_2248 field_10251 = plant("brown_mushroom");
    public static final class_2248 field_22121 = plant("crimson_fungus");
    public static final class_2248 field_22114 = plant("warped_fungus");
    public static final class_2248 field_22125 = plant("crimson_roots");
    public static final class_2248 field_22116 = plant("warped_roots");
    public static final class_2248 field_22117 = plant("nether_sprouts");

    private static class_2248 plant(String name) {
        return block(name, 0f, false);
    }

    private static class_2248 block(String name, float hardness, boolean solid) {
        class_2960 id = class_2960.method_60655("minecraft", name);
        // Blast resistance is set equal to hardness, which differs from the game for bedrock
        // (3600000) and raw iron block (6).
        class_4970.class_2251 settings = class_4970.class_2251.method_9637().method_9629(hardness, hardness)
                .method_63500(class_5321.method_29179(class_7924.field_41254, id));
        // Every block is a plain class_2248 with no behavior of its own, so fire, lava and sweet
        // berry bushes hurt nothing, unlike the game's block subclasses.
        return class_2378.method_10230(class_7923.field_41175, id, new class_2248(solid ? settings : settings.notSolid()));
    }
}
