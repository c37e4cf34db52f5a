package net.minecraft;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Stand-in for Minecraft's ServerLevel: the integrated server's side of the one world.
 */
public class class_3218 extends Level {
    public class_3218() {
        super(false);
    }

    public class_2680 method_8320(class_2338 pos) {
        return getBlockState(pos);
    }

    public boolean method_8651(class_2338 pos, boolean drop, Player breaker) {
        return destroyBlock(pos, drop, breaker);
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return setBlock(pos, state, flags);
    }
}
