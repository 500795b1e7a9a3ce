/*
 * Swaps in the variant renderers for Ice and Fire's fire, ice and lightning dragons, the dragon
 * egg entity, and the frozen egg and podium block entities, on the client only. Two paths do it:
 * the RegisterRenderers handler, and a reflective routine queued from both client setup and load
 * complete. The reflective routine also wraps IceAndFire.PROXY in a VariantClientProxy.
 */
package com.fenvavia.event;

import com.fenvavia.FenvaVia;
import com.fenvavia.client.particle.VariantClientProxy;
import com.fenvavia.client.render.VariantDragonEggRenderer;
import com.fenvavia.client.render.VariantEggInIceRenderer;
import com.fenvavia.client.render.VariantFireDragonRenderer;
import com.fenvavia.client.render.VariantIceDragonRenderer;
import com.fenvavia.client.render.VariantLightningDragonRenderer;
import com.fenvavia.client.render.VariantPodiumRenderer;
import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.entity.IafEntityRegistry;
import com.github.alexthe666.iceandfire.entity.tile.IafTileEntityRegistry;

import java.lang.reflect.Method;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;

@Mod.EventBusSubscriber(modid = "fenvavia", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the routine to the main thread after the parallel event dispatch,
        // because it writes a shared static field.
        event.enqueueWork(ClientEvents::registerRenderersReflective);
    }

    @SubscribeEvent
    public static void onLoadComplete(FMLLoadCompleteEvent event) {
        // Runs the same routine again once all mods have loaded; the instanceof guard stops the
        // proxy from being wrapped a second time.
        event.enqueueWork(ClientEvents::registerRenderersReflective);
    }

    /**
     * LOWEST priority makes this handler run after every higher-priority subscriber to the same
     * event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(IafEntityRegistry.FIRE_DRAGON.get(), VariantFireDragonRenderer::new);
        event.registerEntityRenderer(IafEntityRegistry.ICE_DRAGON.get(), VariantIceDragonRenderer::new);
        event.registerEntityRenderer(IafEntityRegistry.LIGHTNING_DRAGON.get(), VariantLightningDragonRenderer::new);
        event.registerEntityRenderer(IafEntityRegistry.DRAGON_EGG.get(), VariantDragonEggRenderer::new);
        event.registerBlockEntityRenderer(IafTileEntityRegistry.EGG_IN_ICE.get(), VariantEggInIceRenderer::new);
        event.registerBlockEntityRenderer(IafTileEntityRegistry.PODIUM.get(), VariantPodiumRenderer::new);
        FenvaVia.LOGGER.info("FenvaVia: Registered dragon, egg, frozen egg, and podium renderers in RegisterRenderers!");
    }

    private static void registerRenderersReflective() {
        // The wrapper is built around the current proxy, so without this check each run would nest
        // another VariantClientProxy inside the last.
        if (!(IceAndFire.PROXY instanceof VariantClientProxy)) {
            IceAndFire.PROXY = new VariantClientProxy(IceAndFire.PROXY);
            FenvaVia.LOGGER.info("FenvaVia: Wrapped IceAndFire.PROXY with VariantClientProxy for rare dragon breath effects!");
        }

        try {
            // getDeclaredMethod finds m_174036_ only with exactly the parameters EntityType and
            // EntityRendererProvider; otherwise NoSuchMethodException goes to the catch.
            Method registerMethod = EntityRenderers.class.getDeclaredMethod("m_174036_", EntityType.class, EntityRendererProvider.class);
            registerMethod.setAccessible(true);
            // The null receiver makes this a static call; the cast gives the method reference a
            // target type, since invoke takes plain Object arguments.
            registerMethod.invoke(null, IafEntityRegistry.FIRE_DRAGON.get(), (EntityRendererProvider) VariantFireDragonRenderer::new);
            registerMethod.invoke(null, IafEntityRegistry.ICE_DRAGON.get(), (EntityRendererProvider) VariantIceDragonRenderer::new);
            registerMethod.invoke(null, IafEntityRegistry.LIGHTNING_DRAGON.get(), (EntityRendererProvider) VariantLightningDragonRenderer::new);
            registerMethod.invoke(null, IafEntityRegistry.DRAGON_EGG.get(), (EntityRendererProvider) VariantDragonEggRenderer::new);
        } catch (Exception e) {
            // Any failure skips the remaining invocations and is only logged; the two block entity
            // registrations below sit outside the try and still run.
            FenvaVia.LOGGER.error("Failed to reflectively register entity renderers", e);
        }

        BlockEntityRenderers.m_173590_(IafTileEntityRegistry.EGG_IN_ICE.get(), VariantEggInIceRenderer::new);
        BlockEntityRenderers.m_173590_(IafTileEntityRegistry.PODIUM.get(), VariantPodiumRenderer::new);
    }
}
