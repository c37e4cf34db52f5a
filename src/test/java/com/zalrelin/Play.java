/*
 * Helpers shared by the tests. start boots a new world and clears every AutoReplaceConfig field
 * the tests touch, and act performs typed actions in order. The other helpers read or set blocks,
 * messages and the selection. seen returns the live message list, so clearing it here makes each
 * test's message indexes count from its own start.
 */
package com.zalrelin;

import java.util.List;

import com.zalrelin.client.config.AutoReplaceConfig;

import net.minecraft.class_3222;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

/**
 * Plays the stand-in host as the player does: a new world with the mod's defaults, then typed actions.
 */
final class Play {
    private Play() {}

    static void start() throws Exception {
        Main.boot();
        // resetSettings keeps the selection, the fill block and the modes, so these are cleared
        // one by one below.
        AutoReplaceConfig.resetSettings();
        AutoReplaceConfig.clearSelection();
        AutoReplaceConfig.fillBlockId = null;
        AutoReplaceConfig.selectionMode = false;
        AutoReplaceConfig.pickFillMode = false;
        AutoReplaceConfig.isMassBreaking = false;
        AutoReplaceConfig.isMassFilling = false;
        seen().clear();
        // Outlasts the break and fill cooldowns of the test before.
        Thread.sleep(310);
    }

    static void act(String... lines) {
        for (String line : lines) Main.perform(line);
    }

    static List<String> seen() {
        return Minecraft.getInstance().gui.messages;
    }

    static void select(int x1, int y1, int z1, int x2, int y2, int z2) {
        AutoReplaceConfig.pos1 = new BlockPos(x1, y1, z1);
        AutoReplaceConfig.pos2 = new BlockPos(x2, y2, z2);
    }

    /**
     * Returns the registry path without its namespace, for example "stone" or "air".
     */
    static String block(int x, int y, int z) {
        return BuiltInRegistries.BLOCK.getKey(Minecraft.getInstance().level.getBlockState(new BlockPos(x, y, z)).getBlock()).getPath();
    }

    /**
     * The loops are inclusive and count upward, so each lower bound must not exceed its upper
     * bound, or no block is set.
     */
    static void setBlocks(Block block, int x1, int y1, int z1, int x2, int y2, int z2) {
        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                for (int z = z1; z <= z2; z++) {
                    Minecraft.getInstance().level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
                }
            }
        }
    }

    /**
     * The integrated server's player, which the tests pass to the handlers' process methods
     * directly.
     */
    static class_3222 serverPlayer() {
        return Minecraft.getInstance().getSingleplayerServer().player;
    }
}
