package net.minecraft;

/**
 * Stand-in for Minecraft's SoundInstance: what the sound manager plays and stops.
 */
public interface class_1113 {
    /**
     * getId: the sound event played.
     */
    class_2960 method_4775();
}
