// The example's host side (not a stand-in of any one class): loads the mod once per JVM the way Forge
// does for a single-player game (Dist.CLIENT with its integrated server) and holds the server level, the
// operator player and the client level. The example start and the tests share it.
package example;

import com.fenvavia.FenvaVia;
import com.github.alexthe666.iceandfire.IceAndFire;
import com.mojang.brigadier.CommandDispatcher;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class ExampleGame {
    private static ExampleGame instance;

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level;
    public final ServerPlayer player;
    public final ClientLevel clientLevel = new ClientLevel();
    public final CommandDispatcher<CommandSourceStack> dispatcher;

    /** The game, loaded on first use; the mod holds static state, so it loads once per JVM. */
    public static synchronized ExampleGame get() {
        if (instance == null) {
            instance = new ExampleGame();
        }
        return instance;
    }

    private ExampleGame() {
        FMLEnvironment.dist = Dist.CLIENT;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Mods are constructed in dependency order, then their @EventBusSubscriber classes are registered.
        new IceAndFire();
        Language.loadNamespace("iceandfire");
        new FenvaVia();
        Language.loadNamespace(FenvaVia.MOD_ID);
        registerSubscribers();
        for (var key : List.of(Registries.f_256747_, Registries.f_256913_, Registries.f_256939_,
                Registries.f_256922_, Registries.f_279569_)) {
            modBus.post(new RegisterEvent(key));
        }
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new FMLLoadCompleteEvent());

        ServerLifecycleHooks.setCurrentServer(server);
        level = new ServerLevel(server);
        player = new ServerPlayer(server, level, "Dev");
        player.setPermissionLevel(4);
        server.m_6846_().addPlayer(player);
        Minecraft.m_91087_().f_91073_ = clientLevel;
        dispatcher = server.m_129892_().m_82094_();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    /** Registers every class of the mod marked @Mod.EventBusSubscriber for this dist on its bus. */
    private static void registerSubscribers() {
        try {
            Path root = Path.of(FenvaVia.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            Path dir = root.resolve("com/fenvavia");
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                    Class<?> cls = Class.forName(name);
                    Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
                    if (sub != null && List.of(sub.value()).contains(FMLEnvironment.dist)) {
                        sub.bus().bus().get().register(cls);
                    }
                }
            }
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot scan the mod's classes", e);
        }
    }
}
