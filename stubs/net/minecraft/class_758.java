/* Stand-in for Minecraft's FogRenderer: the fog uniform's std140 size (a vec4 and six floats). */
package net.minecraft;

public class class_758 {
    public static final int field_60096 = 40;
}
