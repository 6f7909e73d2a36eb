/*
 * Replaces the first method_6059 check inside class_1309's method_64397. The replacement reports
 * the field_5918 effect as absent for a player hit by a damage source in the field_42246 tag while
 * that player stands on or mines a meteorite block. Every other effect, damage source or entity
 * goes to the unmodified method_6059 call. The mining state comes from MeteoriteIgnitionManager,
 * which ServerPlayerInteractionManagerMixin notifies through onMining.
 */
package orte.meteorites.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.minecraft.class_8103;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import orte.meteorites.block.BaseMeteoriteBlock;
import orte.meteorites.block.MeteoriteIgnitionManager;

/**
 * Prevents fire resistance from protecting players against fire damage while
 * they stand on or mine meteorite blocks.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityFireResistanceMixin {

    /**
     * ordinal = 0 redirects only the first method_6059 call in method_64397, and later calls keep
     * their original behaviour; the trailing world, source and amount parameters receive the
     * target method's own arguments so the source can be inspected.
     */
    @Redirect(
        method = "method_64397",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_1309;method_6059(Lnet/minecraft/class_6880;)Z",
            ordinal = 0
        )
    )
    private boolean redirectFireResistanceCheck(class_1309 entity, class_6880<class_1291> effect,
                                                class_3218 world, class_1282 source, float amount) {
        // Each early return delegates to the original method_6059, so the override only applies
        // when all three hold: the effect is field_5918, the source carries field_42246, and the
        // entity is a player.
        if (!effect.method_55838(class_1294.field_5918)) {
            return entity.method_6059(effect);
        }

        if (!source.method_48789(class_8103.field_42246)) {
            return entity.method_6059(effect);
        }

        if (entity instanceof class_1657 player) {
            boolean standingOnMeteoriteBlock = isStandingOnMeteoriteBlock(player);
            boolean miningMeteoriteBlock = MeteoriteIgnitionManager.isMiningMeteoriteBlock(player);

            if (standingOnMeteoriteBlock || miningMeteoriteBlock) {
                // Returning false makes this single check report the effect as absent even though
                // the player still has it; the effect itself is not removed.
                return false;
            }
        }

        return entity.method_6059(effect);
    }

    @Unique
    private boolean isStandingOnMeteoriteBlock(class_1657 player) {
        // Only the block's class is compared, so every subclass of BaseMeteoriteBlock counts and
        // block state properties are ignored.
        return player.method_73183().method_8320(player.method_24515().method_10074()).method_26204() instanceof BaseMeteoriteBlock;
    }
}
