package net.minecraft;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Stand-in for Minecraft's ServerPlayer: the player as the integrated server sees it.
 */
public class class_3222 extends Player {
    /** Blocks stand from this height up to below MAX_Y. */
    public static final int MIN_Y = -64;
    public static final int MAX_Y = 320;

    public final class_3225 field_13974 = new class_3225(this);
    private final class_3218 level;
    private final class_1656 abilities = new class_1656();

    public class_3222(class_3218 level, class_1661 inventory, double x, double y, double z) {
        super(inventory, x, y, z);
        this.level = level;
    }

    public boolean method_7325() {
        return field_13974.method_14257() == class_1934.field_9219;
    }

    @Override
    public boolean isSpectator() {
        return method_7325();
    }

    public class_3218 method_37908() {
        return level;
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Adventure and spectator players may not break or place blocks. */
    public boolean method_21701(class_3218 level, class_2338 pos, class_1934 mode) {
        return mode == class_1934.field_9216 || mode == class_1934.field_9219;
    }

    /** Only inside the world's height. */
    public boolean method_36971(class_3218 level, class_2338 pos) {
        return pos.method_10264() >= MIN_Y && pos.method_10264() < MAX_Y;
    }

    /** Sent to the connected client's chat. */
    public void method_43496(class_2561 message) {
        Minecraft client = Minecraft.getInstance();
        if (client.player != null) client.player.sendSystemMessage((Component) message);
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
