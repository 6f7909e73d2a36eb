package orte.meteorites.client.mixin;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import orte.meteorites.client.render.WhiteFogBuffer;

/**
 * Mixin that always replaces the fog buffer passed to the world renderer's particle pass
 * with the white fog buffer.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public class WorldRendererFogMixin {

    @ModifyVariable(
        method = "method_62201(Lnet/minecraft/class_9909;Lcom/mojang/blaze3d/buffers/GpuBufferSlice;)V",
        at = @At("HEAD"),
        argsOnly = true
    )
    private GpuBufferSlice meteorites$useWhiteFogForParticles(GpuBufferSlice fogBuffer) {
        return WhiteFogBuffer.getSlice();
    }
}
