/*
 * Draws a podium holding a variant dragon egg with that egg's own texture, and leaves every other
 * podium to the base renderer. render checks slot 0; for a VariantDragonEggItem it centres the
 * shared egg model on the podium and binds the texture from the item's variant on each call.
 */
package com.fenvavia.client.render;

import com.fenvavia.item.VariantDragonEggItem;
import com.github.alexthe666.iceandfire.client.model.ModelDragonEgg;
import com.github.alexthe666.iceandfire.client.render.tile.RenderPodium;
import com.github.alexthe666.iceandfire.entity.tile.TileEntityPodium;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class VariantPodiumRenderer extends RenderPodium<TileEntityPodium> {
    /**
     * A single static egg model serves every podium this class draws.
     */
    private static final ModelDragonEgg MODEL = new ModelDragonEgg();

    public VariantPodiumRenderer(BlockEntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public void render(@NotNull TileEntityPodium tile, float partialTick, @NotNull PoseStack stack, @NotNull MultiBufferSource buffer, int light, int overlay) {
        ItemStack stackInPodium = tile.m_8020_(0);
        if (!stackInPodium.m_41619_() && stackInPodium.m_41720_() instanceof VariantDragonEggItem item) {
            stack.m_85836_();
            // Moves to the block's horizontal centre, 0.475 up, where the egg sits.
            stack.m_85837_(0.5, 0.475, 0.5);

            // Two pushes here and one above are matched by the three pops below, so the caller's
            // stack ends unchanged.
            stack.m_85836_();
            stack.m_85836_();
            MODEL.renderPodium();
            MODEL.m_7695_(stack, buffer.m_6299_(RenderType.m_110452_(item.getVariant().getEggTexture())), light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
            stack.m_85849_();
            stack.m_85849_();
            stack.m_85849_();
        } else {
            // An empty slot or any other item uses the base podium rendering unchanged.
            super.render(tile, partialTick, stack, buffer, light, overlay);
        }
    }
}
