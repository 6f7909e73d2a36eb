package orte.meteorites.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Manages the white sky flash effect started by a flash packet.
 * 
 * <p>The effect consists of 3 phases:
 * <ul>
 *   <li>Phase 1 (0.0s-0.5s): Quick transition to white</li>
 *   <li>Phase 2 (0.5s-1.0s): Solid white hold</li>
 *   <li>Phase 3 (1.0s-4.0s): Gradual fade from white to transparent</li>
 * </ul>
 */
@Environment(EnvType.CLIENT)
public class SkyFlashManager {
    
    private static long flashStartTime = 0;
    private static boolean isFlashing = false;
    
    // Timing constants (in milliseconds)
    private static final long FADE_IN_TIME = 500;
    private static final long HOLD_TIME = 500;
    private static final long FADE_OUT_TIME = 3000;
    private static final long FLASH_DURATION = FADE_IN_TIME + HOLD_TIME + FADE_OUT_TIME;
    
    /**
     * Starts the flash effect. Called when the packet is received.
     */
    public static void startFlash() {
        flashStartTime = System.currentTimeMillis();
        isFlashing = true;
    }
    
    /**
     * Gets the current alpha value for the flash effect.
     * 
     * @return Alpha value from 0.0 (no flash) to 1.0 (full white flash)
     */
    public static float getFlashAlpha() {
        if (!isFlashing) {
            return 0.0f;
        }
        
        long elapsed = System.currentTimeMillis() - flashStartTime;
        
        if (elapsed > FLASH_DURATION) {
            isFlashing = false;
            return 0.0f;
        }
        
        if (elapsed < FADE_IN_TIME) {
            // Phase 1: Quick transition to white
            return (float) elapsed / FADE_IN_TIME;
        } else if (elapsed < FADE_IN_TIME + HOLD_TIME) {
            // Phase 2: Solid white hold
            return 1.0f;
        } else {
            // Phase 3: Gradual fade from white to transparent
            long fadeOutElapsed = elapsed - FADE_IN_TIME - HOLD_TIME;
            return 1.0f - ((float) fadeOutElapsed / FADE_OUT_TIME);
        }
    }
    
    /**
     * Checks if the flash effect is currently active.
     * 
     * @return true if flashing, false otherwise
     */
    public static boolean isFlashing() {
        return isFlashing;
    }
}
