package net.minecraft;

/**
 * Stand-in for Minecraft's ServerPlayerGameMode: the player's game mode, and breaking a block as the
 * player would.
 */
public class class_3225 {
    private final class_3222 player;
    private class_1934 mode = class_1934.field_9215;

    class_3225(class_3222 player) {
        this.player = player;
    }

    public class_1934 method_14257() {
        return mode;
    }

    public void changeGameModeForPlayer(class_1934 mode) {
        this.mode = mode;
        player.method_31549().field_7477 = mode.method_8386();
    }

    /** Refused where the mode forbids it, and for unbreakable blocks outside creative; drops unless creative. */
    public boolean method_14266(class_2338 pos) {
        class_3218 level = player.method_37908();
        class_2680 state = level.method_8320(pos);
        if (player.method_21701(level, pos, mode)) return false;
        if (state.method_26214(level, pos) < 0 && !mode.method_8386()) return false;
        return level.method_8651(pos, !mode.method_8386(), player);
    }
}
