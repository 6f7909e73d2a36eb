package orte.meteorites.client.render;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_765;
import net.minecraft.class_7833;
import net.minecraft.class_897;

import orte.meteorites.block.ModBlocks;
import orte.meteorites.entity.MeteoriteEntity;

/**
 * Custom renderer for meteorite entities, drawing a rotating structure of molten meteorite blocks.
 */
@Environment(EnvType.CLIENT)
public class MeteoriteEntityRenderer extends class_897<MeteoriteEntity, MeteoriteEntityRenderer.MeteoriteRenderState> {

    public MeteoriteEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        this.field_4673 = 0.0F;
    }

    @Override
    protected boolean method_62406(MeteoriteEntity entity) {
        return false;
    }

    @Override
    public MeteoriteRenderState method_55269() {
        return new MeteoriteRenderState();
    }

    @Override
    public void method_62354(MeteoriteEntity entity, MeteoriteRenderState state, float tickDelta) {
        super.method_62354(entity, state, tickDelta);
        state.rotation = entity.getRotation();
        state.tickDelta = tickDelta;
    }

    /**
     * {@inheritDoc}
     * 
     * <p>This method is called to render the meteorite entity. It uses queue.method_73481
     * to render each block part of the meteorite with rotation applied.
     */
    @Override
    public void method_3936(MeteoriteRenderState state, class_4587 matrices,
                            class_11659 queue, class_12075 cameraState) {
        // Use the white fog buffer for the block models
        RenderSystem.setShaderFog(WhiteFogBuffer.getSlice());
        
        matrices.method_22903();
        
        // Apply full 3-axis rotation based on entity's rotation
        float rotation = state.rotation + state.tickDelta * 10.0F;
        matrices.method_22907(class_7833.field_40714.rotationDegrees(rotation));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(rotation));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(rotation * 0.7F));
        
        // Center the structure on the entity
        matrices.method_22904(-1.5, -1.5, -1.5);
        
        // Render each block part with full light for luminosity
        for (int[] offset : MeteoriteEntity.getStructureOffsets()) {
            matrices.method_22903();
            matrices.method_46416(offset[0], offset[1], offset[2]);
            
            queue.method_73481(
                    matrices,
                    ModBlocks.MOLTEN_METEORITE_BLOCK.method_9564(),
                    class_765.field_32767,
                    class_4608.field_21444,
                    0
            );
            
            matrices.method_22909();
        }
        
        matrices.method_22909();
    }

    @Environment(EnvType.CLIENT)
    public static class MeteoriteRenderState extends class_10017 {
        public float rotation;
        public float tickDelta;
    }
}
