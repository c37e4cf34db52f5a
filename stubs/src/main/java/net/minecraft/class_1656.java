package net.minecraft;

/**
 * Stand-in for Minecraft's Abilities: whether blocks are placed without using items up.
 */
public class class_1656 {
    public boolean field_7477;
}
