/*
 * Carries a block position and a sub-variant number from server to client. On the client it stores
 * the number in a static cache keyed by the position's long value, and writes it into the
 * egg-in-ice block entity's dragon variant capability, marking it assigned. The buffer constructor
 * must read fields in the order encode writes them. getClientSubVariant reads the cache and
 * returns 0 for a null or unseen position.
 */
package com.fenvavia.network;

import com.fenvavia.capability.DragonVariantCapability;
import com.github.alexthe666.iceandfire.entity.tile.TileEntityEggInIce;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server -> Client packet that syncs an egg-in-ice tile entity's dragon variant.
 */
public class SyncEggInIcePacket {

    private final BlockPos pos;
    private final int subVariant;

    // Client-side cache
    private static final Map<Long, Integer> CLIENT_EGG_IN_ICE_VARIANTS = new ConcurrentHashMap<>();

    public SyncEggInIcePacket(BlockPos pos, int subVariant) {
        this.pos = pos;
        this.subVariant = subVariant;
    }

    /**
     * Reads the position, then the int, in the same order encode writes them; changing either side
     * alone would misread the packet.
     */
    public SyncEggInIcePacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        this.subVariant = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.writeInt(subVariant);
    }

    public static int getClientSubVariant(BlockPos pos) {
        if (pos == null) return 0;
        return CLIENT_EGG_IN_ICE_VARIANTS.getOrDefault(pos.m_121878_(), 0);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The update is queued onto the game thread and runs only on the client dist, so
        // handleClient's client-only classes are not touched on a dedicated server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> handleClient(this.pos, this.subVariant)));
        context.setPacketHandled(true);
    }

    private static void handleClient(BlockPos pos, int subVariant) {
        // The cache is filled before the block entity lookup, so the value is kept even when no
        // matching block entity is loaded yet.
        CLIENT_EGG_IN_ICE_VARIANTS.put(pos.m_121878_(), subVariant);
        // When f_91073_ is null there is nothing to look up, and only the cache changes.
        if (Minecraft.m_91087_().f_91073_ != null) {
            BlockEntity be = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            if (be instanceof TileEntityEggInIce) {
                be.getCapability(DragonVariantCapability.CAPABILITY).ifPresent(cap -> {
                    cap.setSubVariant(subVariant);
                    cap.setAssigned(true);
                });
            }
        }
    }
}
