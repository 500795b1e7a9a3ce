// Stand-in for Citadel's AdvancedModelBox: a named model part with a pivot and rotation.
package com.github.alexthe666.citadel.client.model;

import com.github.alexthe666.citadel.client.model.basic.BasicModelPart;
import com.mojang.blaze3d.vertex.PoseStack;

public class AdvancedModelBox extends BasicModelPart {
    public final String boxName;
    public AdvancedModelBox parent;

    public AdvancedModelBox(String boxName, int textureWidth, int textureHeight, int textureOffsetX, int textureOffsetY) {
        super(textureWidth, textureHeight, textureOffsetX, textureOffsetY);
        this.boxName = boxName;
    }

    public void addChild(AdvancedModelBox child) {
        super.addChild(child);
        child.parent = this;
    }

    /** Applies this box's own pivot and rotation to the pose (not its parents'). */
    public void translateAndRotate(PoseStack poseStack) {
        translateRotate(poseStack);
    }

    /** Takes the pivot and rotation of another box. */
    public void copyPositionFrom(AdvancedModelBox other) {
        setRotationPoint(other.rotationPointX, other.rotationPointY, other.rotationPointZ);
        rotateAngleX = other.rotateAngleX;
        rotateAngleY = other.rotateAngleY;
        rotateAngleZ = other.rotateAngleZ;
    }
}
