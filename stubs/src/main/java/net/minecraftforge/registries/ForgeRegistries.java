// Stand-in for Forge's ForgeRegistries (the global registries the mod and Ice and Fire register into).
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    /**
     * These registries start empty, without Forge's vanilla entries, and only DeferredRegister
     * fills them.
     */
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.forKey(Registries.f_256747_);
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.forKey(Registries.f_256913_);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.forKey(Registries.f_256939_);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = ForgeRegistry.forKey(Registries.f_256922_);
}
