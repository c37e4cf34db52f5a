package net.fabricmc.fabric.api.event.client.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for Fabric API's ClientPlayerBlockBreakEvents: after the client player broke a block.
 */
public final class ClientPlayerBlockBreakEvents {
    public static final Event<After> AFTER = new Event<>(listeners -> (level, player, pos, state) -> {
        for (After listener : listeners) listener.afterBlockBreak(level, player, pos, state);
    });

    private ClientPlayerBlockBreakEvents() {}

    /** Gets the state that the block had. */
    public interface After {
        void afterBlockBreak(ClientLevel level, LocalPlayer player, BlockPos pos, BlockState state);
    }
}
