/*
 * Tests what the mod sets up at start and on joining a world, and how the Z key behaves when the
 * menu or the settings screen is open.
 */
package com.zalrelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.zalrelin.client.gui.AutoReplaceScreen;
import com.zalrelin.client.gui.SettingsScreen;
import com.zalrelin.network.MassBreakPayload;
import com.zalrelin.network.MassBreakResultPayload;
import com.zalrelin.network.MassFillPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StartTest {
    private static final String LOADED = "chat: [AutoReplace] Loaded! Press Z for the menu.";

    @BeforeEach
    void start() throws Exception {
        Play.start();
    }

    @Test
    void modStartRegistersThePayloadsAndTheServerHandlers() {
        // canSend is true only when the server has a receiver for the type, so both request
        // handlers were registered.
        assertTrue(ClientPlayNetworking.canSend(MassBreakPayload.TYPE));
        assertTrue(ClientPlayNetworking.canSend(MassFillPayload.TYPE));
        // Sending the result payload through the clientbound registry returns an equal payload, so
        // its count and text survive encoding.
        MassBreakResultPayload result = new MassBreakResultPayload(3, "Quebrou 3 blocos");
        assertEquals(result, PayloadTypeRegistry.clientboundPlay().transfer(result));
    }

    @Test
    void joiningShowsTheLoadedMessageOnceEachTime() {
        // One join shows the loaded message once, and the holds add nothing; a second join shows
        // it again.
        Play.act("leave", "join", "hold", "hold");
        assertEquals(List.of(LOADED), Play.seen());
        Play.act("leave", "join");
        assertEquals(List.of(LOADED, LOADED), Play.seen());
    }

    @Test
    void zOpensAndClosesTheMenuOnly() {
        Play.act("key Z");
        assertInstanceOf(AutoReplaceScreen.class, Minecraft.getInstance().screen);
        assertEquals(List.of("overlay: AutoReplace menu (Z)"), Play.seen());
        Play.act("key Z");
        assertNull(Minecraft.getInstance().screen);

        // Z does nothing on the settings screen, which stays open.
        Play.act("key Z", "click Settings", "key Z");
        assertInstanceOf(SettingsScreen.class, Minecraft.getInstance().screen);
    }
}
