package net.minecraft.client.server;

import net.minecraft.class_1661;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Stand-in for Minecraft's integrated server: its level and the one player on it.
 */
public class IntegratedServer {
    public final class_3218 level = new class_3218();
    public final class_3222 player;

    public IntegratedServer(double x, double y, double z) {
        player = new class_3222(level, new class_1661(), x, y, z);
    }
}
