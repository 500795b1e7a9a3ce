// Stand-in for Ice and Fire's BlockDragonScales (a block of dragon scales of one colour).
package com.github.alexthe666.iceandfire.block;

import com.github.alexthe666.iceandfire.enums.EnumDragonEgg;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockDragonScales extends Block {
    public final EnumDragonEgg type;

    public BlockDragonScales(EnumDragonEgg type) {
        super(BlockBehaviour.Properties.m_284310_().m_60913_(30F, 500F).m_60999_());
        this.type = type;
    }
}
