// Stand-in for Ice and Fire's EnumDragonArmor (per-colour scale armor sets).
package com.github.alexthe666.iceandfire.enums;

import com.github.alexthe666.iceandfire.item.IafArmorMaterial;
import net.minecraft.sounds.SoundEvents;

public enum EnumDragonArmor {
    armor_red(EnumDragonEgg.RED),
    armor_green(EnumDragonEgg.GREEN),
    armor_bronze(EnumDragonEgg.BRONZE),
    armor_gray(EnumDragonEgg.GRAY),
    armor_blue(EnumDragonEgg.BLUE),
    armor_white(EnumDragonEgg.WHITE),
    armor_sapphire(EnumDragonEgg.SAPPHIRE),
    armor_silver(EnumDragonEgg.SILVER),
    armor_electric(EnumDragonEgg.ELECTRIC),
    armor_amythest(EnumDragonEgg.AMYTHEST),
    armor_copper(EnumDragonEgg.COPPER),
    armor_black(EnumDragonEgg.BLACK);

    public final EnumDragonEgg eggType;
    public final IafArmorMaterial material;

    EnumDragonArmor(EnumDragonEgg eggType) {
        this.eggType = eggType;
        this.material = new IafArmorMaterial("iceandfire:" + name(), 36, new int[]{5, 7, 9, 5}, 15,
                SoundEvents.f_11672_, 2.0F);
    }
}
