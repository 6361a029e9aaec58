package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's KeyBinding: counts the presses of its key until they are read.
 */
public class class_304 {
    private static final List<class_304> bindings = new ArrayList<>();

    /**
     * For the host: what the binding is called, its key code and its category.
     */
    public final String translationKey;
    public final int code;
    public final String category;

    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
        bindings.add(this);
    }

    /**
     * True once for each press counted, then false.
     */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /**
     * For the host: a press of the key counts once for every binding on it.
     */
    public static void onKeyPressed(int code) {
        for (class_304 binding : bindings) {
            if (binding.code == code) {
                binding.timesPressed++;
            }
        }
    }
}
