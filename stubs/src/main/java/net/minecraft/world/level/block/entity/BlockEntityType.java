// Stand-in for Minecraft's BlockEntityType (block entity factory; plain).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class BlockEntityType<T extends BlockEntity> {
    private final BlockEntitySupplier<T> factory;

    public BlockEntityType(BlockEntitySupplier<T> factory) {
        this.factory = factory;
    }

    /** A new block entity of this type at the position (not placed in a level). */
    public T m_155264_(BlockPos pos) {
        return factory.m_155267_(pos);
    }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos);
    }
}
