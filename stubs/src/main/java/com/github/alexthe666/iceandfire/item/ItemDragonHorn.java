// Stand-in for Ice and Fire's ItemDragonHorn (holds a dragon's data in its stack tag).
package com.github.alexthe666.iceandfire.item;

import net.minecraft.world.item.Item;

public class ItemDragonHorn extends Item {
    public ItemDragonHorn() {
        super(new Item.Properties());
    }
}
