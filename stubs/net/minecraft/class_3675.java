package net.minecraft;

/**
 * Stand-in for Minecraft's InputUtil: the kinds of key.
 */
public class class_3675 {
    /**
     * Type; KEYSYM is a keyboard key.
     */
    public enum class_307 {
        field_1668
    }
}
