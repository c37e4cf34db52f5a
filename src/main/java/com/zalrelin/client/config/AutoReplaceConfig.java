package com.zalrelin.client.config;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;

/**
 * The client's settings, selection and fill block, held in memory for the game session.
 */
public final class AutoReplaceConfig {
    public static boolean enabled;
    public static boolean onlySameBlock;
    public static boolean dropItems;
    public static boolean autoFillOnPick;
    public static boolean replaceExisting;
    public static boolean consumeItems;
    public static boolean showActionMessages;

    /** Right-clicks set the selection's corners. */
    public static boolean selectionMode = false;
    /** The next right-click picks the fill block. */
    public static boolean pickFillMode = false;

    public static BlockPos pos1;
    public static BlockPos pos2;
    public static Identifier fillBlockId;

    /** Set while a request waits for the server's result. */
    public static boolean isMassBreaking = false;
    public static boolean isMassFilling = false;

    static {
        resetSettings();
    }

    private AutoReplaceConfig() {}

    /** Puts the toggles back to their defaults; the selection and fill block stay. */
    public static void resetSettings() {
        enabled = false;
        onlySameBlock = false;
        dropItems = true;
        autoFillOnPick = false;
        replaceExisting = false;
        consumeItems = true;
        showActionMessages = true;
    }

    public static boolean hasCompleteSelection() {
        return pos1 != null && pos2 != null;
    }

    public static boolean hasFillBlock() {
        return fillBlockId != null;
    }

    public static boolean isInsideSelection(BlockPos pos) {
        return hasCompleteSelection()
                && between(pos.getX(), pos1.getX(), pos2.getX())
                && between(pos.getY(), pos1.getY(), pos2.getY())
                && between(pos.getZ(), pos1.getZ(), pos2.getZ());
    }

    /** The number of blocks in the box, 0 without a complete selection. */
    public static int getSelectedVolume() {
        if (!hasCompleteSelection()) return 0;
        return span(pos1.getX(), pos2.getX()) * span(pos1.getY(), pos2.getY()) * span(pos1.getZ(), pos2.getZ());
    }

    /** The fill block's id, or "-" without one. */
    public static String fillBlockLabel() {
        return fillBlockId != null ? fillBlockId.toString() : "-";
    }

    public static void clearSelection() {
        pos1 = null;
        pos2 = null;
    }

    private static boolean between(int value, int a, int b) {
        return value >= Math.min(a, b) && value <= Math.max(a, b);
    }

    private static int span(int a, int b) {
        return Math.abs(a - b) + 1;
    }
}
