// Stand-in for Minecraft's BlockEntityRenderers (the registered providers per block entity type).
package net.minecraft.client.renderer.blockentity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> f_173589_ = new LinkedHashMap<>();

    /** register: the last provider for a type wins. */
    public static <T extends BlockEntity> void m_173590_(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        f_173589_.put(type, provider);
    }

    public static BlockEntityRendererProvider<?> getProvider(BlockEntityType<?> type) {
        return f_173589_.get(type);
    }
}
