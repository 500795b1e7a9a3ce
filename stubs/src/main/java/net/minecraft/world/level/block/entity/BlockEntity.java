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

    public BlockPos m_58899_() {
        return f_58858_;
    }

    public void m_142339_(Level level) {
        this.f_58857_ = level;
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
