/*
 * Adds dragons, eggs, ice tiles and item entities to the server level around x 7000 to 7950, z
 * 7000, and checks how the mod's event handlers give out sub-variants. The same handlers replace
 * dropped eggs and scales, award advancements and extend the dragon horn tooltip. Random choices
 * are scripted by draws(), whose m_188503_ returns preset values in order, so a test decides which
 * candidate a random pick lands on. Every entity placed through add() is recorded, and m_146870_
 * is called on each of them after every test so spawns do not leak into the next one.
 */
package com.fenvavia.event;

import static com.github.alexthe666.iceandfire.enums.EnumDragonEgg.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvavia.capability.DragonVariantCapability;
import com.fenvavia.capability.IDragonVariantCapability;
import com.fenvavia.data.CustomDragonVariant;
import com.fenvavia.item.FenvaViaItems;
import com.fenvavia.network.SyncEggInIcePacket;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityDragonEgg;
import com.github.alexthe666.iceandfire.entity.IafEntityRegistry;
import com.github.alexthe666.iceandfire.entity.tile.TileEntityEggInIce;
import com.github.alexthe666.iceandfire.enums.EnumDragonEgg;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import example.ExampleGame;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J9-J15: hatching, eggs and ice, drops, Ultimate Dragonlord, Mother of Dragons and the horn tooltip. */
class WorldEventsTest {
    private final ExampleGame game = ExampleGame.get();
    private final List<Entity> added = new ArrayList<>();

    @AfterEach
    void discardAdded() {
        added.forEach(Entity::m_146870_);
    }

    @Test
    void hatchlingTakesOldestEggOfItsTypeAndTamedIceHatchlingItsIceTile() {
        // Two copper eggs with ages 10 and 100 and an older black egg at age 500 lie near the
        // spawn point; a lightning dragon with variant 2 gets 3, the value of the age-100 copper
        // egg.
        add(egg(COPPER, 1, 10), 7000.5, 7000);
        add(egg(COPPER, 3, 100), 7002.5, 7000);
        // The black egg is the oldest and lies within a block of the dragon, yet is skipped
        // because its egg type does not match the dragon.
        add(egg(BLACK, 4, 500), 7001, 7000);
        EntityDragonBase lightning = dragon(IafEntityRegistry.LIGHTNING_DRAGON.get(), 2, -1);
        lightning.setRandom(draws(0));
        assertEquals(3, cap(add(lightning, 7000, 7000)).getSubVariant());

        BlockPos p = new BlockPos(7100, 64, 7000);
        // The blue tile is one block down, has sub 2 and age set to 99; the white tile is two
        // blocks down with sub 4.
        tile(BLUE, p.m_7495_(), 2).age = 99;
        tile(WHITE, p.m_6625_(2), 4);
        EntityDragonBase ice = dragon(IafEntityRegistry.ICE_DRAGON.get(), 1, -1);
        ice.m_7105_(true);
        ice.setRandom(draws(0));
        // The ice dragon with variant 1, set by m_7105_(true), gets 4 from the white tile and
        // ignores the nearer blue one.
        assertEquals(4, cap(add(ice, 7100.5, 7000.5)).getSubVariant());
    }

    @Test
    void newEggTakesItsIceTileAndOwnerPlacedEggGetsZero() {
        tile(SILVER, new BlockPos(7200, 63, 7000), 2);
        EntityDragonEgg fromIce = egg(SILVER, -1, 0);
        fromIce.setRandom(draws(0));
        // The egg added above the silver ice tile at y 63 takes the tile's 2 rather than a random
        // value.
        assertEquals(2, cap(add(fromIce, 7200.5, 7000.5)).getSubVariant());

        add(dragon(IafEntityRegistry.ICE_DRAGON.get(), 0, 3), 7302, 7000);
        EntityDragonEgg placed = egg(SILVER, -1, 0);
        placed.onPlayerPlace(game.player);
        placed.setRandom(draws(3));
        // An egg placed by a player gets sub-variant 0, marked as assigned, even with an ice
        // dragon with sub 3 nearby and a draw of 3 scripted.
        IDragonVariantCapability c = cap(add(placed, 7300.5, 7000.5));
        assertTrue(c.isAssigned());
        assertEquals(0, c.getSubVariant());
    }

    @Test
    void eggIsBredFromNearestLivingParentsOfItsType() {
        EntityDragonBase mother = add(dragon(IafEntityRegistry.FIRE_DRAGON.get(), 0, 1), 7403, 7000);
        EntityDragonBase farMother = add(dragon(IafEntityRegistry.FIRE_DRAGON.get(), 0, 2), 7410, 7000);
        // Relative to the egg at x 7400.5 the mother (sub 1) lies 2.5 blocks away and farMother
        // (sub 2) 9.5, and the father (sub 4) lies 2.5 blocks away.
        EntityDragonBase father = add(male(IafEntityRegistry.FIRE_DRAGON.get(), 4), 7398, 7000);
        add(male(IafEntityRegistry.ICE_DRAGON.get(), 3), 7400.5, 7001);
        EntityDragonBase dead = male(IafEntityRegistry.FIRE_DRAGON.get(), 3);
        dead.setModelDead(true);
        // The dead fire male and the ice male are the nearest males, but a dead body and the wrong
        // type are skipped.
        add(dead, 7399.5, 7000);
        // With both parents present, first draws of 10 and 54 give the mother's 1 and 55 gives the
        // father's 4; a first draw of 9 leads to a second draw and a result of 3, a value neither
        // parent carries.
        assertEquals(List.of(3, 1, 1, 4), Stream.of(draws(9, 2), draws(10), draws(54), draws(55)).map(this::bred).toList());
        father.m_146870_();
        // With the father gone, 79 still gives the mother's 1, while 80 leads to a second draw and
        // gives 4.
        assertEquals(List.of(1, 4), Stream.of(draws(79), draws(80, 3)).map(this::bred).toList());
        mother.m_146870_();
        farMother.m_146870_();
        // With no living fire parent left, one draw of 4 gives 4.
        assertEquals(4, bred(draws(4)));
    }

    @Test
    void discardedEggFillsEmptyIceTileOfItsTypeAndKilledEggTurnsPlainEggItems() {
        BlockPos p = new BlockPos(7500, 64, 7000);
        TileEntityEggInIce otherType = tile(BLUE, p, -1);
        TileEntityEggInIce full = tile(WHITE, p.m_7495_(), 1);
        TileEntityEggInIce empty = tile(WHITE, p.m_7494_(), -1);
        // The white egg with sub 3 is placed and m_146870_ is called on it at once; only the empty
        // white tile takes its 3, the full white tile keeps 1 and the blue tile stays unassigned.
        add(egg(WHITE, 3, 0), 7500.5, 7000.5).m_146870_();
        assertEquals(3, cap(empty).getSubVariant());
        assertEquals(1, cap(full).getSubVariant());
        assertFalse(cap(otherType).isAssigned());
        // The filled tile's value also reaches the client-side table that SyncEggInIcePacket keeps
        // by position.
        assertEquals(3, SyncEggInIcePacket.getClientSubVariant(p.m_7494_()));

        ItemEntity near = item(IafItemRegistry.getEgg(RED), 3, 7600.5);
        ItemEntity far = item(IafItemRegistry.getEgg(RED), 1, 7604.5);
        // The green egg has sub 2; after m_6074_ the red egg stack right beside it turns into
        // GREEN_VERDANT eggs with the count of 3 kept, while the stack 4 blocks away stays a plain
        // red egg.
        add(egg(GREEN, 2, 0), 7600.5, 7000.5).m_6074_();
        assertStack(FenvaViaItems.getEggItem(CustomDragonVariant.GREEN_VERDANT), 3, near);
        assertStack(IafItemRegistry.getEgg(RED), 1, far);
    }

    @Test
    void droppedScalesAndEggsTakeTheVariantOfTheDeadDragonOrEgg() {
        EntityDragonBase dead = male(IafEntityRegistry.FIRE_DRAGON.get(), 3);
        dead.setVariant(1);
        dead.setModelDead(true);
        add(dead, 7700.5, 7000.5);
        // A dead fire dragon with variant 1 and sub 3 turns the green scale stack next to it into
        // GREEN_MOSSFIRE scales, keeping count 5; blue scales are a different colour and are left
        // alone.
        assertStack(FenvaViaItems.getScaleItem(CustomDragonVariant.GREEN_MOSSFIRE), 5,
                item(IafItemRegistry.getScales(GREEN), 5, 7702));
        assertStack(IafItemRegistry.getScales(BLUE), 2, item(IafItemRegistry.getScales(BLUE), 2, 7702));

        add(egg(BRONZE, 4, 0), 7800.5, 7000.5);
        // A living bronze egg with sub 4 turns bronze egg items at its own position into
        // BRONZE_ANCIENT.
        assertStack(FenvaViaItems.getEggItem(CustomDragonVariant.BRONZE_ANCIENT), 2,
                item(IafItemRegistry.getEgg(BRONZE), 2, 7800.5));

        EntityDragonBase female = dragon(IafEntityRegistry.LIGHTNING_DRAGON.get(), 3, 1);
        female.setModelDead(true);
        add(female, 7900.5, 7000.5);
        // A dead lightning female with variant 3 and sub 1 turns an electric egg item into
        // OBSIDIAN_VOLT, but leaves a red egg item unchanged.
        assertStack(FenvaViaItems.getEggItem(CustomDragonVariant.OBSIDIAN_VOLT), 1,
                item(IafItemRegistry.getEgg(ELECTRIC), 1, 7901));
        assertStack(IafItemRegistry.getEgg(RED), 1, item(IafItemRegistry.getEgg(RED), 1, 7901));
        cap(female).setSubVariant(0);
        // After her sub-variant is set to 0, an electric egg stack of 4 becomes 4 plain black
        // eggs.
        assertStack(IafItemRegistry.getEgg(BLACK), 4, item(IafItemRegistry.getEgg(ELECTRIC), 4, 7901));
    }

    @Test
    void tamingAwardsTheVariantCriterionToTheOwnerAndZeroNothing() {
        ServerPlayer tamer = new ServerPlayer(game.server, game.level, "tworldTamer");
        // Two fire dragons with variant 3 are tamed by the same player, with subs 2 and 0; only
        // sub 2 awards a criterion, "gray_ashen".
        for (int sub : new int[] {2, 0}) {
            EntityDragonBase d = dragon(IafEntityRegistry.FIRE_DRAGON.get(), 3, sub);
            d.m_21828_(tamer);
            MinecraftForge.EVENT_BUS.post(new AnimalTameEvent(d, tamer));
        }
        assertEquals(List.of("gray_ashen"), dragonlordCriteria(tamer));
    }

    @Test
    void onlineOwnerOutsideTheDragonsLevelIsFoundByUuidOnTick() {
        // The owner is placed in a separate ServerLevel and added to the server's player list, so
        // the dragon can only find it by UUID through that list.
        ServerPlayer owner = new ServerPlayer(game.server, new ServerLevel(game.server), "tworldOwner");
        game.server.m_6846_().addPlayer(owner);
        try {
            EntityDragonBase d = dragon(IafEntityRegistry.ICE_DRAGON.get(), 2, 4);
            d.m_21828_(owner);
            // f_19797_ is set to 20 before m_8119_ is called, the tick the dragon uses here to
            // award "sapphire_starfall" to its absent owner.
            d.f_19797_ = 20;
            d.m_8119_();
            assertEquals(List.of("sapphire_starfall"), dragonlordCriteria(owner));
        } finally {
            // The player is taken off the list even if the checks fail, so later tests do not see
            // it.
            game.server.m_6846_().removePlayer(owner);
        }
    }

    @Test
    void pickingUpOrHoldingAVariantEggCompletesMotherOfDragons() {
        Advancement adv = game.server.m_129889_().m_136041_(new ResourceLocation("iceandfire", "iceandfire/dragon_egg"));
        ServerPlayer picker = new ServerPlayer(game.server, game.level, "tworldPicker");
        // A plain red egg picked up does not complete the Mother of Dragons advancement; a
        // RED_SOLARIS egg item does.
        item(IafItemRegistry.getEgg(RED), 1, 7950.5).m_6123_(picker);
        assertFalse(picker.m_8960_().m_135996_(adv).m_8193_());
        item(FenvaViaItems.getEggItem(CustomDragonVariant.RED_SOLARIS), 1, 7950.5).m_6123_(picker);
        assertTrue(picker.m_8960_().m_135996_(adv).m_8193_());

        ServerPlayer holder = new ServerPlayer(game.server, game.level, "tworldHolder");
        holder.m_150109_().m_36054_(new ItemStack(FenvaViaItems.getEggItem(CustomDragonVariant.RED_SOLARIS)));
        // Holding the variant egg in the inventory is enough once the player is given a tick with
        // m_8119_.
        holder.m_8119_();
        assertTrue(holder.m_8960_().m_135996_(adv).m_8193_());
    }

    @Test
    void hornTooltipNamesTheStoredDragonsVariantOnlyForSubVariantsAboveZero() {
        List<String> named = hornTooltip(2);
        List<String> plain = hornTooltip(0);
        // Sub-variant 2 adds exactly one line, at the end, naming the variant; sub 0 adds none.
        assertEquals(plain.size() + 1, named.size());
        assertEquals("Midnight Sapphire Dragon", named.get(named.size() - 1));
    }

    private List<String> hornTooltip(int sub) {
        CompoundTag tag = new CompoundTag();
        // The horn's "EntityTag" holds the saved data of an ice dragon with variant 2 and the
        // given sub-variant, and "DragonHornEntityID" names the ice dragon type.
        tag.m_128365_("EntityTag", dragon(IafEntityRegistry.ICE_DRAGON.get(), 2, sub).m_20240_(new CompoundTag()));
        tag.m_128359_("DragonHornEntityID", "iceandfire:ice_dragon");
        ItemStack horn = new ItemStack(IafItemRegistry.DRAGON_HORN.get());
        horn.m_41751_(tag);
        return horn.m_41651_(null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    private List<String> dragonlordCriteria(ServerPlayer player) {
        Advancement adv = game.server.m_129889_().m_136041_(new ResourceLocation("fenvavia", "ultimate_dragonlord"));
        List<String> out = new ArrayList<>();
        // Collects the names of the criteria on the player's progress for
        // "fenvavia:ultimate_dragonlord".
        player.m_8960_().m_135996_(adv).m_8220_().forEach(out::add);
        return out;
    }

    /**
     * Places a red egg with no sub-variant at the breeding spot, using the scripted random, then
     * calls m_146870_ on it so it does not count as a candidate the next time bred() runs; the
     * value was already assigned when it was added.
     */
    private int bred(RandomSource random) {
        EntityDragonEgg e = egg(RED, -1, 0);
        e.setRandom(random);
        add(e, 7400.5, 7000.5);
        e.m_146870_();
        return cap(e).getSubVariant();
    }

    private <T extends Entity> T add(T e, double x, double z) {
        // Every entity goes in at y 64 and is recorded for the per-test cleanup.
        e.m_6034_(x, 64, z);
        game.level.m_7967_(e);
        added.add(e);
        return e;
    }

    private ItemEntity item(Item item, int count, double x) {
        return add(new ItemEntity(game.level, x, 64, 7000.5, new ItemStack(item, count)), x, 7000.5);
    }

    private EntityDragonBase dragon(EntityType<? extends EntityDragonBase> type, int variant, int sub) {
        EntityDragonBase d = type.m_20615_(game.level);
        d.setVariant(variant);
        // A negative sub leaves the capability unset, so the event handlers have to assign the
        // value themselves.
        if (sub >= 0) {
            cap(d).setSubVariant(sub);
        }
        return d;
    }

    private EntityDragonBase male(EntityType<? extends EntityDragonBase> type, int sub) {
        EntityDragonBase d = dragon(type, 0, sub);
        d.setGender(true);
        return d;
    }

    private EntityDragonEgg egg(EnumDragonEgg type, int sub, int age) {
        EntityDragonEgg e = IafEntityRegistry.DRAGON_EGG.get().m_20615_(game.level);
        e.setEggType(type);
        e.setDragonAge(age);
        if (sub >= 0) {
            cap(e).setSubVariant(sub);
        }
        return e;
    }

    private TileEntityEggInIce tile(EnumDragonEgg type, BlockPos pos, int sub) {
        TileEntityEggInIce t = new TileEntityEggInIce(pos, type);
        // The tile is added to the level before its capability is written, so a negative sub
        // yields a tile that handlers see as empty.
        game.level.m_151523_(t);
        if (sub >= 0) {
            cap(t).setSubVariant(sub);
        }
        return t;
    }

    private static IDragonVariantCapability cap(CapabilityProvider<?> p) {
        // A missing capability comes back as null and fails at its first use in the test.
        return p.getCapability(DragonVariantCapability.CAPABILITY).orElse(null);
    }

    private static void assertStack(Item item, int count, ItemEntity e) {
        assertEquals(item, e.m_32055_().m_41720_());
        assertEquals(count, e.m_32055_().m_41613_());
    }

    private static RandomSource draws(int... values) {
        // Only m_188503_ is scripted; any other random call falls through to the seed-0 source.
        return new LegacyRandomSource(0) {
            private int next;

            @Override
            public int m_188503_(int bound) {
                // Each call uses up the next value and asserts it is below the bound, so a
                // scripted value the code could never draw fails here; running out of values
                // throws an index error.
                assertTrue(values[next] < bound);
                return values[next++];
            }
        };
    }
}
