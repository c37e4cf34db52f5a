package net.minecraft;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Stand-in for Minecraft's Inventory: slots of counted stacks and the selected hotbar slot.
 */
public class class_1661 {
    private final class_1799[] slots = new class_1799[36];
    public int selected;

    public class_1661() {
        for (int i = 0; i < slots.length; i++) slots[i] = new ItemStack(Items.AIR, 0);
    }

    public int method_5439() {
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    public void setItem(int slot, class_1799 stack) {
        slots[slot] = stack;
    }
}
