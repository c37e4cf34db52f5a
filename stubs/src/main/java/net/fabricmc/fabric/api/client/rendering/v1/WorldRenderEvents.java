package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

/**
 * Stand-in for Fabric API's WorldRenderEvents: LAST, once the world of a frame is drawn.
 */
public final class WorldRenderEvents {
    public static final Event<Last> LAST = new Event<>(listeners -> context -> {
        for (Last listener : listeners) listener.onLast(context);
    });

    private WorldRenderEvents() {}

    /** Draws on top of the world. */
    public interface Last {
        void onLast(WorldRenderContext context);
    }
}
