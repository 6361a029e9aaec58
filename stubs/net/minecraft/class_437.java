package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's Screen: its title, size and children. It draws only its background.
 */
public abstract class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public final void method_25423(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    /**
     * children.
     */
    public List<? extends class_364> method_25396() {
        return children;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    /**
     * As in the game, render draws the background first; the children draw nothing here.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
    }

    /**
     * The game blurs and darkens what lies behind the screen; here the context records it.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.drawn.add("background");
    }

    public boolean method_25421() {
        return true;
    }
}
