package net.minecraft;

import java.util.List;

/**
 * Stand-in for Minecraft's BipedEntityModel: head, hat, body, arms and legs, and the game's own
 * pose for them.
 */
public class class_572<T extends class_1309> {
    public final class_630 field_3398;
    public final class_630 field_3394;
    public final class_630 field_3391;
    public final class_630 field_3401;
    public final class_630 field_27433;
    public final class_630 field_3392;
    public final class_630 field_3397;

    public class_572(class_630 root) {
        field_3398 = root.method_32086("head");
        field_3394 = root.method_32086("hat");
        field_3391 = root.method_32086("body");
        field_3401 = root.method_32086("right_arm");
        field_27433 = root.method_32086("left_arm");
        field_3392 = root.method_32086("right_leg");
        field_3397 = root.method_32086("left_leg");
        rest();
    }

    /**
     * The game's own pose: the head looks by headYaw and headPitch (degrees), and the arms and
     * legs swing with limbAngle, as far as limbDistance.
     */
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        rest();
        field_3398.field_3675 = (float) Math.toRadians(headYaw);
        field_3398.field_3654 = (float) Math.toRadians(headPitch);
        float swing = (float) Math.sin(limbAngle) * limbDistance;
        field_3401.field_3654 = swing;
        field_27433.field_3654 = -swing;
        field_3392.field_3654 = -swing;
        field_3397.field_3654 = swing;
        field_3394.method_17138(field_3398);
    }

    /**
     * No angles; pivots in their resting places: head and body at 0, arms at 2, legs at 12.
     */
    private void rest() {
        for (class_630 part : List.of(field_3398, field_3391, field_3401, field_27433, field_3392, field_3397)) {
            part.field_3654 = 0;
            part.field_3675 = 0;
            part.field_3674 = 0;
            part.field_3656 = 0;
            part.field_3655 = 0;
        }
        field_3401.field_3656 = 2;
        field_27433.field_3656 = 2;
        field_3392.field_3656 = 12;
        field_3397.field_3656 = 12;
    }
}
