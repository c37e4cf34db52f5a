package com.zalrelin.client.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/**
 * Opens screens for the mod's code; null closes the open one.
 */
public final class ScreenHelper {
    private ScreenHelper() {}

    public static void setScreen(Minecraft minecraft, Screen screen) {
        minecraft.gui.setScreen(screen);
    }
}
