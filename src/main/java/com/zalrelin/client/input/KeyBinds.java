/*
 * Registers a Z key mapping and a listener that runs at the end of each client tick, where queued
 * Z presses toggle the AutoReplace menu. A press closes the menu when it is open and opens it only
 * when no screen is shown, so any other screen, including the settings screen, stays open.
 */
package com.zalrelin.client.input;

import com.zalrelin.client.gui.AutoReplaceScreen;
import com.zalrelin.client.util.ScreenHelper;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/**
 * The Z key, which opens and closes the AutoReplace menu.
 */
public final class KeyBinds {
    public static KeyMapping OPEN_MENU;

    private KeyBinds() {}

    /**
     * Builds the mapping, adds it to the game's controls, and hooks onClientTick; OPEN_MENU stays
     * null until this runs.
     */
    public static void register() {
        OPEN_MENU = new KeyMapping("key.autoreplace.open_menu", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_Z, "key.categories.autoreplace");
        KeyBindingHelper.registerKeyBinding(OPEN_MENU);
        ClientTickEvents.END_CLIENT_TICK.register(KeyBinds::onClientTick);
    }

    private static void onClientTick(Minecraft mc) {
        // Returning before consumeClick leaves presses queued while no world is loaded, so they
        // are handled once a player and level exist.
        if (mc.player == null || mc.level == null) return;
        // Não abrir/fechar tela que não seja a do mod
        while (OPEN_MENU != null && OPEN_MENU.consumeClick()) {
            // Each queued press is handled in turn, so two presses in one tick with no screen open
            // the menu and then close it again.
            if (mc.screen instanceof AutoReplaceScreen) {
                ScreenHelper.setScreen(mc, null);
            } else if (mc.screen == null) {
                ScreenHelper.setScreen(mc, new AutoReplaceScreen());
                mc.player.sendOverlayMessage(Component.literal("AutoReplace menu (Z)"));
            }
        }
    }
}
