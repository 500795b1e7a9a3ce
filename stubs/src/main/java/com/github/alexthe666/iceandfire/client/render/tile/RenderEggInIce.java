// Stand-in for Ice and Fire's RenderEggInIce (the frozen egg in its stock egg texture).
package com.github.alexthe666.iceandfire.client.render.tile;

import com.github.alexthe666.iceandfire.client.model.ModelDragonEgg;
import com.github.alexthe666.iceandfire.client.render.entity.RenderDragonEgg;
import com.github.alexthe666.iceandfire.entity.tile.TileEntityEggInIce;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class RenderEggInIce<T extends TileEntityEggInIce> implements BlockEntityRenderer<T> {
    private final ModelDragonEgg model = new ModelDragonEgg();

    public RenderEggInIce(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(T tile, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        if (tile.type == null) {
            return;
        }
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, -0.8F, 0.5);
        poseStack.m_85836_();
        model.renderFrozen(tile);
        model.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110452_(RenderDragonEgg.getEggTexture(tile.type))),
                packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        poseStack.m_85849_();
    }
}
