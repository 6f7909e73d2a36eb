/* Stand-in for Minecraft's TagKey: a tag as a plain set of its members. */
package net.minecraft;

import java.util.HashSet;

public class class_6862<T> extends HashSet<T> {
}
