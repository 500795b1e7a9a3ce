// Stand-in for Ice and Fire's RenderPodium (a dragon egg item on the podium in its stock egg texture).
package com.github.alexthe666.iceandfire.client.render.tile;

import com.github.alexthe666.iceandfire.client.model.ModelDragonEgg;
import com.github.alexthe666.iceandfire.client.render.entity.RenderDragonEgg;
import com.github.alexthe666.iceandfire.entity.tile.TileEntityPodium;
import com.github.alexthe666.iceandfire.item.ItemDragonEgg;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemStack;

public class RenderPodium<T extends TileEntityPodium> implements BlockEntityRenderer<T> {
    private final ModelDragonEgg model = new ModelDragonEgg();

    public RenderPodium(BlockEntityRendererProvider.Context context) {
    }

    /** Dragon eggs are drawn with the egg model; other items are not drawn (item rendering is not rebuilt). */
    @Override
    public void render(T tile, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        ItemStack stack = tile.m_8020_(0);
        if (!stack.m_41619_() && stack.m_41720_() instanceof ItemDragonEgg egg) {
            poseStack.m_85836_();
            poseStack.m_85837_(0.5, 0.475, 0.5);
            model.renderPodium();
            model.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110452_(RenderDragonEgg.getEggTexture(egg.type))),
                    packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
            poseStack.m_85849_();
        }
    }
}
