package orte.meteorites.client;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Manages the camera shake started by a shake packet.
 * 
 * <p>Each client tick the previous offset is taken back from the player's view and a new random
 * yaw and pitch offset is applied, scaled by the intensity and fading to nothing over the
 * duration, so the view ends where it started.
 */
@Environment(EnvType.CLIENT)
public class CameraShakeManager {
    
    private static final Random RANDOM = new Random();
    
    private static float intensity = 0.0f;
    private static int durationTicks = 0;
    private static int remainingTicks = 0;
    private static float yawOffset = 0.0f;
    private static float pitchOffset = 0.0f;
    
    /**
     * Starts the shake effect. Called when the packet is received.
     */
    public static void startShake(float intensity, int durationTicks) {
        CameraShakeManager.intensity = intensity;
        CameraShakeManager.durationTicks = durationTicks;
        CameraShakeManager.remainingTicks = durationTicks;
    }
    
    /**
     * Advances the shake by one client tick.
     */
    public static void tick() {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null || (remainingTicks <= 0 && yawOffset == 0.0f && pitchOffset == 0.0f)) {
            return;
        }
        
        // Take back the previous offset
        player.method_36456(player.method_36454() - yawOffset);
        player.method_36457(player.method_36455() - pitchOffset);
        
        yawOffset = 0.0f;
        pitchOffset = 0.0f;
        if (remainingTicks > 0) {
            remainingTicks--;
            float strength = intensity * remainingTicks / durationTicks;
            yawOffset = (RANDOM.nextFloat() * 2.0f - 1.0f) * strength;
            pitchOffset = (RANDOM.nextFloat() * 2.0f - 1.0f) * strength;
            player.method_36456(player.method_36454() + yawOffset);
            player.method_36457(player.method_36455() + pitchOffset);
        }
    }
}
