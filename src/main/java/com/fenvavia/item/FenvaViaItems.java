/*
 * Registers, for each CustomDragonVariant, one scale block plus seven items (scale block item,
 * egg, scales, four armor pieces), and one creative tab that lists them. The static block fills
 * per-variant maps of the registry objects and the ordered tab list, and the lookup helpers read
 * those maps. register must be given the mod event bus for any of it to take effect.
 * setupRepairMaterials resolves the scale items, so it needs item registration to have finished.
 */
package com.fenvavia.item;

import com.fenvavia.block.VariantDragonScalesBlock;
import com.fenvavia.data.CustomDragonVariant;
import com.github.alexthe666.iceandfire.item.IafTabRegistry;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Central registry for all FenvaVia blocks, items, and creative tabs.
 */
public class FenvaViaItems {

    /**
     * Static fields initialise in source order, so these registers and the maps below must stay
     * above the static block that fills them.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "fenvavia");

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "fenvavia");

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "fenvavia");

    // Per-variant registry object references
    private static final Map<CustomDragonVariant, RegistryObject<Block>> SCALE_BLOCKS = new EnumMap<>(CustomDragonVariant.class);
    /**
     * Each map gets exactly one entry per variant in the static block.
     */
    private static final Map<CustomDragonVariant, RegistryObject<Item>> SCALE_BLOCK_ITEMS = new EnumMap<>(CustomDragonVariant.class);
    private static final Map<CustomDragonVariant, RegistryObject<Item>> EGG_ITEMS = new EnumMap<>(CustomDragonVariant.class);
    private static final Map<CustomDragonVariant, RegistryObject<Item>> SCALE_ITEMS = new EnumMap<>(CustomDragonVariant.class);
    private static final Map<CustomDragonVariant, RegistryObject<Item>> HELMET_ITEMS = new EnumMap<>(CustomDragonVariant.class);
    private static final Map<CustomDragonVariant, RegistryObject<Item>> CHESTPLATE_ITEMS = new EnumMap<>(CustomDragonVariant.class);
    private static final Map<CustomDragonVariant, RegistryObject<Item>> LEGGINGS_ITEMS = new EnumMap<>(CustomDragonVariant.class);
    private static final Map<CustomDragonVariant, RegistryObject<Item>> BOOTS_ITEMS = new EnumMap<>(CustomDragonVariant.class);
    // All items shown in the creative tab, in display order
    public static final List<RegistryObject<Item>> ALL_TAB_ITEMS = new ArrayList<>();

    static {
        // Runs once per enum constant in declaration order, which also fixes the tab order. For
        // key k it registers the block and block item dragonscale_k, the egg dragonegg_k, the
        // scales dragonscales_k, and armor_k_helmet, _chestplate, _leggings and _boots.
        for (CustomDragonVariant variant : CustomDragonVariant.values()) {
            String key = variant.getKey();

            // ── Scale Block ──
            RegistryObject<Block> scaleBlock = BLOCKS.register(
                    "dragonscale_" + key,
                    () -> new VariantDragonScalesBlock(variant)
            );
            // Shares the block's name, but in the item registry. Its supplier calls
            // scaleBlock.get() lazily, which works because Forge fills the block registry before
            // the item registry.
            RegistryObject<Item> scaleBlockItem = ITEMS.register(
                    "dragonscale_" + key,
                    () -> new BlockItem(scaleBlock.get(), new Item.Properties())
            );

            // ── Egg ──
            RegistryObject<Item> eggItem = ITEMS.register(
                    "dragonegg_" + key,
                    () -> new VariantDragonEggItem(variant)
            );

            // ── Scale Item ──
            RegistryObject<Item> scaleItem = ITEMS.register(
                    "dragonscales_" + key,
                    () -> new VariantDragonScalesItem(variant)
            );

            // ── Armor ──
            RegistryObject<Item> helmetItem = ITEMS.register(
                    "armor_" + key + "_helmet",
                    () -> new VariantScaleArmorItem(variant, ArmorItem.Type.HELMET)
            );
            // All four armor pieces are the same class; the ArmorItem.Type alone selects each
            // one's translation key suffix.
            RegistryObject<Item> chestplateItem = ITEMS.register(
                    "armor_" + key + "_chestplate",
                    () -> new VariantScaleArmorItem(variant, ArmorItem.Type.CHESTPLATE)
            );
            RegistryObject<Item> leggingsItem = ITEMS.register(
                    "armor_" + key + "_leggings",
                    () -> new VariantScaleArmorItem(variant, ArmorItem.Type.LEGGINGS)
            );
            RegistryObject<Item> bootsItem = ITEMS.register(
                    "armor_" + key + "_boots",
                    () -> new VariantScaleArmorItem(variant, ArmorItem.Type.BOOTS)
            );

            // Store references
            SCALE_BLOCKS.put(variant, scaleBlock);
            SCALE_BLOCK_ITEMS.put(variant, scaleBlockItem);
            EGG_ITEMS.put(variant, eggItem);
            SCALE_ITEMS.put(variant, scaleItem);
            HELMET_ITEMS.put(variant, helmetItem);
            CHESTPLATE_ITEMS.put(variant, chestplateItem);
            LEGGINGS_ITEMS.put(variant, leggingsItem);
            BOOTS_ITEMS.put(variant, bootsItem);

            // Add to creative tab list
            ALL_TAB_ITEMS.add(eggItem);
            // Per variant, the tab order is egg, scales, scale block, then helmet through boots,
            // so N variants give 7N entries.
            ALL_TAB_ITEMS.add(scaleItem);
            ALL_TAB_ITEMS.add(scaleBlockItem);
            ALL_TAB_ITEMS.add(helmetItem);
            ALL_TAB_ITEMS.add(chestplateItem);
            ALL_TAB_ITEMS.add(leggingsItem);
            ALL_TAB_ITEMS.add(bootsItem);
        }
    }

    /**
     * Declared after the static block, so the tab is registered after every item. The icon and
     * contents are suppliers read when the tab is built, and by then the RED_SOLARIS egg must
     * already be registered.
     */
    public static final RegistryObject<CreativeModeTab> DRAGON_VARIANTS_TAB = TABS.register("fenvavia",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.fenvavia"))
                    .m_257737_(() -> new ItemStack(EGG_ITEMS.get(CustomDragonVariant.RED_SOLARIS).get()))
                    .withTabsBefore(IafTabRegistry.TAB_ITEMS.getKey())
                    .m_257501_((parameters, output) -> {
                        // Adds the items in ALL_TAB_ITEMS order each time the tab's contents are
                        // generated.
                        for (RegistryObject<Item> item : ALL_TAB_ITEMS) {
                            output.m_246326_(item.get());
                        }
                    })
                    .m_257652_()
    );

    /**
     * Register all deferred registries with the event bus.
     */
    public static void register(IEventBus modEventBus) {
        // Each DeferredRegister adds its entries when its registry event fires on this bus.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        TABS.register(modEventBus);
    }

    /**
     * Set up the custom repair materials for all armor variants.
     */
    public static void setupRepairMaterials() {
        // Gives each variant's armor material its own scales item as the repair ingredient. This
        // is the same item that VariantScaleArmorItem accepts in its own repair check.
        for (CustomDragonVariant variant : CustomDragonVariant.values()) {
            Item scaleItem = getScaleItem(variant);
            // Guards against a variant with no scales entry.
            if (scaleItem != null) {
                variant.getArmorMaterial().setRepairMaterial(
                        Ingredient.m_43929_(scaleItem)
                );
            }
        }
    }

    // ── Lookup helpers ──

    public static Item getEggItem(CustomDragonVariant variant) {
        // Returns null when the variant has no entry, including a null variant, since EnumMap.get
        // returns null for it.
        RegistryObject<Item> ro = EGG_ITEMS.get(variant);
        return ro != null ? ro.get() : null;
    }

    public static Item getScaleItem(CustomDragonVariant variant) {
        RegistryObject<Item> ro = SCALE_ITEMS.get(variant);
        return ro != null ? ro.get() : null;
    }
}
