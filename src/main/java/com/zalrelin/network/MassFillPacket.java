/*
 * Carries a player's request to place one block type throughout the box spanned by two corners,
 * with flags for overwriting existing blocks and consuming items. It is serialized by encode and
 * decode and applied by handle through MassFillHandler.process on the main thread. The number
 * placed is reported to the sender as a MassFillResultPacket and as a chat line.
 */
package com.zalrelin.network;

import com.zalrelin.server.MassFillHandler;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class MassFillPacket {
    private final BlockPos pos1;
    private final BlockPos pos2;
    private final ResourceLocation blockId;
    private final boolean replaceExisting;
    private final boolean consumeItems;

    public MassFillPacket(BlockPos pos1, BlockPos pos2, ResourceLocation blockId, boolean replaceExisting, boolean consumeItems) {
        this.pos1 = pos1;
        this.pos2 = pos2;
        this.blockId = blockId;
        this.replaceExisting = replaceExisting;
        this.consumeItems = consumeItems;
    }

    /**
     * The field order differs from the break packet: the id comes right after the two positions
     * and before the booleans. decode must read in this same order.
     */
    public static void encode(MassFillPacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos1);
        buf.m_130064_(msg.pos2);
        buf.m_130085_(msg.blockId);
        buf.writeBoolean(msg.replaceExisting);
        buf.writeBoolean(msg.consumeItems);
    }

    public static MassFillPacket decode(FriendlyByteBuf buf) {
        return new MassFillPacket(
            buf.m_130135_(),
            buf.m_130135_(),
            buf.m_130281_(),
            buf.readBoolean(),
            buf.readBoolean()
        );
    }

    public static void handle(MassFillPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // A null sender means no player connection is behind the packet, so nothing is placed
            // and no reply is sent.
            if (player == null) return;
            int placed = MassFillHandler.process(player, msg.pos1, msg.pos2, msg.blockId, msg.replaceExisting, msg.consumeItems);
            // For example, 5 placed gives "Colocou 5 blocos", while 0 gives "Nenhum bloco
            // colocado".
            String msgStr = placed > 0 ? "Colocou " + placed + " blocos" : "Nenhum bloco colocado";
            ModNetworking.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new MassFillResultPacket(placed, msgStr));
            player.m_213846_(Component.m_237113_("§b[AutoReplace] §f" + msgStr));
        });
        context.setPacketHandled(true);
    }
}
