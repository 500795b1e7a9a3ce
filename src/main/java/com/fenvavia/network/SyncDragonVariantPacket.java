package com.fenvavia.network;

import com.fenvavia.capability.DragonVariantCapability;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityDragonEgg;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server → client: sets the sub-variant on the dragon or dragon egg entity that the client knows about.
 * If the client does not have the entity in its level yet, the value is buffered until it is applied later.
 */
public class SyncDragonVariantPacket {
    /**
     * Entity id to sub-variant, waiting until the entity can take it. A later packet for the same
     * id overwrites the earlier value.
     */
    private static final Map<Integer, Integer> PENDING_CLIENT_VARIANTS = new ConcurrentHashMap<>();

    /**
     * Entity id to the wall-clock time of its last request. This throttles ensureClientSynced.
     */
    private static final Map<Integer, Long> LAST_CLIENT_REQUEST_MS = new ConcurrentHashMap<>();
    /** Minimum gap between two requests to the server for the same entity. */
    private static final long CLIENT_REQUEST_INTERVAL_MS = 500L;

    private final int entityId;
    private final int subVariant;

    public SyncDragonVariantPacket(int entityId, int subVariant) {
        this.entityId = entityId;
        this.subVariant = subVariant;
    }

    /**
     * Reads must mirror encode: two 4-byte ints, entity id first, 8 bytes in all.
     */
    public SyncDragonVariantPacket(FriendlyByteBuf buf) {
        this.entityId = buf.readInt();
        this.subVariant = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeInt(subVariant);
    }

    public static Map<Integer, Integer> getPendingClientVariants() {
        return PENDING_CLIENT_VARIANTS;
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // DistExecutor keeps the client-only handler from running on the other side. enqueueWork
        // moves it onto the main thread.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> handleClient(entityId, subVariant)));
        context.setPacketHandled(true);
    }

    /** Client-only. Applies the sub-variant now if the entity exists, otherwise buffers it. */
    private static void handleClient(int entityId, int subVariant) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) {
            PENDING_CLIENT_VARIANTS.put(entityId, subVariant);
            return;
        }
        Entity entity = mc.f_91073_.m_6815_(entityId);
        // Only dragons and dragon eggs accept the value. A missing or different entity buffers it
        // for ensureClientSynced.
        if (entity instanceof EntityDragonBase || entity instanceof EntityDragonEgg) {
            entity.getCapability(DragonVariantCapability.CAPABILITY).ifPresent(cap -> {
                cap.setSubVariant(subVariant);
                cap.setAssigned(true);
            });
            PENDING_CLIENT_VARIANTS.remove(entityId);
            // Dropping the timestamp lets a later unassigned state send a request at once.
            LAST_CLIENT_REQUEST_MS.remove(entityId);
        } else {
            PENDING_CLIENT_VARIANTS.put(entityId, subVariant);
        }
    }

    /**
     * Client-side helper. If the entity's sub-variant is not assigned yet: applies a buffered value,
     * or requests it from the server, at most once per {@link #CLIENT_REQUEST_INTERVAL_MS} per entity.
     */
    public static void ensureClientSynced(Entity entity) {
        if (entity == null || !entity.m_9236_().f_46443_) {
            return;
        }
        entity.getCapability(DragonVariantCapability.CAPABILITY).ifPresent(cap -> {
            if (cap.isAssigned()) {
                return;
            }
            // remove consumes the buffered value, and a buffered value wins over asking the
            // server.
            Integer p = PENDING_CLIENT_VARIANTS.remove(entity.m_19879_());
            if (p != null) {
                cap.setSubVariant(p);
                cap.setAssigned(true);
                LAST_CLIENT_REQUEST_MS.remove(entity.m_19879_());
                return;
            }
            long now = System.currentTimeMillis();
            Long last = LAST_CLIENT_REQUEST_MS.get(entity.m_19879_());
            // For example, after a request at 1000 ms, a call at 1300 ms returns and one at 1500
            // ms sends again.
            if (last != null && now - last < CLIENT_REQUEST_INTERVAL_MS) {
                return;
            }
            // The map is capped crudely. Past 512 entries every timestamp is dropped, so some
            // entities may request again before 500 ms.
            if (LAST_CLIENT_REQUEST_MS.size() > 512) {
                LAST_CLIENT_REQUEST_MS.clear();
            }
            LAST_CLIENT_REQUEST_MS.put(entity.m_19879_(), now);
            FenvaViaNetwork.requestVariantFromServer(entity.m_19879_());
        });
    }
}
