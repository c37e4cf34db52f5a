package net.minecraft.world.entity.player;

import net.minecraft.class_1661;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's Player: where the player stands and what it carries.
 */
public abstract class Player {
    protected final class_1661 inventory;
    protected final double x;
    protected final double y;
    protected final double z;

    protected Player(class_1661 inventory, double x, double y, double z) {
        this.inventory = inventory;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public abstract boolean isSpectator();

    public ItemStack getMainHandItem() {
        return (ItemStack) inventory.method_5438(inventory.selected);
    }

    /** Shown to the player above the hotbar; only a client player shows anything. */
    public void sendOverlayMessage(Component message) {
    }

    /** Shown to the player in chat; only a client player shows anything. */
    public void sendSystemMessage(Component message) {
    }
}
