package com.fenvavia.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvavia.capability.DragonVariantCapability;
import com.fenvavia.capability.IDragonVariantCapability;
import com.fenvavia.data.DragonVariantService;
import com.github.alexthe666.iceandfire.entity.EntityDragonEgg;
import com.github.alexthe666.iceandfire.entity.EntityFireDragon;
import com.github.alexthe666.iceandfire.entity.IafEntityRegistry;
import com.github.alexthe666.iceandfire.entity.tile.TileEntityEggInIce;
import example.ExampleGame;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import org.junit.jupiter.api.Test;

/** J7 (saving the capability), J8 (wild roll), J16 (dragon sync and requests), J17 (egg-in-ice sync). */
class VariantSyncTest {
    private final ExampleGame game = ExampleGame.get();
    private final Map<Integer, Integer> pending = SyncDragonVariantPacket.getPendingClientVariants();

    private static IDragonVariantCapability cap(CapabilityProvider<?> p) {
        return p.getCapability(DragonVariantCapability.CAPABILITY).orElse(null);
    }

    /** A fire dragon at x 5000 whose first roll of 0..4 is 0 (seed 1), 3 (seed 2) or 1 (seed 6). */
    private static EntityFireDragon dragon(Level level, long seed) {
        EntityFireDragon d = IafEntityRegistry.FIRE_DRAGON.get().m_20615_(level);
        d.m_6034_(5000, 64, 0);
        d.setRandom(new LegacyRandomSource(seed));
        return d;
    }

    private IDragonVariantCapability loaded(CompoundTag tag) {
        EntityFireDragon d = dragon(game.level, 1);
        d.m_20258_(tag);
        return cap(d);
    }

    @Test
    void savedDragonEggAndTileKeepSubVariantAndFlag() {
        EntityFireDragon d = dragon(game.level, 1);
        assertFalse(loaded(d.m_20240_(new CompoundTag())).isAssigned());
        cap(d).setSubVariant(0);
        assertTrue(loaded(d.m_20240_(new CompoundTag())).isAssigned());
        cap(d).setSubVariant(3);
        CompoundTag tag = d.m_20240_(new CompoundTag());
        assertEquals(3, loaded(tag).getSubVariant());
        assertTrue(loaded(tag).isAssigned());
        CompoundTag saved = tag.m_128469_("ForgeCaps").m_128469_("fenvavia:variant_capability");
        saved.m_128379_("DragonSubVariantAssigned", false);
        assertFalse(loaded(tag).isAssigned());
        saved.m_128473_("DragonSubVariantAssigned");
        assertTrue(loaded(tag).isAssigned());
        assertEquals(3, loaded(tag).getSubVariant());

        EntityDragonEgg egg = IafEntityRegistry.DRAGON_EGG.get().m_20615_(game.level);
        EntityDragonEgg egg2 = IafEntityRegistry.DRAGON_EGG.get().m_20615_(game.level);
        cap(egg).setSubVariant(2);
        egg2.m_20258_(egg.m_20240_(new CompoundTag()));
        assertEquals(2, cap(egg2).getSubVariant());
        TileEntityEggInIce tile = new TileEntityEggInIce(new BlockPos(5000, 64, 0));
        TileEntityEggInIce tile2 = new TileEntityEggInIce(new BlockPos(5000, 64, 0));
        cap(tile).setSubVariant(4);
        tile2.m_142466_(tile.m_187482_());
        assertEquals(4, cap(tile2).getSubVariant());
        assertTrue(cap(tile2).isAssigned());
    }

    @Test
    void wildDragonRollsOnceOwnedGrownKeepsZeroTrackingSendsToBuffer() {
        EntityFireDragon d = dragon(game.level, 2);
        game.level.m_7967_(d);
        assertEquals(3, cap(d).getSubVariant());
        CompoundTag tag = d.m_20240_(new CompoundTag());
        d.m_146870_();
        EntityFireDragon again = dragon(game.level, 6);
        again.m_20258_(tag);
        game.level.m_7967_(again);
        assertEquals(3, cap(again).getSubVariant());
        again.m_146870_();

        for (int days : new int[] {10, 9}) {
            EntityFireDragon owned = dragon(game.level, 2);
            owned.m_21816_(game.player.m_20148_());
            owned.growDragon(days);
            game.level.m_7967_(owned);
            assertEquals(days == 10 ? 0 : 3, cap(owned).getSubVariant());
            assertTrue(cap(owned).isAssigned());
            owned.m_146870_();
        }

        EntityFireDragon tracked = dragon(game.level, 6);
        game.level.startTracking(game.player, tracked);
        assertEquals(1, cap(tracked).getSubVariant());
        assertEquals(1, pending.get(tracked.m_19879_()));
        EntityFireDragon c = dragon(game.clientLevel, 1);
        c.m_20234_(tracked.m_19879_());
        game.clientLevel.m_7967_(c);
        assertEquals(1, cap(c).getSubVariant());
        c.m_146870_();
    }

    @Test
    void serverDragonReachesClientDragonWithSameId() throws InterruptedException {
        EntityFireDragon s = dragon(game.level, 2);
        game.level.m_7967_(s);
        int id = s.m_19879_();
        assertEquals(3, pending.get(id));
        EntityFireDragon c = dragon(game.clientLevel, 1);
        c.m_20234_(id);
        game.clientLevel.m_7967_(c);
        assertEquals(3, cap(c).getSubVariant());
        assertTrue(cap(c).isAssigned());
        assertNull(pending.get(id));

        DragonVariantService.assignVariant(s, 4);
        assertEquals(4, cap(c).getSubVariant());

        cap(c).setAssigned(false);
        cap(s).setSubVariant(2);
        SyncDragonVariantPacket.ensureClientSynced(c);
        assertEquals(2, cap(c).getSubVariant());
        assertTrue(cap(c).isAssigned());

        cap(c).setAssigned(false);
        cap(s).setAssigned(false);
        SyncDragonVariantPacket.ensureClientSynced(c);
        cap(s).setSubVariant(1);
        SyncDragonVariantPacket.ensureClientSynced(c);
        assertFalse(cap(c).isAssigned());
        Thread.sleep(520);
        SyncDragonVariantPacket.ensureClientSynced(c);
        assertEquals(1, cap(c).getSubVariant());
        assertTrue(cap(c).isAssigned());
        s.m_146870_();
        c.m_146870_();
    }

    @Test
    void eggInIceValuesReachClientCacheTileAndChunkWatcher() {
        TileEntityEggInIce[] server = new TileEntityEggInIce[3];
        TileEntityEggInIce[] client = new TileEntityEggInIce[3];
        BlockPos[] p = new BlockPos[3];
        for (int i = 0; i < 3; i++) {
            p[i] = new BlockPos(5000 + i, 64, 0);
            game.level.m_151523_(server[i] = new TileEntityEggInIce(p[i]));
            game.clientLevel.m_151523_(client[i] = new TileEntityEggInIce(p[i]));
        }
        FenvaViaNetwork.syncEggInIce(game.level, p[0], 3);
        assertEquals(3, SyncEggInIcePacket.getClientSubVariant(p[0]));
        assertEquals(3, cap(client[0]).getSubVariant());
        assertTrue(cap(client[0]).isAssigned());
        FenvaViaNetwork.syncEggInIce(game.clientLevel, p[1], 3);
        assertEquals(0, SyncEggInIcePacket.getClientSubVariant(p[1]));

        cap(server[0]).setSubVariant(2);
        cap(server[1]).setSubVariant(0);
        cap(server[2]).setSubVariant(4);
        cap(server[2]).setAssigned(false);
        game.level.watchChunk(game.player, new ChunkPos(p[0]));
        assertEquals(2, SyncEggInIcePacket.getClientSubVariant(p[0]));
        assertEquals(2, cap(client[0]).getSubVariant());
        assertFalse(cap(client[1]).isAssigned());
        assertFalse(cap(client[2]).isAssigned());
        for (BlockPos pos : p) {
            game.level.m_46747_(pos);
            game.clientLevel.m_46747_(pos);
        }
    }
}
