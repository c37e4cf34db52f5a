package com.zalrelin.client.render;

import com.zalrelin.client.config.AutoReplaceConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShapeRenderer;
import net.minecraft.core.BlockPos;

/**
 * Outlines the selection in the world: the whole box once both corners are set, the first corner's
 * block while only it is.
 */
@Environment(EnvType.CLIENT)
public final class SelectionRenderer {
    private SelectionRenderer() {}

    public static void register() {
        WorldRenderEvents.LAST.register(SelectionRenderer::render);
    }

    private static void render(WorldRenderContext context) {
        BlockPos a = AutoReplaceConfig.pos1;
        if (a == null) return;
        BlockPos b = AutoReplaceConfig.pos2 != null ? AutoReplaceConfig.pos2 : a;
        // From the lower corner to the far side of the upper corner's block.
        ShapeRenderer.renderLineBox(context.consumers().getBuffer(RenderType.lines()),
                Math.min(a.getX(), b.getX()), Math.min(a.getY(), b.getY()), Math.min(a.getZ(), b.getZ()),
                Math.max(a.getX(), b.getX()) + 1, Math.max(a.getY(), b.getY()) + 1, Math.max(a.getZ(), b.getZ()) + 1,
                0.2F, 0.9F, 1.0F, 1.0F);
    }
}
