package net.minecraft;

import java.util.Set;

/**
 * Stand-in for Minecraft's Registry: here it keeps the ids registered, in order.
 */
public interface class_2378<T> {
    /**
     * getIds.
     */
    Set<class_2960> method_10235();

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.method_10235().add(id);
        return entry;
    }
}
