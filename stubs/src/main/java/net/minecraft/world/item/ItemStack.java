package net.minecraft.world.item;

import net.minecraft.class_1799;

/**
 * Stand-in for Minecraft's ItemStack; its members live in {@link class_1799}.
 */
public class ItemStack extends class_1799 {
    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        super(item, count);
    }

    public boolean isEmpty() {
        return method_7960();
    }

    public Item getItem() {
        return (Item) item;
    }

    public int getCount() {
        return method_7947();
    }
}
