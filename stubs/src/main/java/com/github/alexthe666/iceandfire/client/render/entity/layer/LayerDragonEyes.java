// Stand-in for Ice and Fire's LayerDragonEyes (stock glowing eyes, drawn with a head-only model).
package com.github.alexthe666.iceandfire.client.render.entity.layer;

import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.citadel.client.model.AdvancedModelBox;
import com.github.alexthe666.citadel.client.model.TabulaModel;
import com.github.alexthe666.iceandfire.client.model.util.TabulaModelHandlerHelper;
import com.github.alexthe666.iceandfire.client.render.TabulaModelAccessor;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityIceDragon;
import com.github.alexthe666.iceandfire.entity.EntityLightningDragon;
import com.github.alexthe666.iceandfire.enums.EnumDragonTextures;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class LayerDragonEyes extends RenderLayer<EntityDragonBase, AdvancedEntityModel<EntityDragonBase>> {
    private TabulaModel fireHead;
    private TabulaModel iceHead;
    private TabulaModel lightningHead;

    public LayerDragonEyes(MobRenderer renderer) {
        super(renderer);
        try {
            fireHead = onlyKeepCubes(head("firedragon/firedragon_Ground"), List.of("HeadFront"));
            iceHead = onlyKeepCubes(head("icedragon/icedragon_Ground"), List.of("HeadFront"));
            lightningHead = onlyKeepCubes(head("lightningdragon/lightningdragon_Ground"), List.of("HeadFront"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static TabulaModelAccessor head(String path) throws IOException {
        return new TabulaModelAccessor(TabulaModelHandlerHelper.loadTabulaModel("/assets/iceandfire/models/tabula/" + path), null);
    }

    /** Keeps the whole cube tree (so kept cubes stay in place) but only the named cubes keep their boxes. */
    private TabulaModel onlyKeepCubes(TabulaModelAccessor model, List<String> keep) {
        for (Map.Entry<String, AdvancedModelBox> e : model.getCubes().entrySet()) {
            if (!keep.contains(e.getKey())) {
                e.getValue().cubeList.clear();
            }
        }
        return model;
    }

    /** Gives each cube of {@code target} the pivot and rotation of the same-named cube of {@code source}. */
    public void copyPositions(TabulaModel target, TabulaModel source) {
        Map<String, AdvancedModelBox> from = source.getCubes();
        Map<String, AdvancedModelBox> to = target.getCubes();
        for (Map.Entry<String, AdvancedModelBox> e : to.entrySet()) {
            AdvancedModelBox src = from.get(e.getKey());
            if (src != null) {
                e.getValue().copyPositionFrom(src);
            }
        }
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, EntityDragonBase entity,
                        float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        if (!entity.shouldRenderEyes()) {
            return;
        }
        ResourceLocation texture = EnumDragonTextures.getEyeTextureFromDragon(entity);
        VertexConsumer vc = buffer.m_6299_(RenderType.m_110488_(texture));
        TabulaModel head = entity instanceof EntityLightningDragon ? lightningHead
                : entity instanceof EntityIceDragon ? iceHead : fireHead;
        if (head != null && m_117386_() instanceof TabulaModel parent) {
            copyPositions(head, parent);
            head.m_7695_(poseStack, vc, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        } else {
            m_117386_().m_7695_(poseStack, vc, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
