package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.client.Minecraft;

/**
 * Stand-in for Fabric API's ClientPlayNetworking: the client's receivers, and payloads sent to the
 * integrated server.
 */
public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    /** True when the server has a receiver for the type. */
    public static boolean canSend(class_8710.class_9154<?> type) {
        return ServerPlayNetworking.getGlobalReceivers().contains(type.id());
    }

    public static void send(class_8710 payload) {
        ServerPlayNetworking.receive(Minecraft.getInstance().getSingleplayerServer().player,
                PayloadTypeRegistry.serverboundPlay().transfer(payload));
    }

    /** Hands a payload that the server sent to the receiver of its type. */
    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().id());
        if (handler != null) handler.receive(payload, Minecraft::getInstance);
    }

    /** Receives one type of payload off the client thread. */
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /** The client that received the payload. */
    public interface Context {
        Minecraft client();
    }
}
