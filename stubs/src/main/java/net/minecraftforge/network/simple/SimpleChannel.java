// Stand-in for Forge's SimpleChannel (indexed messages; each send really goes through the packet bytes).
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
    private final ResourceLocation name;
    private final String version;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Integer, Registration<?>> byId = new HashMap<>();
    private final Map<Class<?>, Registration<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
            Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.version = networkProtocolVersion.get();
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(type, id, direction);
    }

    /** Server to client: once per target player; the context has no sender. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Registration<M> reg = lookup(message, NetworkDirection.PLAY_TO_CLIENT, clientAcceptedVersions);
        for (ServerPlayer player : target.getPlayers()) {
            // every player's client is the one client of this JVM, so the target only sets the count
            deliver(reg, message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
        }
    }

    /** Client to server: the sender is the local client's player on the integrated server (its first player). */
    public <M> void sendToServer(M message) {
        Registration<M> reg = lookup(message, NetworkDirection.PLAY_TO_SERVER, serverAcceptedVersions);
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        List<ServerPlayer> players = server == null ? List.of() : server.m_6846_().m_11314_();
        if (players.isEmpty()) {
            return; // not connected: nothing to send to
        }
        deliver(reg, message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, players.get(0)));
    }

    @SuppressWarnings("unchecked")
    private <M> Registration<M> lookup(M message, NetworkDirection direction, Predicate<String> receiverAccepts) {
        Registration<M> reg;
        synchronized (this) {
            reg = (Registration<M>) byType.get(message.getClass());
        }
        if (reg == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
        }
        if (reg.direction != null && reg.direction != direction) {
            throw new IllegalStateException("Message " + reg.type.getName() + " is registered for " + reg.direction + ", not " + direction);
        }
        // Forge tests the accepted-version predicates once, during the login handshake; this stub
        // tests them again on every send and throws when they fail.
        if (!receiverAccepts.test(version)) {
            throw new IllegalStateException("Channel " + name + " version " + version + " is refused by the other side");
        }
        return reg;
    }

    /** Encodes id + message into bytes, then decodes them by id and hands the copy to the consumer. */
    @SuppressWarnings("unchecked")
    private <M> void deliver(Registration<M> reg, M message, NetworkEvent.Context context) {
        ByteBuf bytes = Unpooled.buffer();
        bytes.writeByte(reg.id);
        FriendlyByteBuf buf = new FriendlyByteBuf(bytes);
        reg.encoder.accept(message, buf);

        Registration<Object> in;
        synchronized (this) {
            in = (Registration<Object>) byId.get((int) bytes.readUnsignedByte());
        }
        Object decoded = in.decoder.apply(buf);
        in.consumer.accept(decoded, () -> context);
    }

    private record Registration<M>(Class<M> type, int id, NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
    }

    public final class MessageBuilder<M> {
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(Class<M> type, int id, NetworkDirection direction) {
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /**
         * The consumer is stored as given. This stub then calls it directly on the sending thread
         * and never marks the packet handled, whereas Forge queues it on the main thread and sets
         * handled.
         */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        /** Registers the message; a used id or class is refused. */
        public void add() {
            if (id < 0 || id > 255) {
                throw new IllegalArgumentException("Message id out of range 0..255: " + id);
            }
            // Forge lets a message leave out its encoder or decoder. This stub refuses a message
            // that lacks any of the three.
            if (encoder == null || decoder == null || consumer == null) {
                throw new IllegalStateException("Message " + type.getName() + " needs an encoder, a decoder and a consumer");
            }
            synchronized (SimpleChannel.this) {
                if (byId.containsKey(id)) {
                    throw new IllegalStateException("Message id " + id + " is already registered on " + name);
                }
                if (byType.containsKey(type)) {
                    throw new IllegalStateException("Message " + type.getName() + " is already registered on " + name);
                }
                Registration<M> reg = new Registration<>(type, id, direction, encoder, decoder, consumer);
                byId.put(id, reg);
                byType.put(type, reg);
            }
        }
    }
}
