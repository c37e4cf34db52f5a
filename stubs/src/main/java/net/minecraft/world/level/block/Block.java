package net.minecraft.world.level.block;

import net.minecraft.class_2248;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for Minecraft's Block; its members live in {@link class_2248}.
 */
public class Block extends class_2248 {
    Block(float destroyTime, boolean air, Item item) {
        super(destroyTime, air);
        this.defaultState = new BlockState(this);
        this.item = item != null ? item : new BlockItem(this);
    }

    public BlockState defaultBlockState() {
        return (BlockState) method_9564();
    }

    public Item asItem() {
        return (Item) method_8389();
    }

    /** The block that the item places, or air for an item that places none. */
    public static Block byItem(Item item) {
        return item instanceof BlockItem blockItem ? blockItem.getBlock() : Blocks.AIR;
    }
}
