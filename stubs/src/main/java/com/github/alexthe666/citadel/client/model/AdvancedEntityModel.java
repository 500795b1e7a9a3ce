// Stand-in for Citadel's AdvancedEntityModel (an entity model built from AdvancedModelBoxes).
package com.github.alexthe666.citadel.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

public abstract class AdvancedEntityModel<T extends Entity> extends EntityModel<T> {
}
