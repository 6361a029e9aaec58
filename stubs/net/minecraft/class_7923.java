package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Minecraft's Registries: the sound event registry.
 */
public class class_7923 {
    private static final Set<class_2960> SOUND_EVENT_IDS = new LinkedHashSet<>();

    public static final class_2378<class_3414> field_41172 = () -> SOUND_EVENT_IDS;
}
