package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's Gui: opens screens at the window's size, and shows chat and overlay
 * messages, printing each as the player reads it.
 */
public class Gui {
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;

    /** Every message shown, in order, as "chat: text" or "overlay: text". */
    public final List<String> messages = new ArrayList<>();
    private final Minecraft minecraft;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void setScreen(Screen screen) {
        minecraft.screen = screen;
        if (screen != null) screen.init(minecraft, WIDTH, HEIGHT);
    }

    public void show(String where, Component message) {
        String line = where + ": " + Font.stripFormatting(message.getString());
        messages.add(line);
        System.out.println(line);
    }
}
