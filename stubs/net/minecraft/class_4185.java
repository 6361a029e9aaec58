package net.minecraft;

/**
 * Stand-in for Minecraft's ButtonWidget: a label at a place, and what a press does.
 */
public class class_4185 implements class_364 {
    private final class_2561 message;
    private final int x;
    private final int y;
    private final class_4241 onPress;

    protected class_4185(int x, int y, class_2561 message, class_4241 onPress) {
        this.x = x;
        this.y = y;
        this.message = message;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public void method_25306() {
        onPress.onPress(this);
    }

    public class_2561 method_25369() {
        return message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    /**
     * Builder.
     */
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;

        public class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /**
         * Width and height are dropped here; the game's button keeps both.
         */
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, message, onPress);
        }
    }

    /**
     * PressAction.
     */
    public interface class_4241 {
        void onPress(class_4185 button);
    }
}
