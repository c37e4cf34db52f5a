package net.minecraft.world.level.block.state;

import net.minecraft.class_2680;
import net.minecraft.world.level.block.Block;

/**
 * Stand-in for Minecraft's BlockState; its members live in {@link class_2680}.
 */
public class BlockState extends class_2680 {
    public BlockState(Block block) {
        super(block);
    }

    public boolean isAir() {
        return method_26215();
    }

    public Block getBlock() {
        return (Block) block;
    }
}
