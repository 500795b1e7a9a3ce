// Stand-in for Ice and Fire's block entity registry (egg in ice and podium).
package com.github.alexthe666.iceandfire.entity.tile;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class IafTileEntityRegistry {
    public static final DeferredRegister<BlockEntityType<?>> TYPES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "iceandfire");

    public static final RegistryObject<BlockEntityType<TileEntityEggInIce>> EGG_IN_ICE =
            TYPES.register("egginice", () -> new BlockEntityType<>(TileEntityEggInIce::new));
    public static final RegistryObject<BlockEntityType<TileEntityPodium>> PODIUM =
            TYPES.register("podium", () -> new BlockEntityType<>(TileEntityPodium::new));
}
