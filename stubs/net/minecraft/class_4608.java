/* Stand-in for Minecraft's OverlayTexture: the default overlay, u 0 and v 10. */
package net.minecraft;

public class class_4608 {
    public static final int field_21444 = 10 << 16;
}
