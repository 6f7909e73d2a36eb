/* Stand-in for Minecraft's OrderedRenderCommandQueue: records each block it is handed, with its matrix. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_11659 {
    public final List<Submitted> submitted = new ArrayList<>();

    public void method_73481(class_4587 matrices, class_2680 state, int light, int overlay, int outlineColor) {
        submitted.add(new Submitted(new Matrix4f(matrices.peek()), state, light, overlay));
    }

    public record Submitted(Matrix4f matrix, class_2680 state, int light, int overlay) {
    }
}
