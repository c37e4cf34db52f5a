package net.minecraft;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

/**
 * Stand-in for Minecraft's BuiltInRegistries under its intermediary name: the very registries.
 */
public final class class_7923 {
    public static final Registry<Block> field_41175 = BuiltInRegistries.BLOCK;

    private class_7923() {}
}
