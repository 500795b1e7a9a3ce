// Stand-in for Citadel's TabulaModel: the cube tree of a TabulaModelContainer, looked up by name.
package com.github.alexthe666.citadel.client.model;

import com.github.alexthe666.citadel.client.model.container.TabulaModelContainer;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class TabulaModel<T extends Entity> extends AdvancedEntityModel<T> {
    protected final Map<String, AdvancedModelBox> cubes = new LinkedHashMap<>();
    protected final List<AdvancedModelBox> rootBoxes = new ArrayList<>();
    protected final ITabulaModelAnimator animator;

    public TabulaModel(TabulaModelContainer container, ITabulaModelAnimator animator) {
        this.animator = animator;
        for (TabulaModelContainer.Cube c : container.getCubes()) {
            AdvancedModelBox box = new AdvancedModelBox(c.name(), container.getTextureWidth(), container.getTextureHeight(), c.u(), c.v());
            box.setRotationPoint(c.position()[0], c.position()[1], c.position()[2]);
            box.rotateAngleX = (float) Math.toRadians(c.rotation()[0]);
            box.rotateAngleY = (float) Math.toRadians(c.rotation()[1]);
            box.rotateAngleZ = (float) Math.toRadians(c.rotation()[2]);
            box.addBox(c.offset()[0], c.offset()[1], c.offset()[2], c.dimensions()[0], c.dimensions()[1], c.dimensions()[2]);
            AdvancedModelBox parent = c.parent() == null ? null : cubes.get(c.parent());
            if (parent != null) {
                parent.addChild(box);
            } else {
                rootBoxes.add(box);
            }
            cubes.put(c.name(), box);
        }
    }

    public TabulaModel(TabulaModelContainer container) {
        this(container, null);
    }

    /** The cube of that name, or null. */
    public AdvancedModelBox getCube(String name) {
        return cubes.get(name);
    }

    public Map<String, AdvancedModelBox> getCubes() {
        return cubes;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        for (AdvancedModelBox root : rootBoxes) {
            root.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
