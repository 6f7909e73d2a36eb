/*
 * Registers the meteorite entity type under meteorites:meteorite when this class is initialised.
 * MeteoriteEntity's positioned constructor reads METEORITE, and the empty registerEntityTypes runs
 * that initialisation at a chosen point during startup.
 */
package orte.meteorites.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModEntityTypes {
    public static final class_5321<class_1299<?>> METEORITE_KEY = class_5321.method_29179(
        class_7924.field_41266,
        class_2960.method_60655("meteorites", "meteorite")
    );
    
    /**
     * Built from MeteoriteEntity::new with 3.0 by 3.0 dimensions, 32767 and 1 as tracking settings
     * and velocity updates always sent; the raw cast narrows the registry result to the typed
     * field.
     */
    public static final class_1299<MeteoriteEntity> METEORITE = (class_1299) class_2378.method_39197(
        class_7923.field_41177,
        METEORITE_KEY,
        class_1299.class_1300.method_5903(MeteoriteEntity::new, class_1311.field_17715)
            .method_17687(3.0f, 3.0f)
            .method_27299(32767)
            .method_27300(1)
            .alwaysUpdateVelocity(true)
            .method_5905(METEORITE_KEY)
    );
    
    public static void registerEntityTypes() {
        // Force class loading
    }
}
