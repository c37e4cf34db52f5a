/*
 * Turns an ordinary block break inside the selection into a mass-break request sent to the server.
 * register installs two things: a receiver for the server's result, which shows its message and
 * clears AutoReplaceConfig.isMassBreaking, and a listener for client block breaks. The listener
 * sets that flag before sending, so later breaks are ignored until the result arrives. A 250 ms
 * cooldown also throttles requests.
 */
package com.zalrelin.client;

import com.zalrelin.client.config.AutoReplaceConfig;
import com.zalrelin.network.MassBreakPayload;
import com.zalrelin.network.MassBreakResultPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.client.player.ClientPlayerBlockBreakEvents;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class BreakHandler {

    private static long lastRequestMs = 0L;
    private static final long COOLDOWN_MS = 250L;

    private BreakHandler() {}

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(MassBreakResultPayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                if (context.client().player != null) {
                    context.client().player.sendOverlayMessage(
                            Component.literal("§b[AutoReplace] §f" + payload.message()));
                }
                AutoReplaceConfig.isMassBreaking = false;
            });
        });

        ClientPlayerBlockBreakEvents.AFTER.register(BreakHandler::onBlockBroken);
    }

    private static void onBlockBroken(ClientLevel level, LocalPlayer player, BlockPos pos, BlockState state) {
        // Each check returns without sending anything, and a break made while a request is pending
        // is ignored.
        if (!AutoReplaceConfig.enabled || AutoReplaceConfig.isMassBreaking) return;
        if (!AutoReplaceConfig.hasCompleteSelection()) return;
        if (!AutoReplaceConfig.isInsideSelection(pos)) return;
        if (state.isAir()) return;

        long now = System.currentTimeMillis();
        // With COOLDOWN_MS at 250, a break at 1000 ms followed by one at 1200 ms is dropped (200 <
        // 250). lastRequestMs is updated here, before the server check, so a refused send also
        // starts the cooldown.
        if (now - lastRequestMs < COOLDOWN_MS) return;
        lastRequestMs = now;

        if (!ClientPlayNetworking.canSend(MassBreakPayload.TYPE)) {
            player.sendOverlayMessage(Component.literal(
                    "§c[AutoReplace] Servidor nao tem o handler! Use o mod no singleplayer ou o plugin no Paper."));
            return;
        }

        // The broken block's registry id goes to the server, with air's id used if the lookup
        // gives null.
        Identifier blockId = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        if (blockId == null) {
            blockId = BuiltInRegistries.BLOCK.getKey(Blocks.AIR);
        }

        // pos.immutable() keeps the origin fixed even if the caller reuses a mutable position
        // after this event.
        MassBreakPayload payload = new MassBreakPayload(
                AutoReplaceConfig.pos1,
                AutoReplaceConfig.pos2,
                pos.immutable(),
                AutoReplaceConfig.onlySameBlock,
                AutoReplaceConfig.dropItems,
                blockId
        );

        // Cleared again when the server's result payload arrives.
        AutoReplaceConfig.isMassBreaking = true;
        player.sendOverlayMessage(Component.literal(
                "§b[AutoReplace] §fEnviando quebra em massa ao servidor..."));

        ClientPlayNetworking.send(payload);
    }
}
