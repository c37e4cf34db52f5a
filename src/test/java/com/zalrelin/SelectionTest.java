/*
 * Tests how right-clicks set the selection corners while selection mode is on, and which clicks
 * are ignored.
 */
package com.zalrelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.zalrelin.client.config.AutoReplaceConfig;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SelectionTest {
    @BeforeEach
    void start() throws Exception {
        Play.start();
    }

    @Test
    void twoRightClicksMarkTheBox() {
        // Z opens the menu, the click turns selection mode on, and Z closes the menu; two uses
        // then set both corners and turn the mode off, and the 3x2x3 box reports 18.
        Play.act("hold dirt 2", "key Z", "click Selection mode", "key Z", "use 0 61 0", "use 2 62 2");
        assertEquals(new BlockPos(0, 61, 0), AutoReplaceConfig.pos1);
        assertEquals(new BlockPos(2, 62, 2), AutoReplaceConfig.pos2);
        assertFalse(AutoReplaceConfig.selectionMode);
        // The held dirt was not placed above the second corner, so the click only set the corner.
        assertEquals("air", Play.block(2, 63, 2));
        assertEquals("overlay: [AutoReplace] Pos2: 2, 62, 2 (18 blocos)", Play.seen().get(Play.seen().size() - 1));
    }

    @Test
    void aClickWithBothCornersSetStartsAgain() {
        // With both corners already set, a click starts a new selection: pos1 becomes the clicked
        // block and pos2 is cleared.
        AutoReplaceConfig.selectionMode = true;
        Play.select(0, 61, 0, 2, 62, 2);
        Play.act("use 1 62 1");
        assertEquals(new BlockPos(1, 62, 1), AutoReplaceConfig.pos1);
        assertNull(AutoReplaceConfig.pos2);
    }

    @Test
    void offHandSpectatorAndSelectionModeOffPass() {
        Minecraft mc = Minecraft.getInstance();
        AutoReplaceConfig.selectionMode = true;
        // An off-hand use passes, a spectator's use sets no corner, and with the mode off a use
        // leaves the selection empty.
        assertEquals(InteractionResult.PASS, UseBlockCallback.EVENT.invoker()
                .interact(mc.player, mc.level, InteractionHand.OFF_HAND, new BlockHitResult(new BlockPos(0, 62, 0))));
        Play.act("gamemode spectator", "use 0 62 0", "gamemode survival");
        assertNull(AutoReplaceConfig.pos1);
        AutoReplaceConfig.selectionMode = false;
        Play.act("use 0 62 0");
        assertNull(AutoReplaceConfig.pos1);
    }
}
