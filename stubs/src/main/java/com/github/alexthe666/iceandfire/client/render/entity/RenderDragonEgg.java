// Stand-in for Ice and Fire's RenderDragonEgg (the laid egg in its stock egg texture).
package com.github.alexthe666.iceandfire.client.render.entity;

import com.github.alexthe666.iceandfire.client.model.ModelDragonEgg;
import com.github.alexthe666.iceandfire.entity.EntityDragonEgg;
import com.github.alexthe666.iceandfire.enums.EnumDragonEgg;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Locale;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class RenderDragonEgg extends EntityRenderer<EntityDragonEgg> {
    private final ModelDragonEgg model = new ModelDragonEgg();

    public RenderDragonEgg(EntityRendererProvider.Context context) {
        super(context);
    }

    /** Stock egg texture of an egg colour, e.g. iceandfire:textures/models/firedragon/egg_red.png. */
    public static ResourceLocation getEggTexture(EnumDragonEgg type) {
        return new ResourceLocation("iceandfire", "textures/models/" + type.dragonType.getName() + "dragon/egg_"
                + type.name().toLowerCase(Locale.ROOT) + ".png");
    }

    public ResourceLocation getTextureLocation(EntityDragonEgg entity) {
        return getEggTexture(entity.getEggType());
    }

    @Override
    public ResourceLocation m_5478_(EntityDragonEgg entity) {
        return getTextureLocation(entity);
    }

    @Override
    public void m_7392_(EntityDragonEgg entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_252880_(0.0F, 1.5F, 0.0F);
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        model.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110452_(m_5478_(entity))), packedLight,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
