/*
 * Shared behaviour for the three meteorite stages. Entities on the block get the stage's fire
 * duration, and the break rate is divided by the stage's hardness. On a random tick, a block
 * touched by enough blue ice is replaced by the state its subclass returns from
 * getNextCoolingState. Subclasses supply only the three constructor numbers and that next state.
 */
package orte.meteorites.block;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public abstract class BaseMeteoriteBlock extends class_2248 {

    private final int fireDuration;

    private final float miningHardness;

    private final int requiredBlueIce;

    public BaseMeteoriteBlock(class_4970.class_2251 settings, int fireDuration, float miningHardness, int requiredBlueIce) {
        super(settings);
        this.fireDuration = fireDuration;
        this.miningHardness = miningHardness;
        this.requiredBlueIce = requiredBlueIce;
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        entity.method_5639(fireDuration);
        super.method_9591(world, pos, state, entity);
    }

    /**
     * Two divisors apply. With a player speed of 8 on the molten stage (hardness 45), the rate is
     * 8 / 45 / 30 ≈ 0.0059. A speed of 1 gives 1 / 45 / 100 ≈ 0.0002.
     */
    public float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {
        float playerSpeed = player.method_7351(state);
        if (playerSpeed > 1.0f) {
            return playerSpeed / miningHardness / 30.0f;
        } else {
            return playerSpeed / miningHardness / 100.0f;
        }
    }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // The stage advances only when at least requiredBlueIce matching blocks are counted. A
        // null next state leaves the block unchanged.
        if (countBlueIceAround(world, pos) >= requiredBlueIce) {
            class_2680 nextState = getNextCoolingState();
            if (nextState != null) {
                world.method_8501(pos, nextState);
            }
        }
    }

    protected abstract class_2680 getNextCoolingState();

    private int countBlueIceAround(class_1937 world, class_2338 pos) {
        int count = 0;
        // Walks the 3×3×3 box that includes the block itself, so at most its 26 neighbours can
        // count.
        for (class_2338 offset : class_2338.method_10097(pos.method_10069(-1, -1, -1), pos.method_10069(1, 1, 1))) {
            if (world.method_8320(offset).method_27852(class_2246.field_10384)) {
                count++;
            }
        }
        return count;
    }
}
