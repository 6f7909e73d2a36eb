/* Stand-in for Minecraft's SkyRendering: records the sky colour it draws. */
package net.minecraft;

public class class_9975 {
    public float[] drawn;

    public void method_62302(float red, float green, float blue) {
        drawn = new float[] {red, green, blue};
    }
}
