// Stand-in for Forge's EntityRenderersEvent (renderer registration, posted on the mod bus).
package net.minecraftforge.client.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    /** Registers renderer providers into Minecraft's EntityRenderers and BlockEntityRenderers. */
    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            // EntityRenderers.register is private in Minecraft (Forge opens it); reached reflectively here.
            try {
                Method register = EntityRenderers.class.getDeclaredMethod("m_174036_", EntityType.class, EntityRendererProvider.class);
                register.setAccessible(true);
                register.invoke(null, type, provider);
            } catch (NoSuchMethodException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                // An exception thrown inside register reaches the caller wrapped in
                // IllegalStateException here, whereas Forge calls EntityRenderers.register
                // directly, so such an exception propagates unchanged.
                throw new IllegalStateException(e.getCause());
            }
        }

        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
            BlockEntityRenderers.m_173590_(type, provider);
        }
    }
}
