/*
 * Sets up the mod's shared networking at startup. It registers two client-to-server request
 * payloads (mass break and mass fill) and two server-to-client result payloads with their codecs,
 * then hooks up the server-side handlers for the requests. The payload types are registered before
 * the handlers that receive them.
 */
package com.zalrelin;

import com.zalrelin.network.MassBreakPayload;
import com.zalrelin.network.MassBreakResultPayload;
import com.zalrelin.network.MassFillPayload;
import com.zalrelin.network.MassFillResultPayload;
import com.zalrelin.server.MassBreakHandler;
import com.zalrelin.server.MassFillHandler;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AutoReplace implements ModInitializer {

    public static final String MOD_ID = "autoreplace";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Request types are registered for serverbound play and result types for clientbound play,
        // so the client can send requests and receive results.
        PayloadTypeRegistry.serverboundPlay().register(MassBreakPayload.TYPE, MassBreakPayload.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(MassBreakResultPayload.TYPE, MassBreakResultPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(MassFillPayload.TYPE, MassFillPayload.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(MassFillResultPayload.TYPE, MassFillResultPayload.CODEC);

        MassBreakHandler.register();
        MassFillHandler.register();

        LOGGER.info("AutoReplace loaded (break + fill networking ready)!");
    }

    /**
     * Puts the path under MOD_ID, so id("x") gives the identifier autoreplace:x.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
