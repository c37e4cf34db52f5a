/*
 * Drives mass-fill requests from the client. The fill block is chosen from the main-hand item or
 * from a clicked block and stored in AutoReplaceConfig.fillBlockId. requestFill checks the
 * selection, the fill block, the pending flag and a 300 ms cooldown, then sends a MassFillPayload
 * and sets isMassFilling. The receiver registered in register shows the server's message and
 * clears that flag, which allows the next request.
 */
package com.zalrelin.client;

import com.zalrelin.client.config.AutoReplaceConfig;
import com.zalrelin.network.MassFillPayload;
import com.zalrelin.network.MassFillResultPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class FillClient {

    private static long lastRequestMs = 0L;
    private static final long COOLDOWN_MS = 300L;

    private FillClient() {}

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(MassFillResultPayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                if (context.client().player != null) {
                    context.client().player.sendOverlayMessage(
                            Component.literal("§b[AutoReplace] §f" + payload.message()));
                }
                AutoReplaceConfig.isMassFilling = false;
            });
        });
    }

    /**
     * Returns false after an overlay warning when the hand is empty or holds an item with no block
     * form. On success it overwrites any earlier fill block.
     */
    public static boolean setFillFromHand(LocalPlayer player) {
        ItemStack stack = player.getMainHandItem();
        if (stack.isEmpty()) {
            player.sendOverlayMessage(Component.literal("§c[AutoReplace] §fSegure um bloco na mao!"));
            return false;
        }
        // Block.byItem gives air for items that are not block items, which is how non-blocks are
        // caught here.
        Block block = Block.byItem(stack.getItem());
        if (block == Blocks.AIR) {
            player.sendOverlayMessage(Component.literal("§c[AutoReplace] §fIsso nao e um bloco!"));
            return false;
        }
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        AutoReplaceConfig.fillBlockId = id;
        player.sendOverlayMessage(Component.literal(
                "§b[AutoReplace] §fBloco de preenchimento: §e" + id));
        return true;
    }

    /**
     * Unlike setFillFromHand, a null or air block returns false with no message shown.
     */
    public static boolean setFillFromBlock(Block block, LocalPlayer player) {
        if (block == null || block == Blocks.AIR) return false;
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        AutoReplaceConfig.fillBlockId = id;
        player.sendOverlayMessage(Component.literal(
                "§b[AutoReplace] §fBloco de preenchimento: §e" + id));
        return true;
    }

    /**
     * The checks run in order. No player means nothing happens, a missing selection warns, and a
     * missing fill block is taken from the hand. After that, a pending fill or the cooldown drops
     * the call without a message.
     */
    public static void requestFill() {
        Minecraft client = Minecraft.getInstance();
        LocalPlayer player = client.player;
        if (player == null) return;

        if (!AutoReplaceConfig.hasCompleteSelection()) {
            player.sendOverlayMessage(Component.literal(
                    "§c[AutoReplace] §fSelecione uma area primeiro!"));
            return;
        }

        // Fall back to the block held in the main hand.
        if (!AutoReplaceConfig.hasFillBlock()) {
            if (!setFillFromHand(player)) return;
        }

        // This is checked after the hand fallback, so a request dropped here may still have set
        // the fill block.
        if (AutoReplaceConfig.isMassFilling) return;

        long now = System.currentTimeMillis();
        // The throttle works like mass break's but uses 300 ms, so a call 250 ms after the last
        // accepted one returns here. lastRequestMs also advances when the send check below fails.
        if (now - lastRequestMs < COOLDOWN_MS) return;
        lastRequestMs = now;

        if (!ClientPlayNetworking.canSend(MassFillPayload.TYPE)) {
            player.sendOverlayMessage(Component.literal(
                    "§c[AutoReplace] Servidor sem handler de fill! Atualize o mod/plugin."));
            return;
        }

        // Both corners are sent as stored, and replaceExisting and consumeItems are passed through
        // for the server to act on.
        MassFillPayload payload = new MassFillPayload(
                AutoReplaceConfig.pos1,
                AutoReplaceConfig.pos2,
                AutoReplaceConfig.fillBlockId,
                AutoReplaceConfig.replaceExisting,
                AutoReplaceConfig.consumeItems
        );

        AutoReplaceConfig.isMassFilling = true;
        player.sendOverlayMessage(Component.literal(
                "§b[AutoReplace] §fPreenchendo com §e" + AutoReplaceConfig.fillBlockLabel() + "§f..."));

        ClientPlayNetworking.send(payload);
    }
}
