/* Stand-in for Minecraft's PlayerEntity: its mining speed is the bare hand's unless set. */
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    public float miningSpeed = 1f;

    protected class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    public float method_7351(class_2680 state) {
        return miningSpeed;
    }
}
