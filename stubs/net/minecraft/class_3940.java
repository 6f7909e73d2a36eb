/* Stand-in for Minecraft's BillboardParticle and its RenderType. */
package net.minecraft;

public abstract class class_3940 extends class_703 {
    public final class_1058 sprite;
    public float field_62636 = 1f;

    protected class_3940(class_638 world, double x, double y, double z, class_1058 sprite) {
        super(world, x, y, z);
        this.sprite = sprite;
    }

    protected abstract class_11941 method_74255();

    public record class_11941(boolean translucent, String textureAtlasLocation) {
        public static final class_11941 field_62641 = new class_11941(true, "minecraft:textures/atlas/particles.png");
    }
}
