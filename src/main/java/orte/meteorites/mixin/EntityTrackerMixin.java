/*
 * Hooks the start of method_18756 on class_3231 and, when the wrapped field_14049 entity is a
 * MeteoriteEntity, sets its field_6007 flag to true before the original body runs.
 */
package orte.meteorites.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_3231;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import orte.meteorites.entity.MeteoriteEntity;

/**
 * Forces meteorite entities to send velocity updates.
 */
@Mixin(class_3231.class)
public class EntityTrackerMixin {

    @Shadow
    @Final
    private class_1297 field_14049;

    @Inject(method = "method_18756", at = @At("HEAD"))
    private void forceMeteoriteUpdates(CallbackInfo ci) {
        if (this.field_14049 instanceof MeteoriteEntity) {
            // The flag is set again on every call rather than once, so if anything clears it
            // between calls, the next call restores it.
            this.field_14049.field_6007 = true;
        }
    }
}
