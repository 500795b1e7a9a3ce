/*
 * Mod entry point that splits setup across two event buses. Items and two lifecycle listeners go
 * on the mod bus, while this instance is registered on the Forge bus so that its command handler
 * receives command registration.
 */
package com.fenvavia;

import com.fenvavia.capability.IDragonVariantCapability;
import com.fenvavia.command.FenvaViaCommands;
import com.fenvavia.item.FenvaViaItems;
import com.fenvavia.network.FenvaViaNetwork;
import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * Dragon Variants — Forge mod entry point.
 *
 * Registers the mod's items, network channel, variant capability and commands.
 */
@Mod(FenvaVia.MOD_ID)
public class FenvaVia {

    public static final String MOD_ID = "fenvavia";
    public static final Logger LOGGER = LogUtils.getLogger();

    public FenvaVia() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        FenvaViaItems.register(modBus);

        modBus.addListener(this::commonSetup);
        modBus.addListener(this::registerCapabilities);

        // Registering the instance rather than the class is what lets the non-static
        // @SubscribeEvent method below receive RegisterCommandsEvent.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers both calls until after the parallel setup phase and runs them on the
        // main thread, network first and then repair materials.
        event.enqueueWork(() -> {
            FenvaViaNetwork.register();
            FenvaViaItems.setupRepairMaterials();
        });
    }

    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Declares the variant capability type so entities can carry it; the eyes layer later
        // reads it through DragonVariantCapability.CAPABILITY.
        event.register(IDragonVariantCapability.class);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        FenvaViaCommands.register(event.getDispatcher());
    }
}
