/* Stand-in for Minecraft's ServerPlayerInteractionManager: mining progress each tick, breaking at 1. */
package net.minecraft;

public class class_3225 {
    protected class_3218 field_14007;
    protected final class_3222 field_14008;
    private class_2338 miningPos;
    private int startTime;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
        this.field_14007 = (class_3218) player.method_73183();
    }

    public void startMining(class_2338 pos) {
        miningPos = pos;
        startTime = (int) field_14007.method_8510();
    }

    public void stopMining() {
        miningPos = null;
    }

    void tick() {
        if (miningPos == null) return;
        class_2680 state = field_14007.method_8320(miningPos);
        if (state.method_26215()) {
            miningPos = null;
        } else if (method_21716(state, miningPos, startTime) >= 1f) {
            field_14007.method_22352(miningPos, true);
            miningPos = null;
        }
    }

    public float method_21716(class_2680 state, class_2338 pos, int failedStartMiningTime) {
        // Counts in world time here, where Minecraft counts the manager's own tick counter.
        int ticks = (int) field_14007.method_8510() - failedStartMiningTime;
        return state.calcBlockBreakingDelta(field_14008, field_14007, pos) * (ticks + 1);
    }
}
