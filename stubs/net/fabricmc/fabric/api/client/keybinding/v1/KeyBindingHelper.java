package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

/**
 * Stand-in for Fabric API's KeyBindingHelper: the mods' key bindings, as the controls list them.
 */
public final class KeyBindingHelper {
    private static final List<class_304> keyBindings = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        keyBindings.add(keyBinding);
        return keyBinding;
    }

    /**
     * For the host: the bindings registered, in order.
     */
    public static List<class_304> keyBindings() {
        return List.copyOf(keyBindings);
    }
}
