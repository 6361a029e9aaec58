package net.minecraft;

/**
 * Stand-in for Minecraft's LivingEntity.
 */
public class class_1309 extends class_1297 {
    public class_1309(String name) {
        super(name);
    }
}
