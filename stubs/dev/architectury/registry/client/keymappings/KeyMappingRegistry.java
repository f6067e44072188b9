// Stand-in for Architectury API (host, not rebuilt): keeps registered key mappings so the host can press them.
package dev.architectury.registry.client.keymappings;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;

public final class KeyMappingRegistry {
    private static final List<KeyMapping> MAPPINGS = new ArrayList<>();

    public static void register(KeyMapping mapping) {
        MAPPINGS.add(mapping);
    }

    /** Host: a press of the physical key clicks every mapping bound to it. */
    public static void press(int key) {
        for (KeyMapping mapping : MAPPINGS) {
            if (mapping.key == key) {
                mapping.click();
            }
        }
    }

    public static void clear() {
        MAPPINGS.clear();
    }
}
