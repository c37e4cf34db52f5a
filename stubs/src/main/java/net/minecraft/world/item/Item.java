package net.minecraft.world.item;

import net.minecraft.class_1792;

/**
 * Stand-in for Minecraft's Item.
 */
public class Item extends class_1792 {
}
