/*
 * Draws ice dragons with per-dragon variant skins on top of the shared base renderer. The
 * constructor drops the base eye layer and adds the variant eye and anatomy layers, so those
 * layers run on every ice dragon this renderer draws. getTextureLocation reads the sub-variant
 * from the dragon's variant capability, maps the dragon's base variant to a family, and looks up
 * the matching IceDragonVariant. Any gap in that chain returns the base renderer's texture.
 */
package com.fenvavia.client.render;

import com.fenvavia.capability.DragonVariantCapability;
import com.fenvavia.capability.IDragonVariantCapability;
import com.fenvavia.data.IceDragonFamily;
import com.fenvavia.data.IceDragonVariant;
import com.fenvavia.network.SyncDragonVariantPacket;
import com.github.alexthe666.iceandfire.client.IafClientSetup;
import com.github.alexthe666.iceandfire.client.render.entity.RenderDragonBase;
import com.github.alexthe666.iceandfire.client.render.entity.layer.LayerDragonEyes;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityIceDragon;
import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Ice dragon renderer that swaps in the variant-aware eye and anatomy layers and
 * resolves sub-variant textures (1-4) from the dragon variant capability.
 */
public class VariantIceDragonRenderer extends RenderDragonBase {

    private static final Map<String, ResourceLocation> VARIANT_LAYERED_CACHE = Maps.newHashMap();

    public VariantIceDragonRenderer(EntityRendererProvider.Context context) {
        super(context, IafClientSetup.ICE_DRAGON_BASE_MODEL, 1);
        // Swap the base eye layer for ours.
        this.f_115291_.removeIf(l -> l instanceof LayerDragonEyes);
        this.m_115326_(new VariantDragonEyesLayer(this));
        this.m_115326_(new VariantDragonAnatomyLayer(this));
    }

    @Override
    public ResourceLocation getTextureLocation(EntityDragonBase entityIn) {
        // Dead skeletal dragons return before the capability is read, so a variant skin never
        // replaces the skeleton texture.
        if (entityIn.isModelDead() && entityIn.isSkeletal()) {
            return super.getTextureLocation(entityIn);
        }
        if (entityIn instanceof EntityIceDragon dragon) {
            var optCap = dragon.getCapability(DragonVariantCapability.CAPABILITY);
            if (optCap.isPresent()) {
                IDragonVariantCapability cap = optCap.orElse(null);
                if (cap != null) {
                    // The sync request runs on each call, before the sub-variant is read.
                    SyncDragonVariantPacket.ensureClientSynced(entityIn);
                    int subVar = cap.getSubVariant();
                    // Only 1 to 4 select a variant: a sub-variant of 3 looks up
                    // IceDragonVariant.get(family, 3), while 0, negatives or 5 fall through to the
                    // base texture.
                    if (subVar > 0 && subVar <= 4) {
                        // Use the variant texture, or its sleeping texture when asleep, blinking or dead.
                        IceDragonFamily family = IceDragonFamily.fromBaseVariant(dragon.getVariant());
                        IceDragonVariant v = IceDragonVariant.get(family, subVar);
                        if (v != null && v.getTextureLocation() != null) {
                            boolean asleep = entityIn.m_5803_() || entityIn.isBlinking() || entityIn.isModelDead();
                            // A missing sleeping texture falls back to the awake one rather than
                            // to the base texture.
                            ResourceLocation texture = (asleep && v.getSleepingTextureLocation() != null)
                                ? v.getSleepingTextureLocation() : v.getTextureLocation();
                            // The chosen texture goes through applyScarredStageTexture with the
                            // entity, and that result is what gets returned.
                            return VariantDragonAnatomyLayer.applyScarredStageTexture(entityIn, texture);
                        }
                    }
                }
            }
        }
        // No variant texture: fall back to the base renderer's texture.
        return super.getTextureLocation(entityIn);
    }
}
