package net.minecraft.client.renderer;

/**
 * Stand-in for Minecraft's RenderType: how a buffer's shapes are drawn.
 */
public final class RenderType {
    private static final RenderType LINES = new RenderType();

    private RenderType() {}

    public static RenderType lines() {
        return LINES;
    }
}
