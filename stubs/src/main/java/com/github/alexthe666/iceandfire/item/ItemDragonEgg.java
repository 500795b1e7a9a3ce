// Stand-in for Ice and Fire's ItemDragonEgg (the egg item of one colour).
package com.github.alexthe666.iceandfire.item;

import com.github.alexthe666.iceandfire.enums.EnumDragonEgg;
import net.minecraft.world.item.Item;

public class ItemDragonEgg extends Item {
    public final EnumDragonEgg type;

    public ItemDragonEgg(EnumDragonEgg type) {
        super(new Item.Properties());
        this.type = type;
    }
}
