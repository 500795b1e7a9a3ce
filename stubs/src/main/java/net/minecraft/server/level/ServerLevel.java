// Stand-in for Minecraft's ServerLevel (server side of a level: tracking and chunk-watch events; only the members the mod and host use).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.ChunkWatchEvent;

/**
 * Tracking is plain: every player in the level tracks every other entity in it. Adding an entity makes
 * the players in the level start tracking it; adding a player (addPlayer) makes it track every entity
 * and watch every loaded chunk.
 */
public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
        server.addLevel(this);
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    /** Adds the entity (EntityJoinLevelEvent), then every player in the level starts tracking it. */
    @Override
    public boolean m_7967_(Entity entity) {
        if (!super.m_7967_(entity)) {
            return false;
        }
        for (ServerPlayer p : m_6907_()) {
            if (p != entity && !entity.m_213877_()) {
                startTracking(p, entity);
            }
        }
        return true;
    }

    /**
     * Stand-in hook (the game's addNewPlayer): adds the player as an entity, then it starts tracking every
     * other entity and watching every loaded chunk.
     */
    public boolean addPlayer(ServerPlayer player) {
        if (!m_7967_(player)) {
            return false;
        }
        for (Entity e : m_8583_()) {
            if (e != player) {
                startTracking(player, e);
            }
        }
        for (LevelChunk chunk : loadedChunks()) {
            watchChunk(player, chunk.m_7697_());
        }
        return true;
    }

    /** Stand-in hook: posts PlayerEvent.StartTracking. */
    public void startTracking(ServerPlayer player, Entity target) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, target));
    }

    /** Stand-in hook: loads the chunk and posts ChunkWatchEvent.Watch. */
    public void watchChunk(ServerPlayer player, ChunkPos pos) {
        m_6325_(pos.f_45578_, pos.f_45579_);
        MinecraftForge.EVENT_BUS.post(new ChunkWatchEvent.Watch(player, pos, this));
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : m_8583_()) {
            if (e instanceof ServerPlayer p && !p.m_213877_()) {
                out.add(p);
            }
        }
        return out;
    }
}
