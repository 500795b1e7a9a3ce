/*
 * Draws a dragon's eye overlay with a per-variant texture when the dragon's capability names a
 * sub-variant, and otherwise with the element-based texture from EnumDragonTextures. The
 * constructor builds three head models once by calling the parent's private onlyKeepCubes through
 * reflection. m_6494_ picks one of them by dragon type, passes it to copyPositions together with
 * the TabulaModel from m_117386_, and draws it with the chosen texture. getCustomEyeTexture is the
 * only source of a variant texture and returns null in every case it cannot resolve.
 */
package com.fenvavia.client.render;

import com.fenvavia.capability.DragonVariantCapability;
import com.fenvavia.capability.IDragonVariantCapability;
import com.fenvavia.data.DragonFamily;
import com.fenvavia.data.FireDragonVariant;
import com.fenvavia.data.IceDragonFamily;
import com.fenvavia.data.IceDragonVariant;
import com.fenvavia.data.LightningDragonFamily;
import com.fenvavia.data.LightningDragonVariant;
import com.github.alexthe666.citadel.client.model.TabulaModel;
import com.github.alexthe666.iceandfire.client.model.util.TabulaModelHandlerHelper;
import com.github.alexthe666.iceandfire.client.render.TabulaModelAccessor;
import com.github.alexthe666.iceandfire.client.render.entity.layer.LayerDragonEyes;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityFireDragon;
import com.github.alexthe666.iceandfire.entity.EntityIceDragon;
import com.github.alexthe666.iceandfire.entity.EntityLightningDragon;
import com.github.alexthe666.iceandfire.enums.EnumDragonTextures;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Same as {@link LayerDragonEyes} but picks up a per-variant emissive-eye texture
 * from the dragon's capability, falling back to the vanilla element-based eye
 * texture when none is assigned.
 */
public class VariantDragonEyesLayer extends LayerDragonEyes {

    /**
     * These are head-only models. Any that stay null make m_6494_ fall through to the next branch.
     */
    private TabulaModel fireHeadModel;
    private TabulaModel iceHeadModel;
    private TabulaModel lightningHeadModel;

    public VariantDragonEyesLayer(MobRenderer renderer) {
        super(renderer);
        // onlyKeepCubes is private in LayerDragonEyes, so it is looked up and opened by
        // reflection; each call gets a freshly loaded ground model and the single cube name
        // HeadFront.
        try {
            Method onlyKeepCubes = LayerDragonEyes.class.getDeclaredMethod(
                    "onlyKeepCubes", TabulaModelAccessor.class, List.class);
            onlyKeepCubes.setAccessible(true);
            fireHeadModel      = (TabulaModel) onlyKeepCubes.invoke(this,
                    new TabulaModelAccessor(TabulaModelHandlerHelper.loadTabulaModel(
                            "/assets/iceandfire/models/tabula/firedragon/firedragon_Ground"), null),
                    Collections.singletonList("HeadFront"));
            iceHeadModel       = (TabulaModel) onlyKeepCubes.invoke(this,
                    new TabulaModelAccessor(TabulaModelHandlerHelper.loadTabulaModel(
                            "/assets/iceandfire/models/tabula/icedragon/icedragon_Ground"), null),
                    Collections.singletonList("HeadFront"));
            lightningHeadModel = (TabulaModel) onlyKeepCubes.invoke(this,
                    new TabulaModelAccessor(TabulaModelHandlerHelper.loadTabulaModel(
                            "/assets/iceandfire/models/tabula/lightningdragon/lightningdragon_Ground"), null),
                    Collections.singletonList("HeadFront"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLightIn,
                        EntityDragonBase entity, float limbSwing, float limbSwingAmount,
                        float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!entity.shouldRenderEyes()) return;

        ResourceLocation customTex = getCustomEyeTexture(entity);
        // A null from getCustomEyeTexture, for example with sub-variant 0, falls back to the
        // standard eye texture.
        ResourceLocation texture = customTex != null ? customTex
                : EnumDragonTextures.getEyeTextureFromDragon(entity);

        VertexConsumer vb = bufferSource.m_6299_(RenderType.m_110488_(texture));

        // Lightning is tested before ice, and the third branch takes any other dragon; a lightning
        // dragon whose lightningHeadModel is null therefore fails both typed checks and is drawn
        // with fireHeadModel if that loaded.
        if (entity instanceof EntityLightningDragon && lightningHeadModel != null) {
            // copyPositions runs every frame before the draw; the cast requires the model from
            // m_117386_ to be a TabulaModel.
            copyPositions(lightningHeadModel, (TabulaModel) m_117386_());
            lightningHeadModel.m_7695_(poseStack, vb, packedLightIn,
                    OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        } else if (entity instanceof EntityIceDragon && iceHeadModel != null) {
            copyPositions(iceHeadModel, (TabulaModel) m_117386_());
            iceHeadModel.m_7695_(poseStack, vb, packedLightIn,
                    OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        } else if (fireHeadModel != null) {
            copyPositions(fireHeadModel, (TabulaModel) m_117386_());
            fireHeadModel.m_7695_(poseStack, vb, packedLightIn,
                    OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        } else {
            // Reached only when fireHeadModel is null; the model from m_117386_ itself is drawn
            // with the eye texture.
            m_117386_().m_7695_(poseStack, vb, packedLightIn,
                    OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        }
    }

    private ResourceLocation getCustomEyeTexture(EntityDragonBase entity) {
        if (entity.isModelDead()) return null;

        LazyOptional<IDragonVariantCapability> cap =
                entity.getCapability(DragonVariantCapability.CAPABILITY);
        if (!cap.isPresent()) return null;

        IDragonVariantCapability v = cap.orElse(null);
        if (v == null) return null;

        int sub = v.getSubVariant();
        // Only sub-variants 1 through 4 can map to a custom texture; 0, negatives and 5 or more
        // use the standard one.
        if (sub <= 0 || sub > 4) return null;

        if (entity instanceof EntityFireDragon) {
            // The family comes from the dragon's base variant and the sub-variant selects within
            // it; for example, sub 3 on a fire dragon asks FireDragonVariant.get(family, 3), and a
            // null result still falls back.
            DragonFamily family = DragonFamily.fromBaseVariant(entity.getVariant());
            FireDragonVariant variant = FireDragonVariant.get(family, sub);
            return variant != null ? variant.getEyesTextureLocation() : null;
        } else if (entity instanceof EntityIceDragon) {
            IceDragonFamily family = IceDragonFamily.fromBaseVariant(entity.getVariant());
            IceDragonVariant variant = IceDragonVariant.get(family, sub);
            return variant != null ? variant.getEyesTextureLocation() : null;
        } else if (entity instanceof EntityLightningDragon) {
            LightningDragonFamily family = LightningDragonFamily.fromBaseVariant(entity.getVariant());
            LightningDragonVariant variant = LightningDragonVariant.get(family, sub);
            return variant != null ? variant.getEyesTextureLocation() : null;
        }

        // Dragons of none of the three types get no custom texture.
        return null;
    }
}
