package net.minecraft.world;

/**
 * Stand-in for Minecraft's InteractionResult: SUCCESS consumes a use, PASS hands it on.
 */
public enum InteractionResult {
    SUCCESS,
    PASS
}
