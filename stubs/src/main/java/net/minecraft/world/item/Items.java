package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Stand-in for Minecraft's Items: the items that are no block's (block items come with their blocks).
 */
public final class Items {
    public static final Item AIR = register("air");
    public static final Item STICK = register("stick");

    private Items() {}

    private static Item register(String path) {
        return BuiltInRegistries.ITEM.register(Identifier.fromNamespaceAndPath("minecraft", path), new Item());
    }
}
