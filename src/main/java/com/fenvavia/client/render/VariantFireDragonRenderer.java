/*
 * Renders fire dragons with Ice and Fire's base model. It replaces the stock eye layer with the
 * variant eye layer and adds the anatomy layer. Textures come from the fire dragon variant picked
 * by family and sub-variant. Sleeping, blinking and dead dragons use the sleeping texture when one
 * exists. Dragons at stage 4 or above get the scarred swap.
 */
package com.fenvavia.client.render;

import com.fenvavia.capability.DragonVariantCapability;
import com.fenvavia.capability.IDragonVariantCapability;
import com.fenvavia.data.DragonFamily;
import com.fenvavia.data.FireDragonVariant;
import com.fenvavia.network.SyncDragonVariantPacket;
import com.github.alexthe666.iceandfire.client.IafClientSetup;
import com.github.alexthe666.iceandfire.client.render.entity.RenderDragonBase;
import com.github.alexthe666.iceandfire.client.render.entity.layer.LayerDragonEyes;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityFireDragon;
import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class VariantFireDragonRenderer extends RenderDragonBase {

    private static final Map<String, ResourceLocation> VARIANT_LAYERED_CACHE = Maps.newHashMap();

    public VariantFireDragonRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, IafClientSetup.FIRE_DRAGON_BASE_MODEL, 0);
        // Replace the stock eye-glow layer with the variant one, then add the variant anatomy layer.
        this.f_115291_.removeIf(layer -> layer instanceof LayerDragonEyes);
        this.m_115326_(new VariantDragonEyesLayer(this));
        // The anatomy layer is added after the eye layer.
        this.m_115326_(new VariantDragonAnatomyLayer(this));
    }

    @Override
    public ResourceLocation getTextureLocation(EntityDragonBase entity) {
        // Skeletal dragons keep the stock texture.
        if (entity.isModelDead() && entity.isSkeletal()) {
            return super.getTextureLocation(entity);
        }
        if (entity instanceof EntityFireDragon dragon) {
            // Sub-variant from the capability; the family from the dragon's base variant.
            var optCap = dragon.getCapability(DragonVariantCapability.CAPABILITY);
            if (optCap.isPresent()) {
                // The isPresent check comes first, so orElse(null) only returns null if the
                // capability itself resolves to null.
                IDragonVariantCapability cap = optCap.orElse(null);
                if (cap != null) {
                    SyncDragonVariantPacket.ensureClientSynced(entity);
                    int sub = cap.getSubVariant();
                    // Only sub-variants 1 to 4 map to a variant. The family comes from the stock
                    // variant of the dragon.
                    if (sub > 0 && sub <= 4) {
                        DragonFamily family = DragonFamily.fromBaseVariant(dragon.getVariant());
                        FireDragonVariant variant = FireDragonVariant.get(family, sub);
                        if (variant != null && variant.getTextureLocation() != null) {
                            // Blinking and dead dragons also use the sleeping texture, so closed
                            // eyes share one image.
                            boolean asleep = entity.m_5803_() || entity.isBlinking() || entity.isModelDead();
                            ResourceLocation texture = asleep && variant.getSleepingTextureLocation() != null
                                    ? variant.getSleepingTextureLocation()
                                    : variant.getTextureLocation();
                            // The scarred swap is applied last, so it acts on either the sleeping
                            // or the awake texture.
                            return VariantDragonAnatomyLayer.applyScarredStageTexture(entity, texture);
                        }
                    }
                }
            }
        }
        // Every case that does not resolve to a variant falls back to the stock texture.
        return super.getTextureLocation(entity);
    }
}
