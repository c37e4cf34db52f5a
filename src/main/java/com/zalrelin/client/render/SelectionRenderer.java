package com.zalrelin.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Stub; registers no render hooks.
 */
@Environment(EnvType.CLIENT)
public final class SelectionRenderer {
    private SelectionRenderer() {}
    public static void register() { /* no-op */ }
}
