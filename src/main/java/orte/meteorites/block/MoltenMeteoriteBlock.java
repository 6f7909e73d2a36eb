/*
 * First stage: fire duration 8 and hardness 45. Three nearby blue ice blocks cool it into the
 * partially cooled block.
 */
package orte.meteorites.block;

import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class MoltenMeteoriteBlock extends BaseMeteoriteBlock {
    public MoltenMeteoriteBlock(class_4970.class_2251 settings) {
        super(settings, 8, 45f, 3);
    }

    @Override
    protected class_2680 getNextCoolingState() {
        return ModBlocks.PARTIALLY_COOLED_METEORITE_BLOCK.method_9564();
    }
}
