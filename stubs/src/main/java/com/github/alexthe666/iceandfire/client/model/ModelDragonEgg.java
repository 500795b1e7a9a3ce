// Stand-in for Ice and Fire's ModelDragonEgg (a stacked egg with a frozen and a podium pose).
package com.github.alexthe666.iceandfire.client.model;

import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.citadel.client.model.AdvancedModelBox;
import com.github.alexthe666.iceandfire.entity.EntityDragonEgg;
import com.github.alexthe666.iceandfire.entity.tile.TileEntityEggInIce;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class ModelDragonEgg extends AdvancedEntityModel<EntityDragonEgg> {
    public final AdvancedModelBox Egg1;
    public final AdvancedModelBox Egg2;
    public final AdvancedModelBox Egg3;
    public final AdvancedModelBox Egg4;

    public ModelDragonEgg() {
        Egg1 = new AdvancedModelBox("Egg1", 64, 32, 0, 12);
        Egg1.setRotationPoint(0.0F, 19.6F, 0.0F);
        Egg1.addBox(-3.0F, 0.0F, -3.0F, 6, 5, 6);
        Egg2 = new AdvancedModelBox("Egg2", 64, 32, 22, 2);
        Egg2.setRotationPoint(0.0F, -0.9F, 0.0F);
        Egg2.addBox(-2.5F, -0.6F, -2.5F, 5, 1, 5);
        Egg3 = new AdvancedModelBox("Egg3", 64, 32, 0, 0);
        Egg3.setRotationPoint(0.0F, -1.4F, 0.0F);
        Egg3.addBox(-2.0F, -2.5F, -2.0F, 4, 3, 4);
        Egg4 = new AdvancedModelBox("Egg4", 64, 32, 16, 0);
        Egg4.setRotationPoint(0.0F, -2.2F, 0.0F);
        Egg4.addBox(-1.0F, -1.0F, -1.0F, 2, 1, 2);
        Egg1.addChild(Egg2);
        Egg2.addChild(Egg3);
        Egg3.addChild(Egg4);
    }

    private void resetPose() {
        for (AdvancedModelBox b : new AdvancedModelBox[]{Egg1, Egg2, Egg3, Egg4}) {
            b.rotateAngleX = 0.0F;
            b.rotateAngleY = 0.0F;
            b.rotateAngleZ = 0.0F;
        }
    }

    /** Pose of the egg held in ice: upright. */
    public void renderFrozen(TileEntityEggInIce tile) {
        resetPose();
    }

    /** Pose of the egg on a podium: upright. */
    public void renderPodium() {
        resetPose();
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        Egg1.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
