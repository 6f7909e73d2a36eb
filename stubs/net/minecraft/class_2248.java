/* Stand-in for Minecraft's Block. As in the game, a block needs its key in its settings. */
package net.minecraft;

import java.util.Objects;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        Objects.requireNonNull(settings.key, "Block id not set");
        this.defaultState = new class_2680(this);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
    }
}
