/* Stand-in for Minecraft's FrameGraphBuilder. */
package net.minecraft;

public class class_9909 {
}
