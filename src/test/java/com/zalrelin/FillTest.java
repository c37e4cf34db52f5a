/*
 * Exercises the fill feature: choosing the fill block from the hand or from the world, filling
 * from the menu, and calling MassFillHandler.process directly to check the server's rules. Each
 * test starts from Play.start's new world and default settings. Play.seen records overlay and chat
 * messages in order, so expected lists follow the order of the actions.
 */
package com.zalrelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.zalrelin.client.FillClient;
import com.zalrelin.client.config.AutoReplaceConfig;
import com.zalrelin.network.MassFillPayload;
import com.zalrelin.server.MassFillHandler;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FillTest {
    private static final Identifier STONE = Identifier.parse("minecraft:stone");

    @BeforeEach
    void start() throws Exception {
        Play.start();
    }

    /**
     * Sends the current replaceExisting setting and a fixed true as the last two payload fields,
     * and returns the count that process reports.
     */
    private static int process(int x1, int y1, int z1, int x2, int y2, int z2, String block) {
        return MassFillHandler.process(Play.serverPlayer(), new MassFillPayload(new BlockPos(x1, y1, z1),
                new BlockPos(x2, y2, z2), Identifier.parse(block), AutoReplaceConfig.replaceExisting, true));
    }

    /**
     * Reads the stack size in the client player's main hand, to check whether items were used up.
     */
    private static int held() {
        return Minecraft.getInstance().player.getMainHandItem().getCount();
    }

    @Test
    void fillBlockComesFromTheHand() {
        // An empty hand gives the first refusal and a stick, which is not a block, gives the
        // second; only dirt sets the fill block, matching the order of the list below.
        Play.act("key Z", "click Use hand");
        Play.act("hold stick", "click Use hand");
        assertNull(AutoReplaceConfig.fillBlockId);
        Play.act("hold dirt 3", "click Use hand");
        assertEquals(List.of("overlay: AutoReplace menu (Z)", "overlay: [AutoReplace] Segure um bloco na mao!",
                "overlay: [AutoReplace] Isso nao e um bloco!", "overlay: [AutoReplace] Bloco de preenchimento: minecraft:dirt"),
                Play.seen());
        assertEquals(Identifier.parse("minecraft:dirt"), AutoReplaceConfig.fillBlockId);
    }

    @Test
    void pickModePicksABlockInTheWorldAndMayFillAtOnce() {
        // Clicking Pick from world turns pick mode on and closes the menu, and the use at 0,70,0
        // leaves the mode on.
        Play.act("key Z", "click Pick from world", "use 0 70 0");
        assertTrue(AutoReplaceConfig.pickFillMode);
        assertNull(Minecraft.getInstance().screen);
        AutoReplaceConfig.autoFillOnPick = true;
        Play.select(0, 63, 0, 1, 63, 0);
        Play.setBlocks(Blocks.STONE, 1, 62, 1, 1, 62, 1);
        // Using a stone block picks stone, turns pick mode off and, with auto-fill on, fills the
        // 2x1x1 selection; 1,63,1 stays air, so the use placed nothing above the clicked block.
        Play.act("hold stone 64", "use 1 62 1");
        assertFalse(AutoReplaceConfig.pickFillMode);
        assertEquals("air", Play.block(1, 63, 1));
        assertEquals(STONE, AutoReplaceConfig.fillBlockId);
        assertEquals("stone", Play.block(1, 63, 0));
    }

    @Test
    void fillUsesItemsUpInSurvivalUntilTheyRunOut() {
        // A 3x1x3 box has 9 positions, but only 5 stones are held, so placing stops at 5 and the
        // stack reaches 0.
        Play.select(0, 63, 0, 2, 63, 2);
        AutoReplaceConfig.fillBlockId = STONE;
        Play.act("hold stone 5", "key Z", "click Fill now");
        assertEquals(List.of("overlay: AutoReplace menu (Z)", "overlay: [AutoReplace] Preenchendo com minecraft:stone...",
                "chat: [AutoReplace] Colocou 5 blocos", "overlay: [AutoReplace] Colocou 5 blocos"), Play.seen());
        assertEquals(0, held());
        assertFalse(AutoReplaceConfig.isMassFilling);
        // With the hand now empty, a direct request places nothing; its chat warning is the fifth
        // message, index 4.
        assertEquals(0, process(0, 63, 0, 2, 63, 2, "minecraft:stone"));
        assertEquals("chat: [AutoReplace] Sem blocos no inventario!", Play.seen().get(4));
    }

    @Test
    void creativeUsesNothingAndStopsAtMaxBlocks() {
        Play.act("gamemode creative", "hold stone 1");
        // In creative, a 20x11x20 box of 4400 positions yields exactly MAX_BLOCKS, and the single
        // held stone is not used.
        assertEquals(MassFillHandler.MAX_BLOCKS, process(-10, 63, -10, 9, 73, 9, "minecraft:stone"));
        assertEquals(1, held());
    }

    @Test
    void refusesAirAndReplacesOnlyWhenAskedKeepingUnbreakableBlocks() {
        Play.act("gamemode creative");
        // Each of the three air ids is refused with a count of 0.
        for (String air : List.of("minecraft:air", "minecraft:cave_air", "minecraft:void_air")) {
            assertEquals(0, process(0, 63, 0, 0, 63, 0, air));
        }
        assertEquals(0, process(0, 60, 0, 1, 62, 0, "minecraft:glass"));
        // 262145 x 1 x 16384 blocks wraps to 16384 in 32-bit arithmetic.
        assertEquals(0, process(-8, 63, -8, 262136, 63, 16375, "minecraft:glass"));
        // The 2x3x1 box at y 60 to 62 is all occupied: off, nothing is placed; on, 6 positions
        // minus the 2 bedrock blocks at y 60 give 4.
        AutoReplaceConfig.replaceExisting = true;
        assertEquals(4, process(0, 60, 0, 1, 62, 0, "minecraft:glass"));
        assertEquals("bedrock", Play.block(0, 60, 0));
        assertEquals("glass", Play.block(0, 61, 0));
    }

    @Test
    void requestFillAnswersEachRefusalAsTheCodeSays() throws Exception {
        // No selection yet, so the first call shows the selection warning.
        FillClient.requestFill();
        Play.select(0, 63, 0, 0, 63, 0);
        // With a selection but no fill block and an empty hand, the hand warning is shown.
        FillClient.requestFill();
        AutoReplaceConfig.fillBlockId = STONE;
        AutoReplaceConfig.isMassFilling = true;
        // While a fill is pending, the call shows nothing.
        FillClient.requestFill();
        AutoReplaceConfig.isMassFilling = false;
        Play.act("hold stone 9");
        // Holding stone, the one-block box is filled and the result reports 1.
        FillClient.requestFill();
        Play.act("hold");
        // Called again at once, it shows nothing, because the fill cooldown that Play.start waits
        // out has not yet passed.
        FillClient.requestFill();
        Play.act("hold");
        assertEquals(List.of("overlay: [AutoReplace] Selecione uma area primeiro!", "overlay: [AutoReplace] Segure um bloco na mao!",
                "overlay: [AutoReplace] Preenchendo com minecraft:stone...", "chat: [AutoReplace] Colocou 1 blocos",
                "overlay: [AutoReplace] Colocou 1 blocos"), Play.seen());

        // Waits out the cooldown so the next call reaches the handler check.
        Thread.sleep(310);
        ServerPlayNetworking.unregisterGlobalReceiver(MassFillPayload.ID);
        try {
            FillClient.requestFill();
        } finally {
            // Re-registering in finally gives later tests the server handler back, even if
            // requestFill throws.
            MassFillHandler.register();
        }
        assertEquals("overlay: [AutoReplace] Servidor sem handler de fill! Atualize o mod/plugin.", Play.seen().get(5));
    }
}
