// Stand-in for Ice and Fire's TileEntityPodium (a one-slot display stand).
package com.github.alexthe666.iceandfire.entity.tile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class TileEntityPodium extends BlockEntity {
    private ItemStack stack = ItemStack.f_41583_;

    public TileEntityPodium(BlockPos pos) {
        super(IafTileEntityRegistry.PODIUM.isPresent() ? IafTileEntityRegistry.PODIUM.get() : null, pos);
    }

    /** getItem: the held stack for slot 0, else empty. */
    public ItemStack m_8020_(int slot) {
        return slot == 0 ? stack : ItemStack.f_41583_;
    }

    /** setItem. */
    public void m_6836_(int slot, ItemStack stack) {
        if (slot == 0) {
            this.stack = stack;
            m_6596_();
        }
    }
}
