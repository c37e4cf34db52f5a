package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's VertexConsumer: a renderer that records the shapes it is given.
 */
public class VertexConsumer {
    private final List<String> drawn = new ArrayList<>();

    public void addShape(String shape) {
        drawn.add(shape);
    }

    public List<String> drawn() {
        return drawn;
    }
}
