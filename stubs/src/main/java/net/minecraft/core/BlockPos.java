package net.minecraft.core;

import net.minecraft.class_2338;

/**
 * Stand-in for Minecraft's BlockPos; its members live in {@link class_2338}.
 */
public class BlockPos extends class_2338 {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public int getX() {
        return method_10263();
    }

    public int getY() {
        return method_10264();
    }

    public int getZ() {
        return method_10260();
    }

    /** Positions never change, so this is the position itself. */
    public BlockPos immutable() {
        return this;
    }
}
