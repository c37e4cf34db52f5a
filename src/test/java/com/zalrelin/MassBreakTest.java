/*
 * Exercises mass breaking in two ways. In the client path, breaking a block inside the selection
 * with auto-break on sends the box to the server. MassBreakHandler.process is also called directly
 * to check the block filter, game modes, size limits, bounds and drops. Each test turns auto-break
 * on after Play.start.
 */
package com.zalrelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.zalrelin.client.config.AutoReplaceConfig;
import com.zalrelin.network.MassBreakPayload;
import com.zalrelin.server.MassBreakHandler;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MassBreakTest {
    @BeforeEach
    void start() throws Exception {
        Play.start();
        AutoReplaceConfig.enabled = true;
    }

    private static int process(BlockPos pos1, BlockPos pos2, BlockPos broken, boolean onlySame, boolean drop, String block) {
        return MassBreakHandler.process(Play.serverPlayer(),
                new MassBreakPayload(pos1, pos2, broken, onlySame, drop, Identifier.parse(block)));
    }

    /**
     * Uses the first corner as the broken block, so that block always lies inside the box.
     */
    private static int process(int x1, int y1, int z1, int x2, int y2, int z2, boolean onlySame, boolean drop, String block) {
        return process(new BlockPos(x1, y1, z1), new BlockPos(x2, y2, z2), new BlockPos(x1, y1, z1), onlySame, drop, block);
    }

    /**
     * True when the client level recorded any drop at the position.
     */
    private static boolean droppedAt(int x, int y, int z) {
        return !Minecraft.getInstance().level.getDrops(new BlockPos(x, y, z)).isEmpty();
    }

    @Test
    void breakingOneBlockBreaksTheBoxThroughTheServer() throws Exception {
        // The 3x2x3 box covers 18 positions; breaking 1,62,1 makes the server report 17, and drops
        // appear at the far corner.
        Play.select(0, 61, 0, 2, 62, 2);
        Play.act("break 1 62 1");
        assertEquals(List.of("overlay: [AutoReplace] Enviando quebra em massa ao servidor...",
                "chat: [AutoReplace] Quebrou 17 blocos", "overlay: [AutoReplace] Quebrou 17 blocos"), Play.seen());
        assertEquals("air", Play.block(0, 61, 0));
        assertTrue(droppedAt(2, 61, 2));
        assertFalse(AutoReplaceConfig.isMassBreaking);

        // Waits out the break cooldown so the second break is sent; its 1x1x2 box reports 1.
        Thread.sleep(310);
        Play.select(4, 62, 4, 4, 62, 5);
        Play.act("break 4 62 4");
        assertEquals("chat: [AutoReplace] Quebrou 1 blocos", Play.seen().get(4));
    }

    @Test
    void onlySameBlockKeepsOthersAndFallsBackToTheBrokenBlock() {
        // With only-same on and dirt named, the 3x2x3 box loses only its 9 dirt blocks at y 62 and
        // the stone at y 61 stays.
        assertEquals(9, process(0, 62, 0, 2, 61, 2, true, false, "minecraft:dirt"));
        assertEquals("stone", Play.block(1, 61, 1));
        // An unknown id falls back to the broken block's type, stone, so the 9 stone blocks at y
        // 61 go.
        assertEquals(9, process(0, 61, 0, 2, 61, 2, true, false, "minecraft:nothing"));
        assertEquals("bedrock", Play.block(1, 60, 1));
        // Naming air breaks nothing, and the dirt at 3,62,3 stays.
        assertEquals(0, process(1, 62, 1, 3, 62, 3, true, false, "minecraft:air"));
        assertEquals("dirt", Play.block(3, 62, 3));
    }

    @Test
    void dropsOnlyInSurvivalWhenAsked() {
        // Only the survival break with drops on leaves items; the creative break still removes its
        // block.
        process(0, 62, 0, 0, 62, 0, false, true, "minecraft:dirt");
        process(1, 62, 0, 1, 62, 0, false, false, "minecraft:dirt");
        Play.act("gamemode creative");
        process(2, 62, 0, 2, 62, 0, false, true, "minecraft:dirt");
        assertTrue(droppedAt(0, 62, 0));
        assertFalse(droppedAt(1, 62, 0));
        assertFalse(droppedAt(2, 62, 0));
        assertEquals("air", Play.block(2, 62, 0));
    }

    @Test
    void refusesModesBoxesAndPositionsOutOfBounds() {
        // Adventure and spectator players are refused before any block is touched.
        Play.act("gamemode adventure");
        assertEquals(0, process(0, 62, 0, 1, 62, 1, false, false, "minecraft:dirt"));
        Play.act("gamemode spectator");
        assertEquals(0, process(0, 62, 0, 1, 62, 1, false, false, "minecraft:dirt"));
        Play.act("gamemode survival");
        // 17 x 61 x 17 blocks is more than four times MAX_BLOCKS.
        assertEquals(0, process(-8, 62, -8, 8, 122, 8, false, false, "minecraft:dirt"));
        // 262145 x 1 x 16384 blocks wraps to 16384 in 32-bit arithmetic.
        Play.setBlocks(Blocks.STONE, -8, 62, -8, -8, 62, 4087);
        // The wrapped volume of 16384 is still refused, even with a line of stone inside the box.
        assertEquals(0, process(-8, 62, -8, 262136, 62, 16375, false, false, "minecraft:dirt"));
        // A broken position outside the box makes the request fail.
        assertEquals(0, process(new BlockPos(0, 62, 0), new BlockPos(1, 62, 1), new BlockPos(3, 62, 3), false, false, "minecraft:dirt"));
        Play.setBlocks(Blocks.STONE, 40, 61, 0, 40, 61, 0);
        // A one-block box at x 40 is refused, and its stone is still there afterwards.
        assertEquals(0, process(40, 61, 0, 40, 61, 0, false, false, "minecraft:stone"));
        // The dirt at the first corner shows that none of the refused calls changed the world.
        assertEquals("dirt", Play.block(0, 62, 0));
        assertEquals("stone", Play.block(40, 61, 0));
    }

    @Test
    void keepsUnbreakableBlocksAndStopsAtMaxBlocks() {
        // A 2x2x2 box has 8 positions; the 4 bedrock blocks at y 60 stay, so 4 are broken.
        assertEquals(4, process(0, 60, 0, 1, 61, 1, false, false, "minecraft:stone"));
        assertEquals("bedrock", Play.block(0, 60, 0));
        Play.setBlocks(Blocks.STONE, -10, 63, -10, 9, 73, 9);
        // 4400 stone blocks in a 20x11x20 box are capped at MAX_BLOCKS.
        assertEquals(MassBreakHandler.MAX_BLOCKS, process(-10, 63, -10, 9, 73, 9, false, false, "minecraft:stone"));
    }

    @Test
    void clientSendsNothingWhilePendingOrCoolingDownAndWarnsWithoutHandler() throws Exception {
        Play.select(0, 62, 0, 1, 62, 1);
        AutoReplaceConfig.isMassBreaking = true;
        // While a break is pending, nothing is sent, so no message appears for this break.
        Play.act("break 0 62 0");
        AutoReplaceConfig.isMassBreaking = false;
        // This break is sent and reports 2; the break of 3,62,3 right after it falls inside the
        // cooldown, so 4,62,4 keeps its dirt.
        Play.act("break 1 62 0");
        Play.select(3, 62, 3, 4, 62, 4);
        Play.act("break 3 62 3");
        assertEquals(List.of("overlay: [AutoReplace] Enviando quebra em massa ao servidor...",
                "chat: [AutoReplace] Quebrou 2 blocos", "overlay: [AutoReplace] Quebrou 2 blocos"), Play.seen());
        assertEquals("dirt", Play.block(4, 62, 4));

        // After the cooldown, with the server receiver removed, the client warns instead of
        // sending; finally re-registers the receiver for later tests.
        Thread.sleep(310);
        ServerPlayNetworking.unregisterGlobalReceiver(MassBreakPayload.ID);
        try {
            Play.act("break 4 62 4");
        } finally {
            MassBreakHandler.register();
        }
        assertEquals("overlay: [AutoReplace] Servidor nao tem o handler! Use o mod no singleplayer ou o plugin no Paper.",
                Play.seen().get(3));
    }
}
