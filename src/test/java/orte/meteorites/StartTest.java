package orte.meteorites;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void loadedThroughTheLauncher() throws Exception {
        assertSame(Launcher.boot(), getClass().getClassLoader());
        assertTrue(class_7923.field_41175.entries.containsKey(net.minecraft.class_2960.method_60655("meteorites", "molten_meteorite_block")));
    }
}
