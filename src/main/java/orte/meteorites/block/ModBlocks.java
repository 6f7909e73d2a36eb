/*
 * Creates the three meteorite blocks as static constants. Each is registered with a block item
 * under the same meteorites id, and all three are added to a creative item group. Registration
 * runs when the class first loads, which registerModBlocks triggers from the initializer. The
 * three settings chains differ only in the class_3620 field, the method_9629 and method_9631
 * values and the key, with the values falling from molten to cooled.
 */
package orte.meteorites.block;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModBlocks {

    /**
     * The id string in this key must equal the name passed to register, so the block's own key
     * matches the id it is registered under. The same holds for the two constants below.
     */
    public static final class_2248 MOLTEN_METEORITE_BLOCK = register("molten_meteorite_block",
            new MoltenMeteoriteBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16009)
                    .method_9629(50f, 1200f)
                    .method_9631(state -> 15)
                    .method_9640()
                    .method_9626(class_2498.field_11544)
                    .method_63500(class_5321.method_29179(class_7924.field_41254,
                            class_2960.method_60655("meteorites", "molten_meteorite_block")))));

    public static final class_2248 PARTIALLY_COOLED_METEORITE_BLOCK = register("partially_cooled_meteorite_block",
            new PartiallyCooledMeteoriteBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16023)
                    .method_9629(30f, 1200f)
                    .method_9631(state -> 10)
                    .method_9640()
                    .method_9626(class_2498.field_11544)
                    .method_63500(class_5321.method_29179(class_7924.field_41254,
                            class_2960.method_60655("meteorites", "partially_cooled_meteorite_block")))));

    public static final class_2248 COOLED_METEORITE_BLOCK = register("cooled_meteorite_block",
            new CooledMeteoriteBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15978)
                    .method_9629(15f, 1200f)
                    .method_9631(state -> 5)
                    .method_9640()
                    .method_9626(class_2498.field_11544)
                    .method_63500(class_5321.method_29179(class_7924.field_41254,
                            class_2960.method_60655("meteorites", "cooled_meteorite_block")))));

    /**
     * Registers the block first, then an item wrapping the returned instance under the same id,
     * with an item key built from that id. It returns the registered block so each constant holds
     * the registry's instance.
     */
    private static class_2248 register(String name, class_2248 block) {
        class_2248 registered = class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("meteorites", name), block);

        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("meteorites", name),
                new class_1747(registered, new class_1792.class_1793()
                        .method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("meteorites", name)))));

        return registered;
    }

    public static void registerModBlocks() {
        // Entries are appended in molten, partially cooled, cooled order. Referencing these fields
        // here is also what forces the class to load.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> {
            entries.method_45421(MOLTEN_METEORITE_BLOCK);
            entries.method_45421(PARTIALLY_COOLED_METEORITE_BLOCK);
            entries.method_45421(COOLED_METEORITE_BLOCK);
        });
    }
}
