// Stand-in for Minecraft's EntityRenderer (texture lookup, frustum check, render).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public abstract class EntityRenderer<T extends Entity> {
    /**
     * Ignores context; Minecraft reads dispatcher and font from it.
     */
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    /** getTextureLocation */
    public abstract ResourceLocation m_5478_(T entity);

    /** shouldRender: the entity's box, grown by 0.5, meets the frustum. */
    public boolean m_5523_(T entity, Frustum frustum, double camX, double camY, double camZ) {
        // Skips Minecraft's distance check before the frustum test.
        AABB b = entity.m_20191_();
        return frustum.m_113029_(new AABB(b.f_82288_ - 0.5, b.f_82289_ - 0.5, b.f_82290_ - 0.5,
                b.f_82291_ + 0.5, b.f_82292_ + 0.5, b.f_82293_ + 0.5));
    }

    /** render */
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
    }
}
