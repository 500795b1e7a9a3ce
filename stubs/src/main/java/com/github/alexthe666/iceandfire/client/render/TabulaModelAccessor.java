// Stand-in for Ice and Fire's TabulaModelAccessor (a TabulaModel built straight from a container).
package com.github.alexthe666.iceandfire.client.render;

import com.github.alexthe666.citadel.client.model.ITabulaModelAnimator;
import com.github.alexthe666.citadel.client.model.TabulaModel;
import com.github.alexthe666.citadel.client.model.container.TabulaModelContainer;

import net.minecraft.world.entity.Entity;

public class TabulaModelAccessor extends TabulaModel<Entity> {
    public TabulaModelAccessor(TabulaModelContainer container, ITabulaModelAnimator animator) {
        super(container, animator);
    }
}
