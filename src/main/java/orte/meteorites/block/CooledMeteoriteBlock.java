/*
 * Final stage: fire duration 2 and hardness 25. Seven nearby blue ice blocks turn it into
 * class_2246.field_33508's default state.
 */
package orte.meteorites.block;

import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class CooledMeteoriteBlock extends BaseMeteoriteBlock {
    public CooledMeteoriteBlock(class_4970.class_2251 settings) {
        super(settings, 2, 25f, 7);
    }

    @Override
    protected class_2680 getNextCoolingState() {
        return class_2246.field_33508.method_9564();
    }
}
