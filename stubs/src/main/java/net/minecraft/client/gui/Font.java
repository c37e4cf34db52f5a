package net.minecraft.client.gui;

/**
 * Stand-in for Minecraft's Font: six pixels a character; § colour codes take none.
 */
public class Font {
    public int width(String text) {
        return stripFormatting(text).length() * 6;
    }

    public static String stripFormatting(String text) {
        return text.replaceAll("§.", "");
    }
}
