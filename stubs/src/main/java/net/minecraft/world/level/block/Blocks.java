/*
 * Registers a few blocks under minecraft ids, and also registers each block's item under the same
 * id unless it is Items.AIR, unlike Minecraft, which registers block items in Items.
 */
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * Stand-in for Minecraft's Blocks: a handful of blocks, each registered with its item.
 */
public final class Blocks {
    public static final Block AIR = register("air", new Block(0F, true, Items.AIR));
    public static final Block CAVE_AIR = register("cave_air", new Block(0F, true, Items.AIR));
    public static final Block VOID_AIR = register("void_air", new Block(0F, true, Items.AIR));
    public static final Block STONE = register("stone", new Block(1.5F, false, null));
    public static final Block DIRT = register("dirt", new Block(0.5F, false, null));
    public static final Block COBBLESTONE = register("cobblestone", new Block(2F, false, null));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(2F, false, null));
    public static final Block GLASS = register("glass", new Block(0.3F, false, null));
    public static final Block BEDROCK = register("bedrock", new Block(-1F, false, null));

    private Blocks() {}

    private static Block register(String path, Block block) {
        Identifier id = Identifier.fromNamespaceAndPath("minecraft", path);
        Item item = block.asItem();
        if (item != Items.AIR) BuiltInRegistries.ITEM.register(id, item);
        return BuiltInRegistries.BLOCK.register(id, block);
    }
}
