package net.minecraft;

/**
 * Stand-in for Minecraft's PositionedSoundInstance.
 */
public class class_1109 implements class_1113 {
    private final class_2960 id;

    private class_1109(class_3414 sound) {
        this.id = sound.method_14833();
    }

    /**
     * Pitch, volume ignored here, unlike the game.
     */
    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
        return new class_1109(sound);
    }

    @Override
    public class_2960 method_4775() {
        return id;
    }
}
