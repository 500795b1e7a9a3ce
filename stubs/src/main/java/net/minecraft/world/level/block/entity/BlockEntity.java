// Stand-in for Minecraft's BlockEntity (position, level, changed flag, save/load with "ForgeCaps"; only what the mod and host use).
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class BlockEntity extends CapabilityProvider<BlockEntity> {
    private final BlockEntityType<?> type;
    protected final BlockPos f_58858_;
    @Nullable
    protected Level f_58857_;
    private int changeCount;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos) {
        super(BlockEntity.class);
        this.type = type;
        this.f_58858_ = pos;
        gatherCapabilities();
    }

    public BlockEntityType<?> m_58903_() {
        return type;
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }

    @Nullable
    public Level m_58904_() {
        return f_58857_;
    }

    public void m_142339_(Level level) {
        this.f_58857_ = level;
    }

    public boolean m_58898_() {
        return f_58857_ != null;
    }

    /** Marks the block entity as needing a save (counted; see changeCount). */
    public void m_6596_() {
        changeCount++;
    }

    /** Stand-in accessor: how many times setChanged was called. */
    public int changeCount() {
        return changeCount;
    }

    /** Subclass data, then "ForgeCaps". */
    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /** Like m_187482_, plus the position under x, y, z. */
    public CompoundTag m_187480_() {
        CompoundTag tag = m_187482_();
        tag.m_128405_("x", f_58858_.m_123341_());
        tag.m_128405_("y", f_58858_.m_123342_());
        tag.m_128405_("z", f_58858_.m_123343_());
        return tag;
    }

    protected void m_183515_(CompoundTag tag) {
        CompoundTag caps = serializeCaps();
        if (caps != null) {
            tag.m_128365_("ForgeCaps", caps);
        }
    }

    public void m_142466_(CompoundTag tag) {
        if (tag.m_128441_("ForgeCaps")) {
            deserializeCaps(tag.m_128469_("ForgeCaps"));
        }
    }
}
