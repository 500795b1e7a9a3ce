// Stand-in for Ice and Fire's RenderDragonBase (dragon model, stock texture, stock eye layer).
package com.github.alexthe666.iceandfire.client.render.entity;

import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.iceandfire.client.render.entity.layer.LayerDragonEyes;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.enums.EnumDragonTextures;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RenderDragonBase extends MobRenderer<EntityDragonBase, AdvancedEntityModel<EntityDragonBase>> {
    /** 0 fire, 1 ice, 2 lightning */
    protected final int dragonType;

    public RenderDragonBase(EntityRendererProvider.Context context, AdvancedEntityModel<EntityDragonBase> model, int dragonType) {
        super(context, model, 0.15F);
        this.dragonType = dragonType;
        // Only the eye layer is added; the real renderer also adds armor, rider and banner layers
        // and scales by dragon size.
        this.m_115326_(new LayerDragonEyes(this));
    }

    /** Stock texture of the dragon's colour, stage and state. */
    public ResourceLocation getTextureLocation(EntityDragonBase entity) {
        return EnumDragonTextures.getTextureFromDragon(entity);
    }

    @Override
    public ResourceLocation m_5478_(EntityDragonBase entity) {
        return getTextureLocation(entity);
    }
}
