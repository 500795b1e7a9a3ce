// Stand-in for Ice and Fire's IafArmorMaterial (Citadel's custom armor material under Ice and Fire's name).
package com.github.alexthe666.iceandfire.item;

import com.github.alexthe666.citadel.server.item.CustomArmorMaterial;
import net.minecraft.sounds.SoundEvent;

public class IafArmorMaterial extends CustomArmorMaterial {
    public IafArmorMaterial(String name, int durability, int[] damageReduction, int enchantability,
                            SoundEvent sound, float toughness) {
        super(name, durability, damageReduction, enchantability, sound, toughness);
    }
}
