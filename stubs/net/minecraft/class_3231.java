/* Stand-in for Minecraft's EntityTrackerEntry: sends a marked velocity to the tracking players. */
package net.minecraft;

import java.util.Set;

public class class_3231 {
    private final class_1297 field_14049;
    private final Set<class_3222> listeners;

    class_3231(class_1297 entity, Set<class_3222> listeners) {
        this.field_14049 = entity;
        this.listeners = listeners;
    }

    /**
     * Only the velocity is sent; Minecraft's entry also syncs position, rotation and tracked data.
     */
    public void method_18756() {
        if (field_14049.field_6007) {
            for (class_3222 player : listeners) {
                player.field_13987.method_14364(new class_2743(field_14049, field_14049.method_18798()));
            }
            field_14049.field_6007 = false;
        }
    }
}
