package net.minecraft;

/**
 * Stand-in for Minecraft's Block under its intermediary name: how hard it is to break (negative for
 * unbreakable blocks), whether it is air, its one state and its item.
 */
public class class_2248 {
    protected final float destroyTime;
    protected final boolean air;
    protected class_2680 defaultState;
    protected class_1792 item;

    protected class_2248(float destroyTime, boolean air) {
        this.destroyTime = destroyTime;
        this.air = air;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public class_1792 method_8389() {
        return item;
    }
}
