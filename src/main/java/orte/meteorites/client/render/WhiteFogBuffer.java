package orte.meteorites.client.render;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.buffers.Std140Builder;
import com.mojang.blaze3d.systems.RenderSystem;

import java.nio.ByteBuffer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_758;

import org.joml.Vector4f;
import org.lwjgl.system.MemoryStack;

/**
 * Provides a lazily created fog buffer with white fog color and all fog distances
 * pushed to Float.MAX_VALUE.
 */
@Environment(EnvType.CLIENT)
public class WhiteFogBuffer {
    private static GpuBuffer whiteFogBuffer = null;
    private static GpuBufferSlice whiteFogSlice = null;

    /**
     * Gets the white fog buffer slice for rendering.
     * 
     * @return GpuBufferSlice containing white fog settings
     */
    public static GpuBufferSlice getSlice() {
        if (whiteFogSlice == null) {
            whiteFogSlice = getBuffer().slice(0, class_758.field_60096);
        }
        return whiteFogSlice;
    }
    
    private static GpuBuffer getBuffer() {
        if (whiteFogBuffer == null) {
            whiteFogBuffer = create();
        }
        return whiteFogBuffer;
    }
    
    private static GpuBuffer create() {
        try (MemoryStack memoryStack = MemoryStack.stackPush()) {
            ByteBuffer byteBuffer = memoryStack.malloc(class_758.field_60096);
            byteBuffer.position(0);
            
            // White fog color (RGBA all 1.0 = pure white), followed by six fog distances
            Std140Builder.intoBuffer(byteBuffer)
                .putVec4(new Vector4f(1.0f, 1.0f, 1.0f, 1.0f))
                .putFloat(Float.MAX_VALUE)
                .putFloat(Float.MAX_VALUE)
                .putFloat(Float.MAX_VALUE)
                .putFloat(Float.MAX_VALUE)
                .putFloat(Float.MAX_VALUE)
                .putFloat(Float.MAX_VALUE);
            
            return RenderSystem.getDevice().createBuffer(() -> "Meteorite White Fog", 128, byteBuffer.flip());
        }
    }
}
