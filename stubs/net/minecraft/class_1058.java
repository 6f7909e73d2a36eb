/* Stand-in for Minecraft's Sprite: the texture it names. */
package net.minecraft;

public record class_1058(String texture) {
}
