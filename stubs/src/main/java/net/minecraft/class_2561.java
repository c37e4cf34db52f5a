package net.minecraft;

import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's Component under its intermediary name.
 */
public abstract class class_2561 {
    public static class_2561 method_43470(String text) {
        return Component.literal(text);
    }

    /** The text as the player reads it. */
    public abstract String getString();
}
