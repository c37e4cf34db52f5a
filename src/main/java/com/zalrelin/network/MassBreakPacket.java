/*
 * Carries a player's request to break the blocks inside the box spanned by two corner positions,
 * along with the block actually broken, two option flags and a block id. encode and decode turn
 * the fields into bytes and back. handle runs on the receiving side and passes the fields to
 * MassBreakHandler.process. The resulting count goes back to the sender twice: as a
 * MassBreakResultPacket and as a chat line.
 */
package com.zalrelin.network;

import com.zalrelin.server.MassBreakHandler;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class MassBreakPacket {
    private final BlockPos pos1;
    private final BlockPos pos2;
    private final BlockPos brokenPos;
    private final boolean onlySameBlock;
    private final boolean dropItems;
    private final ResourceLocation blockId;

    public MassBreakPacket(BlockPos pos1, BlockPos pos2, BlockPos brokenPos, boolean onlySameBlock, boolean dropItems, ResourceLocation blockId) {
        this.pos1 = pos1;
        this.pos2 = pos2;
        this.brokenPos = brokenPos;
        this.onlySameBlock = onlySameBlock;
        this.dropItems = dropItems;
        this.blockId = blockId;
    }

    /**
     * The write order here (three positions, two booleans, then the id) must match the read order
     * in decode exactly, because the fields carry no tags; reordering one side shifts every later
     * field.
     */
    public static void encode(MassBreakPacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos1);
        buf.m_130064_(msg.pos2);
        buf.m_130064_(msg.brokenPos);
        buf.writeBoolean(msg.onlySameBlock);
        buf.writeBoolean(msg.dropItems);
        buf.m_130085_(msg.blockId);
    }

    public static MassBreakPacket decode(FriendlyByteBuf buf) {
        return new MassBreakPacket(
            buf.m_130135_(),
            buf.m_130135_(),
            buf.m_130135_(),
            buf.readBoolean(),
            buf.readBoolean(),
            buf.m_130281_()
        );
    }

    /**
     * Only the world work is queued onto the main thread through enqueueWork.
     * setPacketHandled(true) is called at once, outside the queued task, so the packet is marked
     * consumed before processing runs.
     */
    public static void handle(MassBreakPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Without a sending player there is no one to act for or reply to, so the request is
            // dropped silently.
            if (player == null) return;
            int broken = MassBreakHandler.process(player, msg.pos1, msg.pos2, msg.brokenPos, msg.onlySameBlock, msg.dropItems, msg.blockId);
            // A count of 12 yields "Quebrou 12 blocos", and 0 or less yields "Nenhum bloco
            // quebrado"; the same string feeds both the result packet and the chat message.
            String msgStr = broken > 0 ? "Quebrou " + broken + " blocos" : "Nenhum bloco quebrado";
            ModNetworking.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new MassBreakResultPacket(broken, msgStr));
            player.m_213846_(Component.m_237113_("§b[AutoReplace] §f" + msgStr));
        });
        context.setPacketHandled(true);
    }
}
