/*
 * Registers two sound events in the field_41172 registry through static initialisers, so
 * registration happens when the class is first loaded. Calling registerSounds, which has an empty
 * body, is enough to trigger that loading.
 */
package orte.meteorites.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {
    
    public static final class_3414 METEOR_FALLING = register("falling", 16.0f);
    public static final class_3414 METEOR_IMPACT = register("impact", 1000.0f);
    
    private static class_3414 register(String name, float range) {
        class_2960 id = class_2960.method_60655("meteorites", name);
        return class_2378.method_10230(
            class_7923.field_41172, 
            id, 
            class_3414.method_47909(id, range)
        );
    }
    
    public static void registerSounds() {
    }
}
