/* Stand-in for Minecraft's ServerPlayNetworkHandler: records each packet and hands it to the player's client. */
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class class_3244 {
    public final List<Object> sent = new ArrayList<>();
    public final Set<class_1297> tracked = new LinkedHashSet<>();
    public class_310 client;

    public void method_14364(Object packet) {
        sent.add(packet);
        if (client != null) client.receive(packet);
    }
}
