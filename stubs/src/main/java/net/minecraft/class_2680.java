package net.minecraft;

import net.minecraft.world.level.Level;

/**
 * Stand-in for Minecraft's BlockState under its intermediary name; each block has one state.
 */
public class class_2680 {
    protected final class_2248 block;

    protected class_2680(class_2248 block) {
        this.block = block;
    }

    public boolean method_26215() {
        return block.air;
    }

    public class_2248 method_26204() {
        return block;
    }

    /** Destroy speed; negative for unbreakable blocks. */
    public float method_26214(Level level, class_2338 pos) {
        return block.destroyTime;
    }
}
