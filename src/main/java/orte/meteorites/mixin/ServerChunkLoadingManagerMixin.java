/*
 * In method_18736 of the nested class_3898$class_3208, rewrites the second double local (ordinal =
 * 1) at its first store to 0.0 when the field_18247 entity is a MeteoriteEntity. Whatever
 * comparison follows then treats a meteorite as sitting at zero squared distance from every
 * player.
 */
package orte.meteorites.mixin;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import orte.meteorites.entity.MeteoriteEntity;

/**
 * Bypasses entity tracking range for meteorite entities.
 */
@Mixin(targets = "net/minecraft/class_3898$class_3208")
public class ServerChunkLoadingManagerMixin {

    @Shadow
    @Final
    class_1297 field_18247;

    @ModifyVariable(method = "method_18736(Lnet/minecraft/class_3222;)V", at = @At(value = "STORE", ordinal = 0), ordinal = 1)
    private double bypassMeteoriteDistanceCheck(double actualSquaredDistance) {
        if (this.field_18247 instanceof MeteoriteEntity) {
            return 0.0;
        }
        return actualSquaredDistance;
    }
}
