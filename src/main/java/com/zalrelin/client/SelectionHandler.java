/*
 * Intercepts main-hand right-clicks on blocks on the client, either to pick a fill block or to set
 * selection corners. In pick-fill mode the clicked block becomes the fill block and the mode ends;
 * if auto-fill is on and a selection exists, a fill is requested. In selection mode, clicks
 * alternate between setting pos1 and pos2. Finishing pos2 ends selection mode and may trigger a
 * fill.
 */
package com.zalrelin.client;

import com.zalrelin.client.config.AutoReplaceConfig;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class SelectionHandler {

    private SelectionHandler() {}

    public static void register() {
        UseBlockCallback.EVENT.register(SelectionHandler::onUseBlock);
    }

    private static InteractionResult onUseBlock(Player player, Level level, InteractionHand hand, BlockHitResult hit) {
        // Only the client-side call for the main hand is handled, so the off-hand call for the
        // same click and any server-side calls pass through untouched.
        if (!level.isClientSide() || hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }

        if (player.isSpectator()) {
            return InteractionResult.PASS;
        }

        if (AutoReplaceConfig.pickFillMode) {
            BlockPos pos = hit.getBlockPos();
            BlockState state = level.getBlockState(pos);
            if (state.isAir()) {
                return InteractionResult.PASS;
            }
            Block block = state.getBlock();
            // The fill block is set only for the local player. For any other Player the click is
            // still consumed, but nothing changes and pickFillMode stays on.
            if (player instanceof LocalPlayer local) {
                FillClient.setFillFromBlock(block, local);
                AutoReplaceConfig.pickFillMode = false;
                if (AutoReplaceConfig.autoFillOnPick && AutoReplaceConfig.hasCompleteSelection()) {
                    FillClient.requestFill();
                }
            }
            // FAIL consumes the click and keeps it from the server, so the block is not used or
            // placed on.
            return InteractionResult.FAIL;
        }

        // With neither mode active, clicks pass through and work as usual.
        if (!AutoReplaceConfig.selectionMode) {
            return InteractionResult.PASS;
        }

        BlockPos pos = hit.getBlockPos();

        // Second click completes the selection; otherwise start a new one.
        if (AutoReplaceConfig.pos1 != null && AutoReplaceConfig.pos2 == null) {
            AutoReplaceConfig.pos2 = pos.immutable();
            int volume = AutoReplaceConfig.getSelectedVolume();
            player.sendOverlayMessage(Component.literal(
                    "§b[AutoReplace] §fPos2: §e" + format(pos) + " §7(" + volume + " blocos)"));
            AutoReplaceConfig.selectionMode = false;
            // Unlike the pick path, this needs a fill block already set, so the held-item fallback
            // in requestFill is never reached from here.
            if (AutoReplaceConfig.autoFillOnPick && AutoReplaceConfig.hasFillBlock() && player instanceof LocalPlayer) {
                FillClient.requestFill();
            }
        } else {
            // A click with no selection started, or with one already complete, restarts from pos1
            // and clears pos2.
            AutoReplaceConfig.pos1 = pos.immutable();
            AutoReplaceConfig.pos2 = null;
            player.sendOverlayMessage(Component.literal(
                    "§b[AutoReplace] §fPos1: §e" + format(pos)));
        }

        // Every selection-mode click is consumed, so the clicked block is not used while corners
        // are being marked.
        return InteractionResult.FAIL;
    }

    /**
     * Gives "x, y, z", for example "10, 64, -3".
     */
    private static String format(BlockPos pos) {
        return pos.getX() + ", " + pos.getY() + ", " + pos.getZ();
    }
}
