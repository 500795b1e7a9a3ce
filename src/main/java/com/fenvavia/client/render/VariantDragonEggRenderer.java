package com.fenvavia.client.render;

import com.fenvavia.capability.DragonVariantCapability;
import com.fenvavia.capability.IDragonVariantCapability;
import com.fenvavia.data.CustomDragonVariant;
import com.fenvavia.network.SyncDragonVariantPacket;
import com.github.alexthe666.iceandfire.client.render.entity.RenderDragonEgg;
import com.github.alexthe666.iceandfire.entity.EntityDragonEgg;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Swaps the laid dragon egg texture to the variant's own egg when the
 * egg has a sub-variant, falling back to the stock egg texture otherwise.
 */
public class VariantDragonEggRenderer extends RenderDragonEgg {

    public VariantDragonEggRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    @NotNull
    public ResourceLocation getTextureLocation(EntityDragonEgg egg) {
        SyncDragonVariantPacket.ensureClientSynced(egg);
        // An unassigned capability counts as 0, so the pending map below is consulted.
        int sub = egg.getCapability(DragonVariantCapability.CAPABILITY)
                .map(cap -> getAssignedSubVariant(cap))
                .orElse(0);

        // If the capability gives no sub-variant, fall back to the pending client variant.
        if (sub == 0) {
            // Pending entries are keyed by entity id.
            Integer pending = SyncDragonVariantPacket.getPendingClientVariants().get(egg.m_19879_());
            if (pending != null) sub = pending;
        }

        // Outside 1..4, or with no matching variant, the stock egg texture is used.
        if (sub >= 1 && sub <= 4) {
            CustomDragonVariant variant = CustomDragonVariant.byEggAndSub(egg.getEggType(), sub);
            if (variant != null) {
                return variant.getEggTexture();
            }
        }
        return super.getTextureLocation(egg);
    }

    private static Integer getAssignedSubVariant(IDragonVariantCapability cap) {
        return cap.isAssigned() ? cap.getSubVariant() : 0;
    }
}
