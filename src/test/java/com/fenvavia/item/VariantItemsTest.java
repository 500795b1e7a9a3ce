package com.fenvavia.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvavia.capability.DragonVariantCapability;
import com.fenvavia.capability.IDragonVariantCapability;
import com.fenvavia.data.CustomDragonVariant;
import com.fenvavia.data.FireDragonVariant;
import com.fenvavia.data.IceDragonVariant;
import com.fenvavia.data.LightningDragonVariant;
import com.github.alexthe666.iceandfire.entity.EntityDragonEgg;
import com.github.alexthe666.iceandfire.enums.EnumDragonEgg;
import example.ExampleGame;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** J18-J21 (variant egg, scales, scale block, armor, creative tab) and the mod's lang and texture resources. */
class VariantItemsTest {
    private final ExampleGame game = ExampleGame.get();
    private static final AABB REGION = new AABB(8990, 50, -10, 9010, 80, 10);

    private static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("fenvavia", name));
    }

    private static List<String> tooltip(Item item) {
        return new ItemStack(item).m_41651_(null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    private ItemStack use(Level level) {
        ItemStack stack = game.player.m_21120_(InteractionHand.MAIN_HAND);
        BlockHitResult hit = new BlockHitResult(new Vec3(9000.5, 64, 0.5), Direction.UP, new BlockPos(9000, 64, 0), false);
        assertEquals(InteractionResult.SUCCESS, stack.m_41661_(new UseOnContext(level, game.player, InteractionHand.MAIN_HAND, stack, hit)));
        return stack;
    }

    @Test
    void eggPlacesVariantEggOnServerOnly() {
        ItemStack stack = new ItemStack(item("dragonegg_blue_glacier"), 3).m_41714_(Component.m_237113_("Frosty"));
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        try {
            assertEquals(2, use(game.clientLevel).m_41613_());
            assertTrue(game.clientLevel.m_45976_(EntityDragonEgg.class, REGION).isEmpty());
            assertEquals(1, use(game.level).m_41613_());
            List<EntityDragonEgg> eggs = game.level.m_45976_(EntityDragonEgg.class, REGION);
            assertEquals(1, eggs.size());
            EntityDragonEgg egg = eggs.get(0);
            assertEquals(new Vec3(9000.5, 65, 0.5), egg.m_20182_());
            assertEquals(EnumDragonEgg.BLUE, egg.getEggType());
            assertEquals(game.player.m_20148_(), egg.getOwnerId());
            assertEquals("Frosty", egg.m_7770_().getString());
            IDragonVariantCapability cap = (IDragonVariantCapability) egg.getCapability(DragonVariantCapability.CAPABILITY).orElse(null);
            assertEquals(2, cap.getSubVariant());
            assertTrue(cap.isAssigned());
            egg.m_146870_();
        } finally {
            game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    @Test
    void eggScalesAndBlockTooltipsNameTheVariant() {
        assertEquals(List.of("Toxic Jade Dragon Egg", "Toxic Jade Dragon"), tooltip(item("dragonegg_green_toxic_jade")));
        assertEquals(List.of("Toxic Jade Dragon Scales", "Toxic Jade Dragon"), tooltip(item("dragonscales_green_toxic_jade")));
        assertEquals(List.of("Toxic Jade Dragon Scale Block", "Toxic Jade Dragon"), tooltip(item("dragonscale_green_toxic_jade")));
    }

    @Test
    void armorPiecesNameTexturesTooltipAndRepair() {
        String tex = "fenvavia:textures/models/armor/armor_skybreaker";
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            ArmorItem piece = (ArmorItem) item("armor_skybreaker_" + type.m_266355_());
            assertEquals("item.fenvavia.armor_skybreaker_" + type.m_266355_(), piece.m_5524_());
            assertEquals(tex + (type == ArmorItem.Type.LEGGINGS ? "_legs.png" : ".png"),
                    piece.getArmorTexture(new ItemStack(piece), game.player, type.m_266308_(), null));
        }
        Item helmet = item("armor_skybreaker_helmet");
        assertEquals("Skybreaker Dragon", tooltip(helmet).get(1));
        assertEquals("Armor forged from dragon scales", tooltip(helmet).get(2));
        ItemStack worn = new ItemStack(helmet);
        Item scales = item("dragonscales_skybreaker");
        try {
            CustomDragonVariant.SKYBREAKER.getArmorMaterial().setRepairMaterial(Ingredient.m_43929_(item("dragonegg_voltcrest")));
            assertTrue(helmet.m_6832_(worn, new ItemStack(scales)));
            assertTrue(helmet.m_6832_(worn, new ItemStack(item("dragonegg_voltcrest"))));
            assertFalse(helmet.m_6832_(worn, new ItemStack(item("dragonscales_voltcrest"))));
        } finally {
            CustomDragonVariant.SKYBREAKER.getArmorMaterial().setRepairMaterial(Ingredient.m_43929_(scales));
        }
    }

    @Test
    void tabHasTitleIconAndSevenEntriesPerVariantInEnumOrder() {
        CreativeModeTab tab = FenvaViaItems.DRAGON_VARIANTS_TAB.get();
        assertEquals("FenvaVia Dragon Variants", tab.m_40786_().getString());
        assertEquals(item("dragonegg_red_solaris"), tab.m_40787_().m_41720_());
        List<String> expected = Arrays.stream(CustomDragonVariant.values()).flatMap(v -> Stream.of("dragonegg_%s",
                "dragonscales_%s", "dragonscale_%s", "armor_%s_helmet", "armor_%s_chestplate", "armor_%s_leggings",
                "armor_%s_boots").map(f -> f.formatted(v.getKey()))).toList();
        assertEquals(expected, tab.m_261235_().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_()).toList());
    }

    @Test
    void everyLangKeyAndTextureTheCodeNamesExists() {
        Language lang = Language.m_128107_();
        for (Item i : ForgeRegistries.ITEMS.getValues()) {
            if ("fenvavia".equals(ForgeRegistries.ITEMS.getKey(i).m_135827_())) {
                for (Component line : new ItemStack(i).m_41651_(null, TooltipFlag.NORMAL)) {
                    String key = ((MutableComponent) line).getKey();
                    assertTrue(lang.m_6722_(key), key);
                }
            }
        }
        Set<String> names = Stream.of(
                Stream.of(FireDragonVariant.values()).filter(v -> !v.isOriginal()).map(FireDragonVariant::getDisplayName),
                Stream.of(IceDragonVariant.values()).filter(v -> !v.isOriginal()).map(IceDragonVariant::getDisplayName),
                Stream.of(LightningDragonVariant.values()).filter(v -> !v.isOriginal()).map(LightningDragonVariant::getDisplayName))
                .flatMap(s -> s).collect(Collectors.toSet());
        assertEquals(names, Stream.of(CustomDragonVariant.values())
                .map(v -> lang.m_6834_("dragon.fenvavia." + v.getKey())).collect(Collectors.toSet()));

        Stream.of(
                Stream.of(FireDragonVariant.values()).flatMap(v -> Stream.of(v.getTextureLocation(), v.getSleepingTextureLocation(), v.getEyesTextureLocation())),
                Stream.of(IceDragonVariant.values()).flatMap(v -> Stream.of(v.getTextureLocation(), v.getSleepingTextureLocation(), v.getEyesTextureLocation())),
                Stream.of(LightningDragonVariant.values()).flatMap(v -> Stream.of(v.getTextureLocation(), v.getSleepingTextureLocation(), v.getEyesTextureLocation())),
                Stream.of(CustomDragonVariant.values()).flatMap(v -> Stream.of(v.getEggTexture(),
                        new ResourceLocation(v.getArmorTextureBody()), new ResourceLocation(v.getArmorTextureLegs()))))
                .flatMap(s -> s).filter(Objects::nonNull).forEach(t -> assertNotNull(getClass().getClassLoader()
                        .getResource("assets/" + t.m_135827_() + "/" + t.m_135815_()), t.toString()));
    }
}
