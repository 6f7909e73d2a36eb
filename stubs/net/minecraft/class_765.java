/* Stand-in for Minecraft's LightmapTextureManager: the full-brightness light, sky and block light 15. */
package net.minecraft;

public class class_765 {
    public static final int field_32767 = 15 << 20 | 15 << 4;
}
