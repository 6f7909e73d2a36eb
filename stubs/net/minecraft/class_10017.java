/* Stand-in for Minecraft's EntityRenderState. */
package net.minecraft;

public class class_10017 {
    public double x, y, z;
}
