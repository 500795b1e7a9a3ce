// Stand-in for Minecraft's BlockEntityType (block entity factory; plain).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class BlockEntityType<T extends BlockEntity> {
    private final BlockEntitySupplier<T> factory;

    /**
     * Takes no valid-block set and offers no create method.
     */
    public BlockEntityType(BlockEntitySupplier<T> factory) {
        this.factory = factory;
    }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos);
    }
}
