// Stand-in for Ice and Fire's ItemDragonScales (the scales item of one colour).
package com.github.alexthe666.iceandfire.item;

import com.github.alexthe666.iceandfire.enums.EnumDragonEgg;
import net.minecraft.world.item.Item;

public class ItemDragonScales extends Item {
    public final EnumDragonEgg type;

    public ItemDragonScales(EnumDragonEgg type) {
        super(new Item.Properties());
        this.type = type;
    }
}
