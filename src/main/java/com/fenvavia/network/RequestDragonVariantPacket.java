package com.fenvavia.network;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityDragonEgg;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → server: asks for the sub-variant of a dragon or dragon egg the client has no value for.
 * The server answers only the asking player.
 */
public class RequestDragonVariantPacket {

    private final int entityId;

    public RequestDragonVariantPacket(int entityId) {
        this.entityId = entityId;
    }

    /** Reads must mirror encode: one 4-byte int, the entity id. */
    public RequestDragonVariantPacket(FriendlyByteBuf buf) {
        this.entityId = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) {
                return;
            }
            // Only dragons and dragon eggs in the sender's own level are answered.
            Entity entity = player.m_9236_().m_6815_(entityId);
            if (entity instanceof EntityDragonBase || entity instanceof EntityDragonEgg) {
                FenvaViaNetwork.syncToPlayer(player, entity);
            }
        });
        context.setPacketHandled(true);
    }
}
