/*
 * Builds the mod's single Forge SimpleChannel and registers its four message types, two
 * client-to-server requests and two server-to-client results. register must run before anything is
 * sent on CHANNEL.
 */
package com.zalrelin.network;

import com.zalrelin.AutoReplace;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetworking {
    private static final String PROTOCOL = "1";

    /**
     * Both the client and server predicates accept only a version equal to PROTOCOL, so a peer
     * announcing any other string is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(AutoReplace.MOD_ID, "main"),
            () -> PROTOCOL,
            v -> PROTOCOL.equals(v),
            v -> PROTOCOL.equals(v)
    );

    /**
     * This counter supplies discriminators in registration order (0 to 3), so both sides must
     * register the same messages in the same order. A second call to register would continue from
     * 4.
     */
    private static int id = 0;

    private ModNetworking() {}

    public static void register() {
        CHANNEL.registerMessage(id++, MassBreakPacket.class, MassBreakPacket::encode, MassBreakPacket::decode, MassBreakPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(id++, MassBreakResultPacket.class, MassBreakResultPacket::encode, MassBreakResultPacket::decode, MassBreakResultPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(id++, MassFillPacket.class, MassFillPacket::encode, MassFillPacket::decode, MassFillPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(id++, MassFillResultPacket.class, MassFillResultPacket::encode, MassFillResultPacket::decode, MassFillResultPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        AutoReplace.LOGGER.info("Forge networking registered");
    }
}
