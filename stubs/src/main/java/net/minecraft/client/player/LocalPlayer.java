package net.minecraft.client.player;

import net.minecraft.class_3222;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Stand-in for Minecraft's LocalPlayer: the player on the client, kept in step with its server player
 * (same inventory, game mode and place), and the one that shows messages.
 */
public class LocalPlayer extends Player {
    private final class_3222 synced;

    public LocalPlayer(class_3222 synced) {
        super(synced.method_31548(), synced.getX(), synced.getY(), synced.getZ());
        this.synced = synced;
    }

    @Override
    public boolean isSpectator() {
        return synced.method_7325();
    }

    @Override
    public void sendOverlayMessage(Component message) {
        Minecraft.getInstance().gui.show("overlay", message);
    }

    @Override
    public void sendSystemMessage(Component message) {
        Minecraft.getInstance().gui.show("chat", message);
    }
}
