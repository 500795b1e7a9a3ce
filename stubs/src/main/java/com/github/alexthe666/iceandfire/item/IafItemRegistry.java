// Stand-in for Ice and Fire's item registry (the ordinary dragon eggs, scales and the dragon horn).
package com.github.alexthe666.iceandfire.item;

import com.github.alexthe666.iceandfire.enums.EnumDragonEgg;
import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class IafItemRegistry {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "iceandfire");

    public static final Map<EnumDragonEgg, RegistryObject<Item>> DRAGON_EGGS = new EnumMap<>(EnumDragonEgg.class);
    public static final Map<EnumDragonEgg, RegistryObject<Item>> DRAGON_SCALES = new EnumMap<>(EnumDragonEgg.class);
    public static final RegistryObject<Item> DRAGON_HORN = ITEMS.register("dragon_horn", ItemDragonHorn::new);

    static {
        for (EnumDragonEgg egg : EnumDragonEgg.values()) {
            String color = egg.name().toLowerCase(java.util.Locale.ROOT);
            DRAGON_EGGS.put(egg, ITEMS.register("dragonegg_" + color, () -> new ItemDragonEgg(egg)));
            DRAGON_SCALES.put(egg, ITEMS.register("dragonscales_" + color, () -> new ItemDragonScales(egg)));
        }
    }

    public static Item getEgg(EnumDragonEgg egg) {
        return DRAGON_EGGS.get(egg).get();
    }

    public static Item getScales(EnumDragonEgg egg) {
        return DRAGON_SCALES.get(egg).get();
    }
}
