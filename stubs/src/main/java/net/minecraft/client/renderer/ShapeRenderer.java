package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

/**
 * Stand-in for Minecraft's ShapeRenderer: hands the renderer a box of lines.
 */
public final class ShapeRenderer {
    private ShapeRenderer() {}

    public static void renderLineBox(VertexConsumer buffer, double minX, double minY, double minZ,
                                     double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        // The game adds line vertices; this stub records text.
        buffer.addShape(String.format("line box %s, %s, %s to %s, %s, %s #%02X%02X%02X%02X", minX, minY, minZ, maxX, maxY, maxZ,
                Math.round(alpha * 255), Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255)));
    }
}
