// Stand-in for Ice and Fire's TileEntityEggInIce (a dragon egg frozen in ice: its colour and age).
package com.github.alexthe666.iceandfire.entity.tile;

import com.github.alexthe666.iceandfire.enums.EnumDragonEgg;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;

public class TileEntityEggInIce extends BlockEntity {
    public EnumDragonEgg type;
    public int age;

    public TileEntityEggInIce(BlockPos pos) {
        // Takes no block state, unlike Minecraft's BlockEntity, whose constructor needs type,
        // position and state; the type is null while the registry entry is absent.
        super(IafTileEntityRegistry.EGG_IN_ICE.isPresent() ? IafTileEntityRegistry.EGG_IN_ICE.get() : null, pos);
    }

    public TileEntityEggInIce(BlockPos pos, EnumDragonEgg type) {
        this(pos);
        this.type = type;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (type != null) {
            tag.m_128405_("Color", type.ordinal());
        }
        tag.m_128405_("Age", age);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        type = tag.m_128441_("Color") ? EnumDragonEgg.byMetadata(tag.m_128451_("Color")) : null;
        age = tag.m_128451_("Age");
    }
}
