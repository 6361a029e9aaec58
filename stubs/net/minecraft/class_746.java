package net.minecraft;

/**
 * Stand-in for Minecraft's ClientPlayerEntity: the local client's player.
 */
public class class_746 extends class_1657 {
    public class_746(String name) {
        super(name);
    }
}
