/*
 * Middle stage: fire duration 5 and hardness 35. Five nearby blue ice blocks cool it into the
 * cooled block.
 */
package orte.meteorites.block;

import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class PartiallyCooledMeteoriteBlock extends BaseMeteoriteBlock {
    public PartiallyCooledMeteoriteBlock(class_4970.class_2251 settings) {
        super(settings, 5, 35f, 5);
    }

    @Override
    protected class_2680 getNextCoolingState() {
        return ModBlocks.COOLED_METEORITE_BLOCK.method_9564();
    }
}
