/*
 * Records each drawing call as one line of text and puts nothing on screen, unlike the game's
 * class, whose calls lead to real rendering.
 */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's GuiGraphicsExtractor: records what a screen draws, one line a call.
 */
public class GuiGraphicsExtractor {
    private final List<String> drawn = new ArrayList<>();

    public List<String> drawn() {
        return drawn;
    }

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        drawn.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, argb));
    }

    public void outline(int x, int y, int width, int height, int argb) {
        drawn.add(String.format("outline %d,%d %dx%d #%08X", x, y, width, height, argb));
    }

    public void centeredText(Font font, String text, int x, int y, int rgb) {
        text(font, text, x - font.width(text) / 2, y, rgb);
    }

    public void centeredText(Font font, Component text, int x, int y, int rgb) {
        centeredText(font, text.getString(), x, y, rgb);
    }

    public void text(Font font, String text, int x, int y, int rgb) {
        drawn.add(String.format("text \"%s\" at %d,%d #%06X", Font.stripFormatting(text), x, y, rgb & 0xFFFFFF));
    }

    public void item(ItemStack stack, int x, int y) {
        drawn.add(String.format("item %s at %d,%d", BuiltInRegistries.ITEM.getKey(stack.getItem()), x, y));
    }
}
