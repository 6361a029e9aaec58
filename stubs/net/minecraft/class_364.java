package net.minecraft;

/**
 * Stand-in for Minecraft's Element: what a screen's children are.
 */
public interface class_364 {
}
