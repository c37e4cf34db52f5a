package net.minecraft.world;

/**
 * Stand-in for Minecraft's InteractionResult: SUCCESS consumes a use, PASS hands it on, FAIL
 * ends it before it reaches the server.
 */
public enum InteractionResult {
    SUCCESS,
    PASS,
    FAIL
}
