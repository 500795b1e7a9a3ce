// Stand-in for Minecraft's Level (entities, chunks and block entities kept in plain maps; only the members the mod and host use).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<ChunkPos, LevelChunk> chunks = new LinkedHashMap<>();
    private final ChunkSource chunkSource = new ChunkSource(this);

    public Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    @Nullable
    public MinecraftServer m_7654_() {
        return null;
    }

    // ---- entities ----

    /**
     * Adds the entity under its id, marks it added to the world, then posts EntityJoinLevelEvent;
     * a cancelled event takes it out again and returns false. (The entity is in the level while
     * listeners run, so an answer arriving during the event finds it.)
     */
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_()) {
            return false;
        }
        entity.setLevel(this);
        entities.put(entity.m_19879_(), entity);
        entity.onAddedToWorld();
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            entities.remove(entity.m_19879_());
            entity.onRemovedFromWorld();
            return false;
        }
        return true;
    }

    /** Stand-in hook called by Entity.remove: takes the entity out and posts EntityLeaveLevelEvent. */
    public void onEntityRemoved(Entity entity) {
        if (entities.get(entity.m_19879_()) != entity) {
            return;
        }
        entities.remove(entity.m_19879_());
        MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, this));
        entity.onRemovedFromWorld();
    }

    @Nullable
    public Entity m_6815_(int id) {
        return entities.get(id);
    }

    /** Every entity in the level, in the order added. */
    public List<Entity> m_8583_() {
        return new ArrayList<>(entities.values());
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box)) {
                T t = type.cast(e);
                if (filter.test(t)) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
    }

    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (e instanceof Player p && !p.m_213877_()) {
                out.add(p);
            }
        }
        return out;
    }

    @Nullable
    public Player m_46003_(UUID uuid) {
        for (Player p : m_6907_()) {
            if (p.m_20148_().equals(uuid)) {
                return p;
            }
        }
        return null;
    }

    // ---- chunks and block entities ----

    /** The chunk, loading (creating) it if needed. */
    public LevelChunk m_6325_(int x, int z) {
        return chunks.computeIfAbsent(new ChunkPos(x, z), p -> new LevelChunk(this, p));
    }

    public LevelChunk m_46745_(BlockPos pos) {
        return m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
    }

    public ChunkSource m_7726_() {
        return chunkSource;
    }

    /** The chunk if loaded, else null (used by ChunkSource.getChunkNow). */
    @Nullable
    public LevelChunk getLoadedChunk(int x, int z) {
        return chunks.get(new ChunkPos(x, z));
    }

    /** Stand-in accessor: the loaded chunks. */
    public List<LevelChunk> loadedChunks() {
        return new ArrayList<>(chunks.values());
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        LevelChunk chunk = getLoadedChunk(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
        return chunk == null ? null : chunk.m_7702_(pos);
    }

    /** Places the block entity at its position (loading the chunk) and sets its level. */
    public void m_151523_(BlockEntity be) {
        m_46745_(be.m_58899_()).m_142169_(be);
    }

    public void m_46747_(BlockPos pos) {
        LevelChunk chunk = getLoadedChunk(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
        if (chunk != null) {
            chunk.m_8114_(pos);
        }
    }
}
