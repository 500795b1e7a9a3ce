// Stand-in for Ice and Fire's mod class (registers its deferred registers and picks the proxy).
package com.github.alexthe666.iceandfire;

import com.github.alexthe666.iceandfire.client.ClientProxy;
import com.github.alexthe666.iceandfire.entity.IafEntityRegistry;
import com.github.alexthe666.iceandfire.entity.tile.IafTileEntityRegistry;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.github.alexthe666.iceandfire.item.IafTabRegistry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(IceAndFire.MODID)
public class IceAndFire {
    public static final String MODID = "iceandfire";
    public static CommonProxy PROXY;

    public IceAndFire() {
        PROXY = FMLEnvironment.dist == Dist.CLIENT ? new ClientProxy() : new CommonProxy();
        // Only these four registers are registered here; the real mod also registers its blocks
        // and several other registers.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        IafItemRegistry.ITEMS.register(modBus);
        IafTabRegistry.TAB_REGISTER.register(modBus);
        IafEntityRegistry.ENTITIES.register(modBus);
        IafTileEntityRegistry.TYPES.register(modBus);
    }
}
