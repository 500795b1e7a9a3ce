/*
 * Loads the mod through ExampleGame and checks what start-up leaves behind: the registry entries
 * under the "fenvavia" namespace, the creative tab's contents and order, the network channel, each
 * variant's armour repair ingredient and the /fenvavia command. The command tests build
 * CommandSourceStack objects whose message sink collects text, so the assertions read exactly what
 * the command printed. Running as level 2 and then level 1 shows that the permission requirement
 * decides whether the command runs at all.
 */
package com.fenvavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvavia.data.CustomDragonVariant;
import com.fenvavia.item.FenvaViaItems;
import com.fenvavia.item.VariantDragonEggItem;
import com.fenvavia.network.FenvaViaNetwork;
import com.fenvavia.network.RequestDragonVariantPacket;
import com.fenvavia.network.SyncDragonVariantPacket;
import com.fenvavia.network.SyncEggInIcePacket;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import example.ExampleGame;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** J1 (mod start) and J2 (/fenvavia list), through the example's loading of the mod. */
class ModStartTest {
    /**
     * Every test here takes its player, level and dispatcher from the ExampleGame returned by
     * get().
     */
    private final ExampleGame game = ExampleGame.get();

    @Test
    void startRegistersBlocksItemsTabPacketsRepairAndCommand() {
        // The filter keeps only keys whose m_135827_ value is "fenvavia", so blocks and items
        // registered by Ice and Fire or the game itself stay out of both counts.
        long blocks = ForgeRegistries.BLOCKS.getValues().stream()
                .filter(b -> "fenvavia".equals(ForgeRegistries.BLOCKS.getKey(b).m_135827_())).count();
        long items = ForgeRegistries.ITEMS.getValues().stream()
                .filter(i -> "fenvavia".equals(ForgeRegistries.ITEMS.getKey(i).m_135827_())).count();
        assertEquals(48, blocks);
        assertEquals(336, items);

        List<ItemStack> tab = FenvaViaItems.DRAGON_VARIANTS_TAB.get().m_261235_();
        // The tab size is checked against the same 336 as the item registry, so an item that is
        // registered but missing from the tab, or the reverse, breaks one of the two checks.
        assertEquals(336, tab.size());
        assertInstanceOf(VariantDragonEggItem.class, tab.get(0).m_41720_());
        // Slot 1 holding variant 0's scale and slot 7 holding variant 1's egg means variant 0's
        // entries fill slots 0 to 6, starting with its egg, before the next variant begins.
        assertEquals(FenvaViaItems.getScaleItem(CustomDragonVariant.values()[0]), tab.get(1).m_41720_());
        assertEquals(FenvaViaItems.getEggItem(CustomDragonVariant.values()[1]), tab.get(7).m_41720_());
        // The tab must be ordered after Ice and Fire's "items" tab.
        assertTrue(FenvaViaItems.DRAGON_VARIANTS_TAB.get().getTabsBefore().contains(new ResourceLocation("iceandfire", "items")));

        // The three packets are registered: each can be sent; an unregistered one is refused.
        ServerPlayer player = game.player;
        // Entity id -5 matches no entity; each send only has to get through the channel's encoding
        // for its packet class without throwing.
        FenvaViaNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new SyncDragonVariantPacket(-5, 1));
        FenvaViaNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new SyncEggInIcePacket(new BlockPos(0, -60, 0), 0));
        FenvaViaNetwork.CHANNEL.sendToServer(new RequestDragonVariantPacket(-5));
        assertThrows(IllegalArgumentException.class, () -> FenvaViaNetwork.CHANNEL.sendToServer("not a packet"));

        // For every variant, the armour material's repair ingredient must accept that variant's
        // scale and reject its egg; the variant key is the failure message, so a failing loop
        // names the variant.
        for (CustomDragonVariant v : CustomDragonVariant.values()) {
            Ingredient repair = v.getArmorMaterial().m_6230_();
            assertTrue(repair.test(new ItemStack(FenvaViaItems.getScaleItem(v))), v.getKey());
            assertFalse(repair.test(new ItemStack(FenvaViaItems.getEggItem(v))), v.getKey());
        }
        assertNotNull(game.dispatcher.getRoot().getChild("fenvavia"));
    }

    @Test
    void listPrintsHeadersAndSixtyVariants() throws CommandSyntaxException {
        List<String> out = new ArrayList<>();
        // Permission level 2 is what the command requires; the test at the bottom uses level 1 to
        // show the refusal.
        CommandSourceStack source = new CommandSourceStack(m -> out.add(m.getString()), game.player.m_20182_(),
                game.level, 2, game.player);
        game.dispatcher.execute("fenvavia list", source);
        assertEquals("§6=== Dragon Variants (60 Total) ===", out.get(0));
        // Besides the 60 lines counted by their "  §7- SubVariant " prefix on the next line, 16
        // other lines are expected: the title plus 3 and 12 more headers.
        assertEquals(1 + 3 + 12 + 60, out.size());
        assertEquals(60, out.stream().filter(l -> l.startsWith("  §7- SubVariant ")).count());
        assertTrue(out.contains("  §7- SubVariant 1: §fSolaris Dragon"));
        assertTrue(out.contains("§d--- Lightning Dragon Variants (20 Total) ---"));
    }

    @Test
    void sourceBelowLevelTwoCannotRunFenvavia() {
        List<Component> out = new ArrayList<>();
        CommandSourceStack source = new CommandSourceStack(out::add, game.player.m_20182_(), game.level, 1, game.player);
        // At level 1 the dispatcher does not find "fenvavia" for this source and throws a syntax
        // exception before the command body runs, which is why the sink stays empty.
        assertThrows(CommandSyntaxException.class, () -> game.dispatcher.execute("fenvavia list", source));
        assertTrue(out.isEmpty());
    }
}
