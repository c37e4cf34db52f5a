package com.zalrelin.client;

import com.zalrelin.AutoReplace;
import com.zalrelin.client.config.AutoReplaceConfig;
import com.zalrelin.client.config.ModLanguage;
import com.zalrelin.client.input.KeyBinds;
import com.zalrelin.client.render.SelectionRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/**
 * Client entry point. It registers the input, selection, break, fill and rendering parts, then the
 * join message.
 */
public class AutoReplaceClient implements ClientModInitializer {

    private static boolean announced = false;

    @Override
    public void onInitializeClient() {
        KeyBinds.register();
        SelectionHandler.register();
        BreakHandler.register();
        FillClient.register();
        SelectionRenderer.register();

        // Announce once per world join; reset when the player leaves.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The message waits until both player and level exist, so it is not sent while a world
            // is still loading.
            if (!announced && client.player != null && client.level != null) {
                announced = true;
                client.player.sendSystemMessage(ModLanguage.tr("autoreplace.status.loaded"));
            }
            // A null player means no world is open, so the next join announces again and no break or
            // fill result is still on its way.
            if (client.player == null) {
                announced = false;
                AutoReplaceConfig.isMassBreaking = false;
                AutoReplaceConfig.isMassFilling = false;
            }
        });

        AutoReplace.LOGGER.info("AutoReplace client ready! Press Z for menu.");
    }
}
