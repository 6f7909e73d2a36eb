/* Stand-in for Minecraft's RegistryEntry: a holder of one value. */
package net.minecraft;

public class class_6880<T> {
    public final T value;

    public class_6880(T value) {
        this.value = value;
    }

    public boolean method_55838(class_6880<T> other) {
        return this == other;
    }
}
