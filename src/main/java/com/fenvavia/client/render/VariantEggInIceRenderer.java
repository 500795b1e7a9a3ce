/*
 * Renders a dragon egg frozen in ice with the variant's own egg texture. The sub-variant comes
 * from the tile's capability when it is assigned, otherwise from the value synced to the client
 * for the tile's block position. When no sub-variant from 1 to 4 resolves to a variant, the stock
 * ice-egg renderer draws instead.
 */
package com.fenvavia.client.render;

import com.fenvavia.capability.DragonVariantCapability;
import com.fenvavia.capability.IDragonVariantCapability;
import com.fenvavia.data.CustomDragonVariant;
import com.fenvavia.network.SyncEggInIcePacket;
import com.github.alexthe666.iceandfire.client.model.ModelDragonEgg;
import com.github.alexthe666.iceandfire.client.render.tile.RenderEggInIce;
import com.github.alexthe666.iceandfire.entity.tile.TileEntityEggInIce;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Swaps the egg inside the ice to the variant's own egg texture when the
 * tile has a sub-variant, falling back to the stock renderer otherwise.
 */
public class VariantEggInIceRenderer extends RenderEggInIce<TileEntityEggInIce> {

    /**
     * One egg model shared by every tile this renderer draws. It is set up per tile just before
     * drawing.
     */
    private static final ModelDragonEgg MODEL = new ModelDragonEgg();

    public VariantEggInIceRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(TileEntityEggInIce tile, float partialTick, @NotNull PoseStack pose,
                       @NotNull MultiBufferSource source, int packedLight, int packedOverlay) {
        // A tile without an egg type always uses the stock renderer.
        if (tile.type != null) {
            // Capability first, then the client-synced sub-variant for this position.
            int sub = tile.getCapability(DragonVariantCapability.CAPABILITY)
                    .map(cap -> getAssignedSubVariant(cap))
                    .orElse(0);
            // Falls back to the synced value keyed by block position when the capability gives 0.
            if (sub == 0) sub = SyncEggInIcePacket.getClientSubVariant(tile.m_58899_());
            if (sub >= 1 && sub <= 4) {
                CustomDragonVariant v = CustomDragonVariant.byEggAndSub(tile.type, sub);
                if (v != null) {
                    pose.m_85836_();
                    // Centres the model in the block and drops it 0.8 blocks before drawing.
                    pose.m_85837_(0.5, -0.8F, 0.5);

                    // Inner frozen egg in the variant's own texture.
                    pose.m_85836_();
                    // Sets the model up from the tile before it is drawn with the variant texture,
                    // untinted.
                    MODEL.renderFrozen(tile);
                    MODEL.m_7695_(pose, source.m_6299_(RenderType.m_110452_(v.getEggTexture())),
                            packedLight, packedOverlay, 1f, 1f, 1f, 1f);
                    pose.m_85849_();

                    pose.m_85849_();
                    // Returns here, so the stock renderer is not called for variant eggs.
                    return;
                }
            }
        }
        super.render(tile, partialTick, pose, source, packedLight, packedOverlay);
    }

    /**
     * An unassigned capability counts as 0, which triggers the position-based fallback.
     */
    private static Integer getAssignedSubVariant(IDragonVariantCapability cap) {
        return cap.isAssigned() ? cap.getSubVariant() : 0;
    }
}
