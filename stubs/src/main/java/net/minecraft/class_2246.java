package net.minecraft;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Stand-in for Minecraft's Blocks under its intermediary name: the very objects of {@link Blocks}.
 */
public final class class_2246 {
    public static final Block field_10124 = Blocks.AIR;
    public static final Block field_10543 = Blocks.CAVE_AIR;
    public static final Block field_10243 = Blocks.VOID_AIR;

    private class_2246() {}
}
