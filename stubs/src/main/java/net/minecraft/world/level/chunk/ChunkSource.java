// Stand-in for Minecraft's ChunkSource (access to a level's loaded chunks).
package net.minecraft.world.level.chunk;

import javax.annotation.Nullable;
import net.minecraft.world.level.Level;

public class ChunkSource {
    private final Level level;

    public ChunkSource(Level level) {
        this.level = level;
    }

    /** The chunk if it is loaded, else null (never loads). */
    @Nullable
    public LevelChunk m_7131_(int x, int z) {
        return level.getLoadedChunk(x, z);
    }
}
