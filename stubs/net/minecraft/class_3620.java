/* Stand-in for Minecraft's MapColor. */
package net.minecraft;

public enum class_3620 {
    field_15978, field_16009, field_16023
}
