/*
 * Draws extra anatomy features such as horns, spikes, fins and plates on top of an Ice and Fire
 * dragon's body model, for dragons whose capability holds a sub-variant from 1 to 4. The render
 * method walks the parent Tabula model's bone hierarchy with nested pose pushes. At each anchor it
 * hands the current pose, the body texture's buffer and per-frame values to
 * VariantAnatomyBlueprints. Those values are an eased breath-flare amount and thickness factors
 * from stage and sex. The static helpers resolve the active variant, draw one shared part at a
 * pixel offset, and swap listed variant textures to their scarred forms from stage 4 on. The
 * renderers also call these helpers.
 */
package com.fenvavia.client.render;

import com.fenvavia.capability.DragonVariantCapability;
import com.fenvavia.capability.IDragonVariantCapability;
import com.fenvavia.data.CustomDragonVariant;
import com.fenvavia.network.SyncDragonVariantPacket;
import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.citadel.client.model.AdvancedModelBox;
import com.github.alexthe666.citadel.client.model.TabulaModel;
import com.github.alexthe666.citadel.client.model.basic.BasicModelPart;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityIceDragon;
import com.github.alexthe666.iceandfire.entity.EntityLightningDragon;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Per-variant anatomy. Walks the dragon's Tabula bones (body, wings, tail, legs, neck, head, jaw)
 * and lets {@link VariantAnatomyBlueprints} draw the variant's extra features at each of them.
 */
public class VariantDragonAnatomyLayer extends RenderLayer<EntityDragonBase, AdvancedEntityModel<EntityDragonBase>> {

    // =====================================================================================
    //  MODEL LIBRARY  — one BasicModelPart per *shape*, shared by the blueprints.
    // =====================================================================================
    public final BasicModelPart hornBase4;   // big horn: from=(-0.5,-1,0) size=1x2x4
    /**
     * Each shape is a single box that starts at z = 0 and extends along +z, so a part grows
     * outward from the anchor it is drawn at. This one is 1x1x3 pixels.
     */
    public final BasicModelPart hornMid3;   // mid horn section: from=(-0.5,-0.5,0) size=1x1x3
    /**
     * A 1x1x2 box. The render method also reuses it as the mesh for the mouth breath glow.
     */
    public final BasicModelPart hornTip2;   // small horn: from=(-0.5,-0.5,0) size=1x1x2

    /**
     * Ribbed fin: a 1x1x4 box from (-0.5, -0.5, 0), so it is longer than the horn shapes but
     * equally thin.
     */
    public final BasicModelPart ribFin4;

    /**
     * Scute plate: a 2x1x4 box, wider on x than the horn and fin shapes.
     */
    public final BasicModelPart scutePlate4;

    /**
     * dorsalSpike3 uses the same constructor arguments and box as hornMid3, but it is a separate
     * instance. heavyPlate3 is a 3x1x4 box, the widest shape.
     */
    public final BasicModelPart dorsalSpike3, heavyPlate3;

    /**
     * Per-entity breath flare state, keyed by entity id. Each value is {ageInTicks at the last
     * frame, raw flare 0..1 before easing}. The array is mutated in place each frame.
     */
    private static final Map<Integer, float[]> FLARE_STATE = new ConcurrentHashMap<>();

    // Texture for the breath glow overlay.
    private static final ResourceLocation BREATH_GLOW_TEX =
            new ResourceLocation("fenvavia", "textures/entity/breath_glow.png");

    /**
     * Builds each shared part once per layer. Blueprints reach the parts through the layer
     * instance that render passes as this.
     */
    public VariantDragonAnatomyLayer(MobRenderer parent) {
        super(parent);

        // ---- model library (authored in model px coords) ---------------
        hornBase4 = new BasicModelPart(256, 128, 59, 34);
        hornBase4.addBox(-0.5f, -1f, 0f, 1f, 2f, 4f);

        hornMid3 = new BasicModelPart(256, 128, 46, 36);                   // smaller horn
        hornMid3.addBox(-0.5f, -0.5f, 0f, 1f, 1f, 3f);

        hornTip2 = new BasicModelPart(256, 128, 47, 37);                   // small horn / glow host
        hornTip2.addBox(-0.5f, -0.5f, 0f, 1f, 1f, 2f);

        dorsalSpike3 = new BasicModelPart(256, 128, 46, 36);               // mid spike
        dorsalSpike3.addBox(-0.5f, -0.5f, 0f, 1f, 1f, 3f);

        ribFin4 = new BasicModelPart(256, 128, 36, 28);                    // ribbed/dorsal fin
        ribFin4.addBox(-0.5f, -0.5f, 0f, 1f, 1f, 4f);

        scutePlate4 = new BasicModelPart(256, 128, 55, 43);                // overlapping scute
        scutePlate4.addBox(-1f, -0.5f, 0f, 2f, 1f, 4f);

        heavyPlate3 = new BasicModelPart(256, 128, 70, 50);                // heavy plate
        heavyPlate3.addBox(-1.5f, -0.5f, 0f, 3f, 1f, 4f);
    }

    // =====================================================================================

    @Override
    public void m_6494_(@NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight,
                        @NotNull EntityDragonBase dragon, float limbSwing, float limbSwingAmount,
                        float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Skeletal corpses get no anatomy features.
        if (dragon.isModelDead() && dragon.isSkeletal()) return;
        int sub = getSubVariant(dragon);
        // Only sub-variants 1 to 4 have features; 0 means no variant is assigned.
        if (sub <= 0 || sub > 4) return;
        CustomDragonVariant data = CustomDragonVariant.byDragonAndSub(dragon, sub);
        if (data == null) return;

        // Bones are looked up by cube name, which only a TabulaModel supports, so any other model
        // type renders nothing here.
        AdvancedEntityModel<EntityDragonBase> parentModel = this.m_117386_();
        if (!(parentModel instanceof TabulaModel model)) return;

        // Same texture as the body, so the features match the body's look.
        AdvancedModelBox bUpper = model.getCube("BodyUpper");
        AdvancedModelBox bLower = model.getCube("BodyLower");
        AdvancedModelBox t1 = model.getCube("Tail1");
        AdvancedModelBox t2 = model.getCube("Tail2");
        AdvancedModelBox t3 = model.getCube("Tail3");
        AdvancedModelBox t4 = model.getCube("Tail4");
        AdvancedModelBox t5 = model.getCube("Tail5");

        AdvancedModelBox legLThigh = model.getCube("ThighL");
        AdvancedModelBox legRThigh = model.getCube("ThighR");
        AdvancedModelBox legLCalf = model.getCube("LegL");
        AdvancedModelBox legRCalf = model.getCube("LegR");
        AdvancedModelBox wingLoutStretch = model.getCube("armL1");
        AdvancedModelBox wingRoutStretch = model.getCube("armR1");

        AdvancedModelBox neck1 = model.getCube("Neck1");
        AdvancedModelBox neck2 = model.getCube("Neck2");
        AdvancedModelBox neck3 = model.getCube("Neck3");
        AdvancedModelBox head = model.getCube("Head");
        AdvancedModelBox headFront = model.getCube("HeadFront");
        AdvancedModelBox lowerJaw = model.getCube("Jaw");
        // The upper body, the whole neck chain and the head are required. Tail, legs, wings, snout
        // and jaw are each optional and are skipped when missing.
        if (bUpper == null || neck1 == null || neck2 == null || neck3 == null || head == null) return;

        // Uses the texture the parent renderer returns, so features follow the variant, sleeping
        // and scarred textures chosen there.
        ResourceLocation texture = this.m_117347_(dragon);
        if (texture == null) return;
        VertexConsumer bodyBuffer = buffer.m_6299_(RenderType.m_110452_(texture));

        // Same hurt overlay the body uses, with zero white flash, so features tint along with the
        // body.
        int overlay = LivingEntityRenderer.m_115338_(dragon, 0.0F);

        // Per-dragon breath flare in 0..1, eased towards 1 while breathing or roaring and back to 0 otherwise.
        boolean breathing = dragon.isBreathingFire() || dragon.getAnimation() == EntityDragonBase.ANIMATION_ROAR
                || dragon.getAnimation() == EntityDragonBase.ANIMATION_EPIC_ROAR;
        // Once more than 512 dragons are tracked, all entries are dropped, and every dragon's
        // flare restarts from 0.
        if (FLARE_STATE.size() > 512) FLARE_STATE.clear();
        // A dragon seen for the first time stores the current ageInTicks, so its first delta is 0
        // and the flare stays at 0.
        float[] flareSt = FLARE_STATE.computeIfAbsent(dragon.m_19879_(), k -> new float[]{ageInTicks, 0f});
        // Elapsed ticks since the last frame, clamped to 0..2. A time jump or the first frame then
        // cannot move the flare by more than two ticks' worth.
        float flareDelta = Math.max(0f, Math.min(2f, ageInTicks - flareSt[0]));
        flareSt[0] = ageInTicks;
        float flareTarget = breathing ? 1f : 0f, flareRate = breathing ? 0.18f : 0.12f;
        // The flare moves towards its target at 0.18 per tick while breathing, about 5.6 ticks
        // from 0 to 1. It falls at 0.12 per tick, about 8.3 ticks back down. It stops exactly at
        // the target.
        if (flareSt[1] < flareTarget) flareSt[1] = Math.min(flareTarget, flareSt[1] + flareRate * flareDelta);
        else if (flareSt[1] > flareTarget) flareSt[1] = Math.max(flareTarget, flareSt[1] - flareRate * flareDelta);
        // Smoothstep easing. For a raw value of 0.18, the flare is 0.0324 × (3 − 0.36) ≈ 0.086, so
        // features start slowly.
        float flare = flareSt[1] * flareSt[1] * (3f - 2f * flareSt[1]);

        // Feature thickness by stage and sex, consumed by VariantAnatomyBlueprints.
        float stageFactor = Math.max(1, Math.min(5, dragon.getDragonStage()));
        float fatNeck = 0.68f + 0.08f * stageFactor;
        float fatX = fatNeck * (dragon.isMale() ? 1.1f : 1f);
        float fatZ = fatNeck * (dragon.isMale() ? 1.05f : 1f);

        boolean iceDragon = dragon instanceof EntityIceDragon;
        boolean lightningDragon = dragon instanceof EntityLightningDragon;
        // Ice dragons get a larger horn value for the head and the snout. These values are passed
        // to the head, snout and jaw blueprints.
        float headHornX = iceDragon ? 2.5f : 2.0f;
        float snoutHornX = iceDragon ? 2.0f : 1.5f;

        // This push opens the upper-body space. It is the first of five pushes closed by the pops
        // at the end of render.
        poseStack.m_85836_(); // anatomy root
        // After this, the pose is in upper-body space, where neck seam 0 is anchored.
        bUpper.translateAndRotate(poseStack);

        VariantAnatomyBlueprints.renderNeckSegment(data, 0, flare, fatX, fatZ, this, poseStack, bodyBuffer, packedLight, overlay);
        // Wing elbows.
        if (wingLoutStretch != null) {
            poseStack.m_85836_();
            wingLoutStretch.translateAndRotate(poseStack);
            // The side argument is 1 for the left wing and -1 for the right, so one blueprint can
            // mirror features.
            VariantAnatomyBlueprints.renderWingElbow(data, 1, flare, fatX, fatZ, this, poseStack, bodyBuffer, packedLight, overlay);
            poseStack.m_85849_();
        }
        if (wingRoutStretch != null) {
            poseStack.m_85836_();
            wingRoutStretch.translateAndRotate(poseStack);
            VariantAnatomyBlueprints.renderWingElbow(data, -1, flare, fatX, fatZ, this, poseStack, bodyBuffer, packedLight, overlay);
            poseStack.m_85849_();
        }

        if (bLower != null) {
            poseStack.m_85836_();
            bLower.translateAndRotate(poseStack);

            // Chain ALL tail segments so slot 5 (tail end) sits at the end, not mid-tail.
            if (t1 != null && t2 != null && t3 != null && t4 != null) {
                poseStack.m_85836_(); // t1
                t1.translateAndRotate(poseStack);
                poseStack.m_85836_(); // t2
                t2.translateAndRotate(poseStack);
                poseStack.m_85836_(); // t3
                t3.translateAndRotate(poseStack);
                VariantAnatomyBlueprints.renderTailFeatures(data, 3, flare, fatX, fatZ, this, poseStack, bodyBuffer, packedLight, overlay);
                poseStack.m_85836_(); // t4
                t4.translateAndRotate(poseStack);
                VariantAnatomyBlueprints.renderTailFeatures(data, 4, flare, fatX, fatZ, this, poseStack, bodyBuffer, packedLight, overlay);
                if (t5 != null) {
                    poseStack.m_85836_();
                    t5.translateAndRotate(poseStack);
                    VariantAnatomyBlueprints.renderTailFeatures(data, 5, flare, fatX, fatZ, this, poseStack, bodyBuffer, packedLight, overlay);
                    poseStack.m_85849_();
                }
                // These four pops close t4, t3, t2 and t1, returning the pose to lower-body space
                // before the legs.
                poseStack.m_85849_();
                poseStack.m_85849_();
                poseStack.m_85849_();
                poseStack.m_85849_();
            }

            // Mirror the body's leg chain: ThighL -> LegL (L calf), ThighR -> LegR (R calf).
            if (legLThigh != null && legLCalf != null) {
                poseStack.m_85836_(); // ThighL
                legLThigh.translateAndRotate(poseStack);
                poseStack.m_85836_(); // LegL
                legLCalf.translateAndRotate(poseStack);
                // Features anchor at the calf, after the thigh transform. The left side passes 1
                // and the right passes -1.
                VariantAnatomyBlueprints.renderLegWinglets(data, 1, flare, fatX, fatZ, this, poseStack, bodyBuffer, packedLight, overlay);
                poseStack.m_85849_();
                poseStack.m_85849_();
            }
            if (legRThigh != null && legRCalf != null) {
                poseStack.m_85836_(); // ThighR
                legRThigh.translateAndRotate(poseStack);
                poseStack.m_85836_(); // LegR
                legRCalf.translateAndRotate(poseStack);
                VariantAnatomyBlueprints.renderLegWinglets(data, -1, flare, fatX, fatZ, this, poseStack, bodyBuffer, packedLight, overlay);
                poseStack.m_85849_();
                poseStack.m_85849_();
            }

            // Closes the lower-body push. The neck chain then starts back in upper-body space.
            poseStack.m_85849_();
        }

        // Neck chain: Neck1 -> Neck2 -> Neck3 -> Head on top of the upper body.
        // Seam 0 anchors on the body top above; seams 1..3 anchor on Neck1..Neck3.
        poseStack.m_85836_(); // neck1
        // Each neck segment is pushed inside the previous one and is not popped. Head, snout and
        // jaw therefore sit at the end of the full chain.
        neck1.translateAndRotate(poseStack);
        VariantAnatomyBlueprints.renderNeckSegment(data, 1, flare, fatX, fatZ, this, poseStack, bodyBuffer, packedLight, overlay);
        poseStack.m_85836_(); // neck2
        neck2.translateAndRotate(poseStack);
        VariantAnatomyBlueprints.renderNeckSegment(data, 2, flare, fatX, fatZ, this, poseStack, bodyBuffer, packedLight, overlay);
        poseStack.m_85836_(); // neck3
        neck3.translateAndRotate(poseStack);
        VariantAnatomyBlueprints.renderNeckSegment(data, 3, flare, fatX, fatZ, this, poseStack, bodyBuffer, packedLight, overlay);
        poseStack.m_85836_(); // head
        head.translateAndRotate(poseStack);
        VariantAnatomyBlueprints.renderHeadAndHorns(data, headHornX, iceDragon, lightningDragon, flare, fatX, fatZ, this, poseStack, bodyBuffer, packedLight, overlay);
        if (headFront != null) {
            poseStack.m_85836_(); // snout/nose
            headFront.translateAndRotate(poseStack);
            VariantAnatomyBlueprints.renderSnoutAndBrow(data, snoutHornX, iceDragon, lightningDragon, flare, fatX, fatZ, this, poseStack, bodyBuffer, packedLight, overlay);
            poseStack.m_85849_();
        }
        if (lowerJaw != null) {
            poseStack.m_85836_(); // lower jaw
            lowerJaw.translateAndRotate(poseStack);
            VariantAnatomyBlueprints.renderJawAndChin(data, snoutHornX, iceDragon, lightningDragon, flare, fatX, fatZ, this, poseStack, bodyBuffer, packedLight, overlay);
            // Breath glow in the mouth, drawn full-bright with the variant's breath colour.
            if (dragon.isBreathingFire() && !dragon.isModelDead()) {
                float[] glow = VariantAnatomyBlueprints.getBreathGlowColor(data, iceDragon, lightningDragon);
                // The glow uses its own texture and render type, not the body buffer.
                VertexConsumer glowVc = buffer.m_6299_(RenderType.m_110488_(BREATH_GLOW_TEX));
                poseStack.m_85836_();
                // Offsets are in pixels divided by 16. The glow sits 0.55 px up and 2.8 px forward
                // in the mouth, or 3.4 px for lightning dragons. It is then scaled by the same
                // thickness factors as the features.
                poseStack.m_252880_(0f, -0.55f / 16.0f, (lightningDragon ? -3.4f : -2.8f) / 16.0f);
                poseStack.m_85841_(0.85f * fatX, 0.36f * fatX, 0.90f * fatZ);
                // Light is fixed at 240 instead of packedLight and the hurt overlay is left out,
                // so the glow stays at one brightness. It is tinted with the variant colour at
                // alpha 0.88.
                hornTip2.render(poseStack, glowVc, 240, OverlayTexture.f_118083_, glow[0], glow[1], glow[2], 0.88f);
                poseStack.m_85849_();
            }
            poseStack.m_85849_();
        }

        // These five pops close the head, Neck3, Neck2, Neck1 and the anatomy root, in that order.
        // If one were missing, the transforms would leak into later layers.
        poseStack.m_85849_();
        poseStack.m_85849_();
        poseStack.m_85849_();
        poseStack.m_85849_();
        poseStack.m_85849_();

    }

    /** Render one part at px offsets with optional rotations (degrees, applied Z, then Y, then X) and scale. */
    public static void renderPart(BasicModelPart bone, float px, float py, float pz,
                                   float rotX, float rotY, float rotZ,
                                   float scaleX, float scaleY, float scaleZ,
                                   PoseStack pose, VertexConsumer buffer, int packedLight, int packedOverlay) {
        // The push and pop around the part leave the caller's pose unchanged.
        pose.m_85836_();
        // Offsets are in model pixels, and dividing by 16 converts them to block units. For
        // example, px = 8 moves the part half a block.
        pose.m_252880_(px / 16.0F, py / 16.0F, pz / 16.0F);
        // Zero rotations and unit scale are skipped, avoiding extra matrix multiplications.
        if (rotZ != 0f) pose.m_252781_(Axis.f_252403_.m_252977_(rotZ));
        if (rotY != 0f) pose.m_252781_(Axis.f_252436_.m_252977_(rotY));
        if (rotX != 0f) pose.m_252781_(Axis.f_252529_.m_252977_(rotX));
        if (scaleX != 1f || scaleY != 1f || scaleZ != 1f) pose.m_85841_(scaleX, scaleY, scaleZ);
        // Drawn untinted and fully opaque with the caller's light and overlay.
        bone.render(pose, buffer, packedLight, packedOverlay, 1f, 1f, 1f, 1f);
        pose.m_85849_();
    }

    /** Resolve the active custom variant for the dragon, or {@code null}. */
    public static CustomDragonVariant resolveVariant(EntityDragonBase base) {
        // Uses the same 1..4 gate as render, so callers get null exactly when render would draw
        // nothing.
        if (base == null) return null;
        int sub = getSubVariant(base);
        if (sub <= 0 || sub > 4) return null;
        return CustomDragonVariant.byDragonAndSub(base, sub);
    }

    /**
     * Caches each base texture's result, including unchanged ones, so the path string is scanned
     * at most once per base location.
     */
    private static final Map<ResourceLocation, ResourceLocation> SCARRED_TEX_CACHE = new ConcurrentHashMap<>();
    private static final Set<String> SCARRED_KEYS = Set.of(
            "red_bloodfire", "bronze_ancient", "gray_ashen", "gray_obsidian_ash",
            "silver_paleiron", "nightshatter"
    );
    /** Swap listed variants to their _scarred texture once the dragon reaches stage 4. */
    public static ResourceLocation applyScarredStageTexture(EntityDragonBase dragon, ResourceLocation base) {
        // Below stage 4, the base texture is returned unchanged and nothing is cached.
        if (base == null || dragon.getDragonStage() < 4) return base;
        return SCARRED_TEX_CACHE.computeIfAbsent(base, loc -> {
            String path = loc.m_135815_();
            for (String k : SCARRED_KEYS) {
                String endA = "/" + k + ".png";
                // For example, ".../red_bloodfire.png" becomes ".../red_bloodfire_scarred.png".
                // The leading slash keeps a longer name that merely ends in a key from matching.
                if (path.endsWith(endA))
                    return new ResourceLocation(loc.m_135827_(), path.substring(0, path.length() - ".png".length()) + "_scarred.png");
                String endS = "/" + k + "_sleeping.png";
                // Sleeping textures keep _sleeping last, so ".../nightshatter_sleeping.png"
                // becomes ".../nightshatter_scarred_sleeping.png".
                if (path.endsWith(endS))
                    return new ResourceLocation(loc.m_135827_(),
                            path.substring(0, path.length() - "_sleeping.png".length()) + "_scarred" + "_sleeping.png");
            }
            // Paths that match no key map to themselves.
            return loc;
        });
    }

    /** Active sub-variant from the dragon's capability, or 0. */
    public static int getSubVariant(EntityDragonBase dragon) {
        // Client sync is requested before the capability is read. A dragon without the capability
        // reports 0.
        SyncDragonVariantPacket.ensureClientSynced(dragon);
        return dragon.getCapability(DragonVariantCapability.CAPABILITY)
                .map(IDragonVariantCapability::getSubVariant)
                .orElse(0);
    }
}
