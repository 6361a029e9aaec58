package net.minecraft;

/**
 * Stand-in for Minecraft's TextRenderer: only its type is used.
 */
public class class_327 {
}
