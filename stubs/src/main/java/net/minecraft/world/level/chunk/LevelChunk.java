// Stand-in for Minecraft's LevelChunk (holds the block entities of one chunk).
package net.minecraft.world.level.chunk;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LevelChunk {
    private final Level level;
    private final ChunkPos pos;
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

    public LevelChunk(Level level, ChunkPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public ChunkPos m_7697_() {
        return pos;
    }

    public Map<BlockPos, BlockEntity> m_62954_() {
        return blockEntities;
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Keeps the block entity at its position and sets its level. */
    public void m_142169_(BlockEntity be) {
        be.m_142339_(level);
        blockEntities.put(be.m_58899_(), be);
    }

    public void m_8114_(BlockPos pos) {
        blockEntities.remove(pos);
    }
}
