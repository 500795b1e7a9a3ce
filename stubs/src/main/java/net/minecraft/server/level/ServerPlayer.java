// Stand-in for Minecraft's ServerPlayer (server player: server, advancements, chat, command source; only the members the mod and host use).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player implements CommandSource {
    public final MinecraftServer f_8924_;
    private final PlayerAdvancements advancements;
    private final List<Component> messages = new ArrayList<>();
    private Consumer<Component> messageSink = c -> {
    };

    /** Not yet in the level or the player list: see PlayerList.addPlayer. */
    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = server;
        this.advancements = new PlayerAdvancements(this);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public PlayerAdvancements m_8960_() {
        return advancements;
    }

    /** Chat/system message to this player: kept in the list and passed to the sink. */
    @Override
    public void m_213846_(Component message) {
        messages.add(message);
        messageSink.accept(message);
    }

    /** Stand-in hook: where this player's messages also go (e.g. the example's output). */
    public void setMessageSink(Consumer<Component> sink) {
        this.messageSink = sink;
    }

    /** A command source for this player: its position, level, permission level and itself as entity. */
    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(this, m_20182_(), m_284548_(), getPermissionLevel(), this);
    }
}
