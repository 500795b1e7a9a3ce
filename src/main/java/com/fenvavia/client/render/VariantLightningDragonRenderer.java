/*
 * Draws lightning dragons with variant skins and a variant-tinted lightning bolt. As in the ice
 * renderer, the constructor replaces the base eye layer with the variant eye and anatomy layers,
 * and getTextureLocation picks a sub-variant texture through the capability and
 * LightningDragonVariant. m_5523_ widens culling so a dragon stays rendered while its bolt is on
 * screen. m_7392_ draws that bolt after the body, choosing its look from the variant that
 * VariantDragonAnatomyLayer.resolveVariant reports, and rebuilds it each call from the dragon's
 * current head and target positions.
 */
package com.fenvavia.client.render;

import com.fenvavia.capability.DragonVariantCapability;
import com.fenvavia.capability.IDragonVariantCapability;
import com.fenvavia.data.CustomDragonVariant;
import com.fenvavia.data.LightningDragonFamily;
import com.fenvavia.data.LightningDragonVariant;
import com.fenvavia.network.SyncDragonVariantPacket;
import com.github.alexthe666.iceandfire.client.IafClientSetup;
import com.github.alexthe666.iceandfire.client.particle.LightningBoltData;
import com.github.alexthe666.iceandfire.client.particle.LightningRender;
import com.github.alexthe666.iceandfire.client.render.entity.RenderDragonBase;
import com.github.alexthe666.iceandfire.client.render.entity.layer.LayerDragonEyes;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityLightningDragon;
import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector4f;

public class VariantLightningDragonRenderer extends RenderDragonBase {

    private static final Map<String, ResourceLocation> VARIANT_LAYERED_CACHE = Maps.newHashMap();
    /**
     * The three custom bolt styles share every parameter except the Vector4f; in m_7392_ they are
     * used only for EMBERBRONZE, GILDED_THUNDER and VOIDFLARE.
     */
    private static final LightningBoltData.BoltRenderInfo CRIMSON_LIGHTNING = new LightningBoltData.BoltRenderInfo(0.5F, 0.25F, 0.25F, 0.15F, new Vector4f(0.96F, 0.12F, 0.15F, 0.88F), 0.8F);
    private static final LightningBoltData.BoltRenderInfo GOLD_LIGHTNING = new LightningBoltData.BoltRenderInfo(0.5F, 0.25F, 0.25F, 0.15F, new Vector4f(1.0F, 0.82F, 0.16F, 0.88F), 0.8F);
    private static final LightningBoltData.BoltRenderInfo VOID_LIGHTNING = new LightningBoltData.BoltRenderInfo(0.5F, 0.25F, 0.25F, 0.15F, new Vector4f(0.55F, 0.08F, 0.95F, 0.88F), 0.8F);
    /**
     * One LightningRender per renderer instance, shared by every lightning dragon this renderer
     * draws; m_7392_ feeds it through update just before each render call.
     */
    private final LightningRender lightningRender;

    public VariantLightningDragonRenderer(EntityRendererProvider.Context context) {
        super(context, IafClientSetup.LIGHTNING_DRAGON_BASE_MODEL, 2);
        this.lightningRender = new LightningRender();
        // Swap the base eye layer for ours.
        this.f_115291_.removeIf(l -> l instanceof LayerDragonEyes);
        this.m_115326_(new VariantDragonEyesLayer(this));
        this.m_115326_(new VariantDragonAnatomyLayer(this));
    }

    @Override
    public boolean m_5523_(@NotNull EntityDragonBase pLivingEntity, @NotNull Frustum pCamera, double pCamX, double pCamY, double pCamZ) {
        // The base check runs first; the bolt test below only matters when the body itself was
        // judged not visible.
        if (super.m_5523_(pLivingEntity, pCamera, pCamX, pCamY, pCamZ)) {
            return true;
        }

        if (pLivingEntity instanceof EntityLightningDragon dragon && dragon.hasLightningTarget()) {
            Vec3 headPosition = dragon.getHeadPosition();
            Vec3 chainEnd = new Vec3(dragon.getLightningTargetX(), dragon.getLightningTargetY(), dragon.getLightningTargetZ());
            // The box spans head to lightning target, and AABB orders its corners itself, so a
            // target below or behind the head still gives a valid box. A dragon off screen whose
            // bolt crosses the view therefore stays rendered.
            return pCamera.m_113029_(new AABB(headPosition.f_82479_, headPosition.f_82480_, headPosition.f_82481_, chainEnd.f_82479_, chainEnd.f_82480_, chainEnd.f_82481_));
        }
        // Without a lightning target there is nothing beyond the body to show, so the base result
        // stands.
        return false;
    }

    @Override
    public void m_7392_(@NotNull EntityDragonBase entity, float entityYaw, float partialTicks, @NotNull PoseStack matrixStack, @NotNull MultiBufferSource bufferIn, int packedLightIn) {
        super.m_7392_(entity, entityYaw, partialTicks, matrixStack, bufferIn, packedLightIn);

        if (entity instanceof EntityLightningDragon lightningDragon) {
            // Pushed outside the target check and popped at the end, so the translation below
            // never leaks to the caller, whether or not a bolt is drawn.
            matrixStack.m_85836_();
            Minecraft mc = Minecraft.m_91087_();
            if (lightningDragon.hasLightningTarget() && mc.f_91074_ != null) {
                // The limit is the options value times 16, floored at 256: a value of 12 gives
                // 192, so 256 is used, while 20 gives 320.
                double maxClientViewDistance = Math.max(256.0F, mc.f_91066_.m_231984_().m_231551_() * 16.0F);
                if (mc.f_91074_.m_20270_(lightningDragon) <= maxClientViewDistance) {
                    Vec3 headPosition = lightningDragon.getHeadPosition();
                    Vec3 chainEnd = new Vec3(lightningDragon.getLightningTargetX(), lightningDragon.getLightningTargetY(), lightningDragon.getLightningTargetZ());
                    // Equals 0.5 plus 0.6 times m_6134_(): a value of 1.0 gives 1.1, so the bolt
                    // size below becomes 0.055.
                    float lightningScale = 0.5F + (0.4F * lightningDragon.m_6134_()) * 1.5F;
                    CustomDragonVariant cv = VariantDragonAnatomyLayer.resolveVariant(entity);
                    // Any variant other than the three listed, including a null from
                    // resolveVariant, keeps the default ELECTRICITY style.
                    LightningBoltData.BoltRenderInfo renderInfo = LightningBoltData.BoltRenderInfo.ELECTRICITY;
                    if (cv == CustomDragonVariant.EMBERBRONZE) {
                        renderInfo = CRIMSON_LIGHTNING;
                    } else if (cv == CustomDragonVariant.GILDED_THUNDER) {
                        renderInfo = GOLD_LIGHTNING;
                    } else if (cv == CustomDragonVariant.VOIDFLARE) {
                        renderInfo = VOID_LIGHTNING;
                    }
                    LightningBoltData boltData = new LightningBoltData(renderInfo, headPosition, chainEnd, 15).size(0.05F * lightningScale).lifespan(4).spawn(LightningBoltData.SpawnFunction.NO_DELAY);
                    this.lightningRender.update(null, boltData, partialTicks);
                    // The bolt ends are world positions, so the stack is shifted by the negated
                    // m_20185_, m_20186_ and m_20189_ values before rendering.
                    matrixStack.m_85837_(-lightningDragon.m_20185_(), -lightningDragon.m_20186_(), -lightningDragon.m_20189_());
                    this.lightningRender.render(partialTicks, matrixStack, bufferIn);
                }
            }

            matrixStack.m_85849_();
        }
    }

    @Override
    public ResourceLocation getTextureLocation(EntityDragonBase entityIn) {
        // Same texture selection as the ice renderer, but keyed on LightningDragonFamily and
        // LightningDragonVariant; skeletal corpses again keep the base texture.
        if (entityIn.isModelDead() && entityIn.isSkeletal()) {
            return super.getTextureLocation(entityIn);
        }
        if (entityIn instanceof EntityLightningDragon dragon) {
            var optCap = dragon.getCapability(DragonVariantCapability.CAPABILITY);
            if (optCap.isPresent()) {
                IDragonVariantCapability cap = optCap.orElse(null);
                if (cap != null) {
                    SyncDragonVariantPacket.ensureClientSynced(entityIn);
                    int subVar = cap.getSubVariant();
                    // A sub-variant outside 1 to 4 skips the lookup: for example, 0 returns the
                    // base texture.
                    if (subVar > 0 && subVar <= 4) {
                        // Use the variant texture, or its sleeping texture when asleep, blinking or dead.
                        LightningDragonFamily family = LightningDragonFamily.fromBaseVariant(dragon.getVariant());
                        LightningDragonVariant v = LightningDragonVariant.get(family, subVar);
                        if (v != null && v.getTextureLocation() != null) {
                            boolean asleep = entityIn.m_5803_() || entityIn.isBlinking() || entityIn.isModelDead();
                            ResourceLocation texture = (asleep && v.getSleepingTextureLocation() != null)
                                ? v.getSleepingTextureLocation() : v.getTextureLocation();
                            // The asleep-or-awake choice is passed through
                            // applyScarredStageTexture before being returned.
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
