/*
 * Rewrites the first three float arguments of class_9975.method_62302 on entry, blending each
 * toward 1.0 by SkyFlashManager's current alpha. This happens only while a flash is active and the
 * client's world matches class_1937.field_25179. The three handlers differ only in their ordinal,
 * which picks the 0th, 1st or 2nd float parameter.
 */
package orte.meteorites.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_9975;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import orte.meteorites.client.SkyFlashManager;

/**
 * Mixin that blends the overworld sky color toward white while a sky flash is active.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_9975.class)
public class SkyRenderingMixin {
    
    /**
     * Modifies the red component (ordinal=0) at the head of 'method_62302'.
     */
    @ModifyVariable(
        method = "method_62302",
        at = @At("HEAD"),
        ordinal = 0,
        argsOnly = true
    )
    private float modifyRedToWhite(float original) {
        if (isOverworld() && SkyFlashManager.isFlashing()) {
            float flashAlpha = SkyFlashManager.getFlashAlpha();
            // Linear blend toward 1.0: an original 0.4 with alpha 0.5 gives 0.4 × 0.5 + 0.5 = 0.7,
            // and alpha 1.0 gives 1.0 whatever the input.
            return original * (1.0f - flashAlpha) + flashAlpha;
        }
        return original;
    }
    
    @ModifyVariable(
        method = "method_62302",
        at = @At("HEAD"),
        ordinal = 1,
        argsOnly = true
    )
    private float modifyGreenToWhite(float original) {
        if (isOverworld() && SkyFlashManager.isFlashing()) {
            // Each handler reads the clock on its own, so the three channels can see slightly
            // different alpha. The call that finds the flash over clears it and returns 0, which
            // leaves the original value.
            float flashAlpha = SkyFlashManager.getFlashAlpha();
            return original * (1.0f - flashAlpha) + flashAlpha;
        }
        return original;
    }
    
    @ModifyVariable(
        method = "method_62302",
        at = @At("HEAD"),
        ordinal = 2,
        argsOnly = true
    )
    private float modifyBlueToWhite(float original) {
        if (isOverworld() && SkyFlashManager.isFlashing()) {
            float flashAlpha = SkyFlashManager.getFlashAlpha();
            return original * (1.0f - flashAlpha) + flashAlpha;
        }
        return original;
    }
    
    @Unique
    private boolean isOverworld() {
        class_310 client = class_310.method_1551();
        class_1937 world = client.field_1687;
        // With no loaded world this returns false, so the arguments pass through unchanged.
        return world != null && world.method_27983() == class_1937.field_25179;
    }
}
