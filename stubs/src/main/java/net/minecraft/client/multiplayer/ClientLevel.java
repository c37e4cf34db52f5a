package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/**
 * Stand-in for Minecraft's ClientLevel: the client's side of the one world.
 */
public class ClientLevel extends Level {
    public ClientLevel(Level server) {
        super(server, true);
    }
}
