// Stand-in for Ice and Fire's EnumDragonEgg (egg colours in metadata order, with their dragon type).
package com.github.alexthe666.iceandfire.enums;

import com.github.alexthe666.iceandfire.entity.DragonType;

public enum EnumDragonEgg {
    RED(DragonType.FIRE),
    GREEN(DragonType.FIRE),
    BRONZE(DragonType.FIRE),
    GRAY(DragonType.FIRE),
    BLUE(DragonType.ICE),
    WHITE(DragonType.ICE),
    SAPPHIRE(DragonType.ICE),
    SILVER(DragonType.ICE),
    ELECTRIC(DragonType.LIGHTNING),
    AMYTHEST(DragonType.LIGHTNING),
    COPPER(DragonType.LIGHTNING),
    BLACK(DragonType.LIGHTNING);

    public final DragonType dragonType;

    EnumDragonEgg(DragonType dragonType) {
        this.dragonType = dragonType;
    }

    /** Metadata is the ordinal; out-of-range values give RED. */
    public static EnumDragonEgg byMetadata(int meta) {
        EnumDragonEgg[] all = values();
        return meta >= 0 && meta < all.length ? all[meta] : RED;
    }
}
