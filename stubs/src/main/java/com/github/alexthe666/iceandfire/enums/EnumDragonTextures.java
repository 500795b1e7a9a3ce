// Stand-in for Ice and Fire's EnumDragonTextures (stock dragon textures per colour, under "iceandfire").
package com.github.alexthe666.iceandfire.enums;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

public enum EnumDragonTextures {
    RED, GREEN, BRONZE, GRAY, BLUE, WHITE, SAPPHIRE, SILVER, ELECTRIC, AMYTHEST, COPPER, BLACK;

    /** The colour of a dragon: its type's first egg colour plus its base variant. */
    public static EnumDragonTextures byDragon(EntityDragonBase dragon) {
        return values()[EnumDragonEgg.byMetadata(dragon.getStartMetaForType() + dragon.getVariant()).ordinal()];
    }

    private String folder() {
        return ordinal() < 4 ? "firedragon" : ordinal() < 8 ? "icedragon" : "lightningdragon";
    }

    private String colour() {
        return name().toLowerCase(Locale.ROOT);
    }

    private ResourceLocation tex(String file) {
        return new ResourceLocation("iceandfire", "textures/models/" + folder() + "/" + file + ".png");
    }

    /** Stock body texture: skeleton when dead and skeletal, sleeping while asleep, blinking or dead, else awake; per stage. */
    public static ResourceLocation getTextureFromDragon(EntityDragonBase dragon) {
        EnumDragonTextures t = byDragon(dragon);
        int stage = dragon.getDragonStage();
        if (dragon.isModelDead() && dragon.isSkeletal()) {
            return t.tex("skeleton_" + stage);
        }
        if (dragon.m_5803_() || dragon.isBlinking() || dragon.isModelDead()) {
            return t.tex(t.colour() + "_sleeping_" + stage);
        }
        return t.tex(t.colour() + "_" + stage);
    }

    /** Stock eye texture of the dragon's colour. */
    public static ResourceLocation getEyeTextureFromDragon(EntityDragonBase dragon) {
        EnumDragonTextures t = byDragon(dragon);
        return t.tex(t.colour() + "_eyes");
    }
}
