package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's ModelPart: a part's angles and pivot, and its named children.
 */
public class class_630 {
    public float field_3654;
    public float field_3675;
    public float field_3674;
    public float field_3656;
    public float field_3655;

    private final Map<String, class_630> children = new HashMap<>();

    /**
     * getChild. Here a part makes the child on first use, so models built on one root share it.
     */
    public class_630 method_32086(String name) {
        return children.computeIfAbsent(name, key -> new class_630());
    }

    public void method_17138(class_630 part) {
        field_3654 = part.field_3654;
        field_3675 = part.field_3675;
        field_3674 = part.field_3674;
        field_3656 = part.field_3656;
        field_3655 = part.field_3655;
    }
}
