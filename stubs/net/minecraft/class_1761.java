/* Stand-in for Minecraft's ItemGroup: a creative tab's entries. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1761 {
    public final List<class_1935> entries = new ArrayList<>();

    public interface class_7704 {
        void method_45421(class_1935 item);
    }
}
