package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's DrawContext: it records what is drawn where instead of drawing.
 */
public class class_332 {
    /**
     * For the host: each text drawn, with its place and colour.
     */
    public final List<String> drawn = new ArrayList<>();

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        drawn.add(String.format("'%s' centred on x %d, y %d, colour %06X", text.getString(), centerX, y, color));
    }
}
