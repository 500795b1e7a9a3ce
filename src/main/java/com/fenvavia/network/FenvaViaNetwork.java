/*
 * Sets up a versioned Forge channel for three packet types, with server-side helpers that push
 * dragon sub-variants and egg-in-ice variants to clients and a client helper that asks the server
 * for a sub-variant. register() must run before any send, because each message class only gets its
 * id and codec there. Sub-variant syncs send nothing when the capability is absent or not yet
 * assigned.
 */
package com.fenvavia.network;

import com.fenvavia.capability.DragonVariantCapability;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Registers packets on a {@link SimpleChannel} and sends dragon sub-variants and egg-in-ice variants to clients.
 */
public class FenvaViaNetwork {
    /**
     * Both predicates accept only this exact string, so a peer reporting any other version is
     * refused.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("fenvavia", "main"),
            () -> PROTOCOL_VERSION,
            clientVersion -> PROTOCOL_VERSION.equals(clientVersion),
            serverVersion -> PROTOCOL_VERSION.equals(serverVersion)
    );

    /**
     * Incremented once per registration, so ids follow call order: 0 is the variant sync, 1 the
     * egg-in-ice sync and 2 the request. Both sides must register in this same order so the ids
     * match.
     */
    private static int packetId = 0;

    public static void register() {
        CHANNEL.messageBuilder(SyncDragonVariantPacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncDragonVariantPacket::encode)
                .decoder(SyncDragonVariantPacket::new)
                .consumerMainThread(SyncDragonVariantPacket::handle)
                .add();
        CHANNEL.messageBuilder(SyncEggInIcePacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncEggInIcePacket::encode)
                .decoder(SyncEggInIcePacket::new)
                .consumerMainThread(SyncEggInIcePacket::handle)
                .add();
        // This is the only client-to-server message, and its handler runs on the server's main
        // thread.
        CHANNEL.messageBuilder(RequestDragonVariantPacket.class, packetId++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(RequestDragonVariantPacket::encode)
                .decoder(RequestDragonVariantPacket::new)
                .consumerMainThread(RequestDragonVariantPacket::handle)
                .add();
    }

    /** Sends {@code entity}'s assigned sub-variant to everyone tracking it. */
    public static void syncToTracking(Entity entity) {
        // Returns early when the level's f_46443_ flag is set, so only the side without that flag
        // sends.
        if (entity == null || entity.m_9236_().f_46443_) {
            return;
        }
        entity.getCapability(DragonVariantCapability.CAPABILITY).ifPresent(cap -> {
            // Unassigned values are never sent, so clients never see a default sub-variant.
            if (!cap.isAssigned()) {
                return;
            }
            // The packet carries the numeric id from m_19879_, so the receiving client can find
            // the entity in its own level.
            CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> entity),
                    new SyncDragonVariantPacket(entity.m_19879_(), cap.getSubVariant()));
        });
    }

    /** Sends sub-variant for {@code entity} only to {@code player}. */
    public static void syncToPlayer(ServerPlayer player, Entity entity) {
        if (player == null || entity == null || entity.m_9236_().f_46443_) {
            return;
        }
        entity.getCapability(DragonVariantCapability.CAPABILITY).ifPresent(cap -> {
            if (!cap.isAssigned()) {
                return;
            }
            CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                    new SyncDragonVariantPacket(entity.m_19879_(), cap.getSubVariant()));
        });
    }

    /**
     * Ask the server to push the entity's assigned sub-variant when the client does not have it yet.
     */
    public static void requestVariantFromServer(int entityId) {
        // Nothing is throttled here; ensureClientSynced limits these requests to one per 500 ms
        // per entity.
        CHANNEL.sendToServer(new RequestDragonVariantPacket(entityId));
    }

    /** Broadcast a frozen egg visual variant change to all clients. */
    public static void syncEggInIce(Level level, BlockPos pos, int variant) {
        if (level.f_46443_) {
            return;
        }
        // ALL reaches every connected player, whatever their distance from pos.
        CHANNEL.send(PacketDistributor.ALL.noArg(), new SyncEggInIcePacket(pos, variant));
    }

    public static void syncEggInIceToPlayer(ServerPlayer player, BlockPos pos, int variant) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new SyncEggInIcePacket(pos, variant));
    }
}
