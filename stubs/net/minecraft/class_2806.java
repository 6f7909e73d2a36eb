/* Stand-in for Minecraft's ChunkStatus. */
package net.minecraft;

public enum class_2806 {
    field_12803
}
