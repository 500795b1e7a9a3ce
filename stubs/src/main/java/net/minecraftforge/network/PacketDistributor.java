// Stand-in for Forge's PacketDistributor (which players a server packet goes to).
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
    /** One player. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(p -> List.of(p.get()));
    /** Players tracking the entity: plainly, the other server players in its level. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(PacketDistributor::trackers);
    /** Every player on the server. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v -> allPlayers());

    private final Function<Supplier<T>, List<ServerPlayer>> targets;

    private PacketDistributor(Function<Supplier<T>, List<ServerPlayer>> targets) {
        this.targets = targets;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(() -> targets.apply(input));
    }

    public PacketTarget noArg() {
        return new PacketTarget(() -> targets.apply(() -> null));
    }

    private static List<ServerPlayer> trackers(Supplier<Entity> entity) {
        Entity e = entity.get();
        List<ServerPlayer> out = new ArrayList<>();
        for (Player p : e.m_9236_().m_6907_()) {
            if (p instanceof ServerPlayer sp && p != e) {
                out.add(sp);
            }
        }
        return out;
    }

    private static List<ServerPlayer> allPlayers() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // With no running server, ALL resolves to no players here, and a send reaches no one;
        // Forge's ALL goes straight to the current server's player list.
        return server == null ? List.of() : new ArrayList<>(server.m_6846_().m_11314_());
    }

    /** The resolved recipients, computed when the packet is sent. */
    public static final class PacketTarget {
        private final Supplier<List<ServerPlayer>> players;

        PacketTarget(Supplier<List<ServerPlayer>> players) {
            this.players = players;
        }

        public List<ServerPlayer> getPlayers() {
            return players.get();
        }
    }
}
