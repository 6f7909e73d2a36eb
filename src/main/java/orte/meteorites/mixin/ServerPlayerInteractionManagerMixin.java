/*
 * At the start of each method_21716 call on class_3225, checks the block state being mined. For
 * meteorite blocks, it passes the world, the player and the block position to
 * MeteoriteIgnitionManager.onMining. The hook never cancels the call or changes its return value,
 * so the original computation runs unchanged afterwards.
 */
package orte.meteorites.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import orte.meteorites.block.MeteoriteIgnitionManager;

/**
 * Notifies the ignition manager while a player keeps mining a meteorite block.
 */
@Mixin(class_3225.class)
public class ServerPlayerInteractionManagerMixin {

    @Shadow
    protected class_3218 field_14007;

    @Final
    @Shadow
    protected class_3222 field_14008;

    @Inject(
        method = "method_21716",
        at = @At("HEAD")
    )
    private void onContinueMining(class_2680 state, class_2338 pos, int failedStartMiningTime, CallbackInfoReturnable<Float> cir) {
        // onMining is called once per method_21716 call, not once per block, so repeated calls for
        // the same pos all reach it.
        if (MeteoriteIgnitionManager.isMeteoriteBlock(state)) {
            MeteoriteIgnitionManager.onMining(
                    this.field_14007,
                    this.field_14008,
                    pos
            );
        }
    }
}
