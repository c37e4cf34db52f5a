package net.minecraft;

import net.minecraft.world.item.Items;

/**
 * Stand-in for Minecraft's ItemStack under its intermediary name: an item and how many of it.
 */
public class class_1799 {
    protected final class_1792 item;
    protected int count;

    protected class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == Items.AIR || count <= 0;
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    public int method_7947() {
        return count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }
}
