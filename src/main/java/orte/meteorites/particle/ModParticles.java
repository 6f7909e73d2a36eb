/*
 * Creates three simple particle types as static fields when the class loads. registerParticles
 * then registers each one in the field_41180 registry under the meteorites namespace as
 * trail_large, trail_medium and trail_small. registerParticles must run once during
 * initialisation, since a second call would try to register the same ids again.
 */
package orte.meteorites.particle;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModParticles {
    
    public static final class_2400 TRAIL_LARGE = FabricParticleTypes.simple();
    public static final class_2400 TRAIL_MEDIUM = FabricParticleTypes.simple();
    public static final class_2400 TRAIL_SMALL = FabricParticleTypes.simple();
    
    public static void registerParticles() {
        class_2378.method_10230(
            class_7923.field_41180, 
            class_2960.method_60655("meteorites", "trail_large"), 
            TRAIL_LARGE
        );
        
        class_2378.method_10230(
            class_7923.field_41180, 
            class_2960.method_60655("meteorites", "trail_medium"), 
            TRAIL_MEDIUM
        );
        
        class_2378.method_10230(
            class_7923.field_41180, 
            class_2960.method_60655("meteorites", "trail_small"), 
            TRAIL_SMALL
        );
    }
}
