package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.client.renderer.MultiBufferSource;

/**
 * Stand-in for Fabric API's WorldRenderContext: the buffers of the frame being drawn.
 */
public class WorldRenderContext {
    private final MultiBufferSource consumers;

    public WorldRenderContext(MultiBufferSource consumers) {
        this.consumers = consumers;
    }

    public MultiBufferSource consumers() {
        return consumers;
    }
}
