// Stand-in for Minecraft's PlayerList (the online players; only the members the mod and host use).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    @Nullable
    public ServerPlayer m_11259_(UUID uuid) {
        for (ServerPlayer p : players) {
            if (p.m_20148_().equals(uuid)) {
                return p;
            }
        }
        return null;
    }

    /** Stand-in hook (the game's placeNewPlayer): the player goes online and into its level. */
    public void addPlayer(ServerPlayer player) {
        players.add(player);
        player.m_284548_().addPlayer(player);
    }

    /** Stand-in hook: the player leaves (removed from its level as UNLOADED_WITH_PLAYER). */
    public void removePlayer(ServerPlayer player) {
        players.remove(player);
        player.m_142687_(net.minecraft.world.entity.Entity.RemovalReason.UNLOADED_WITH_PLAYER);
    }
}
