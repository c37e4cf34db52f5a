package net.minecraft;

/**
 * Stand-in for Minecraft's Item under its intermediary name.
 */
public class class_1792 {
}
