/*
 * Runs /fenvavia spawn and /fenvavia setvariant through game.dispatcher from level-2 sources whose
 * feedback strings are appended to out. The spawn helper lists the dragons in a small box before
 * and after the command and keeps only the new ones. It also requires the command's return value
 * to equal the number added, so success means 1 and refusal means 0. check then compares type,
 * variant, stage, sub-variant, hunger and the last feedback line. Suggestions are read by parsing
 * partial input and asking the dispatcher for completions.
 */
package com.fenvavia.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fenvavia.capability.DragonVariantCapability;
import com.fenvavia.capability.IDragonVariantCapability;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityFireDragon;
import com.github.alexthe666.iceandfire.entity.EntityIceDragon;
import com.github.alexthe666.iceandfire.entity.EntityLightningDragon;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import example.ExampleGame;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** J3-J6: /fenvavia spawn (typed and generic), setvariant and suggestions through the dispatcher. */
class CommandsTest {
    private final ExampleGame game = ExampleGame.get();
    /**
     * JUnit makes a new instance per test by default, so each test starts with an empty list and
     * can compare the whole list, as the unknown-family test does.
     */
    private final List<String> out = new ArrayList<>();

    private CommandSourceStack source(Vec3 at, Entity entity) {
        return new CommandSourceStack(m -> out.add(m.getString()), at, game.level, 2, entity);
    }

    /** Runs the command; returns the one dragon it added near the position, or null if it added none. */
    private EntityDragonBase spawn(String cmd, Vec3 at, Entity entity) throws CommandSyntaxException {
        // Only dragons inside this box around the spawn point are counted, which is why each test
        // spawns 10 blocks apart from the previous one.
        AABB box = new AABB(at, at).m_82400_(2);
        List<EntityDragonBase> added = new ArrayList<>();
        List<EntityDragonBase> before = game.level.m_45976_(EntityDragonBase.class, box);
        int result = game.dispatcher.execute(cmd, source(at, entity));
        added.addAll(game.level.m_45976_(EntityDragonBase.class, box));
        // removeAll leaves only the dragons that were not in the box before the command.
        added.removeAll(before);
        assertEquals(result, added.size(), cmd);
        // Null here means the command returned 0; the size check above has already confirmed it
        // added nothing.
        return result == 1 ? added.get(0) : null;
    }

    private static int sub(EntityDragonBase d) {
        // -1 marks a missing capability, so it cannot be mistaken for the valid sub-variant 0.
        return d.getCapability(DragonVariantCapability.CAPABILITY).map(IDragonVariantCapability::getSubVariant).orElse(-1);
    }

    private void check(EntityDragonBase d, Class<?> type, int variant, int stage, int sub, String name) {
        assertInstanceOf(type, d);
        // Every spawned dragon is expected with hunger 50, along with the parsed variant, stage
        // and sub-variant.
        assertEquals(List.of(variant, stage, sub, 50), List.of(d.getVariant(), d.getDragonStage(), sub(d), d.getHunger()));
        assertEquals("§aSpawned Stage " + stage + " " + name + " at your position!", out.get(out.size() - 1));
    }

    @Test
    void typedSpawnAddsDragonOfTypeWithStageAndSubVariant() throws CommandSyntaxException {
        Vec3 at = new Vec3(3000, 64, 0);
        // "fire red solaris 3" gives a fire dragon with variant 0, stage 3 and sub-variant 1,
        // placed exactly at the source position.
        EntityDragonBase fire = spawn("fenvavia spawn fire red solaris 3", at, null);
        check(fire, EntityFireDragon.class, 0, 3, 1, "Solaris Dragon");
        assertEquals(at, fire.m_20182_());
        check(spawn("fenvavia spawn ice sapphire midnight 1", new Vec3(3010, 64, 0), null),
                EntityIceDragon.class, 2, 1, 2, "Midnight Sapphire Dragon");
        // With no stage argument the dragon spawns at stage 4.
        check(spawn("fenvavia spawn lightning amethyst voidpurple", new Vec3(3020, 64, 0), null),
                EntityLightningDragon.class, 1, 4, 4, "Voidpurple Dragon");
    }

    @Test
    void genericSpawnTakesTypeFromFamilyFireFirst() throws CommandSyntaxException {
        // Without a type word the family decides the type: "purple" gives a lightning dragon with
        // variant 1, "bronze" a fire dragon with variant 2 and "white" an ice dragon with variant
        // 1.
        check(spawn("fenvavia spawn purple storm", new Vec3(3030, 64, 0), null),
                EntityLightningDragon.class, 1, 4, 1, "Amethyst Storm Dragon");
        check(spawn("fenvavia spawn bronze molten 2", new Vec3(3040, 64, 0), null),
                EntityFireDragon.class, 2, 2, 2, "Molten Bronze Dragon");
        check(spawn("fenvavia spawn white snowveil 5", new Vec3(3050, 64, 0), null),
                EntityIceDragon.class, 1, 5, 2, "Snowveil White Dragon");
    }

    @Test
    void unknownFamilyOrVariantSpawnsNothing() throws CommandSyntaxException {
        Vec3 at = new Vec3(3060, 64, 0);
        assertNull(spawn("fenvavia spawn teal x", at, null));
        assertNull(spawn("fenvavia spawn fire teal x", at, null));
        assertNull(spawn("fenvavia spawn ice sapphire nothing", at, null));
        assertNull(spawn("fenvavia spawn lightning copper nothing 2", at, null));
        // Each refusal prints one plain line with no colour code; the family is capitalised in the
        // message although it was typed in lower case, and the trailing stage "2" does not stop
        // the variant check from failing.
        assertEquals(List.of("Unknown dragon family: teal", "Unknown Fire dragon family: teal",
                "Unknown Ice variant 'nothing' for family Sapphire",
                "Unknown Lightning variant 'nothing' for family Copper"), out);
    }

    @Test
    void setVariantChangesLookedAtDragonElseRefuses() throws CommandSyntaxException {
        Vec3 at = game.player.m_20182_();
        String miss = "Please look at a Fire, Ice, or Lightning Dragon to set its variant.";
        // The dragon is spawned at the player's own position so that setvariant, run with the
        // player as source entity, finds it.
        EntityDragonBase d = spawn("fenvavia spawn ice sapphire royal 3", at, game.player);
        try {
            assertEquals(1, game.dispatcher.execute("fenvavia setvariant 2", source(at, game.player)));
            assertEquals("§aSet targeted Ice Dragon variant to: Midnight Sapphire Dragon", out.get(out.size() - 1));
            assertEquals(2, sub(d));
            // A source with no entity gets 0 and the refusal message, and the dragon keeps
            // sub-variant 2.
            assertEquals(0, game.dispatcher.execute("fenvavia setvariant 4", source(at, null)));
            assertEquals(miss, out.get(out.size() - 1));
            assertEquals(2, sub(d));
            // 7 is outside what the argument accepts, so parsing throws before the command runs.
            assertThrows(CommandSyntaxException.class, () -> game.dispatcher.execute("fenvavia setvariant 7", source(at, game.player)));
        } finally {
            // The finally block calls m_146870_ on the dragon whether or not the checks pass, so
            // the refusal check after it runs with no dragon in front of the player.
            d.m_146870_();
        }
        assertEquals(0, game.dispatcher.execute("fenvavia setvariant 2", source(at, game.player)));
        assertEquals(miss, out.get(out.size() - 1));
        // A dragon 10 blocks along +z from the player is still reached by setvariant.
        EntityDragonBase ahead = spawn("fenvavia spawn fire red solaris 3", at.m_82520_(0, 0, 10), null);
        try {
            assertEquals(1, game.dispatcher.execute("fenvavia setvariant 3", source(at, game.player)));
            assertEquals(3, sub(ahead));
        } finally {
            ahead.m_146870_();
        }
    }

    private Set<String> suggest(String text) {
        CommandSourceStack src = source(new Vec3(3070, 64, 0), null);
        // Suggestions are collected as a set, so their order is not checked.
        return game.dispatcher.getCompletionSuggestions(game.dispatcher.parse(text, src)).join().getList()
                .stream().map(Suggestion::getText).collect(Collectors.toSet());
    }

    @Test
    void suggestsFamiliesVariantsAndStages() {
        assertEquals(Set.of("red", "green", "bronze", "gray"), suggest("fenvavia spawn fire "));
        // "S" matches "sapphire" and "silver", so family matching ignores case.
        assertEquals(Set.of("sapphire", "silver"), suggest("fenvavia spawn ice S"));
        assertEquals(Set.of("original", "emerald", "verdant", "mossfire", "toxic_jade"), suggest("fenvavia spawn fire green "));
        assertEquals(Set.of("original", "storm", "amethyst_storm", "violet_tempest", "arcane_volt", "voidpurple"),
                suggest("fenvavia spawn lightning amethyst "));
        assertEquals(Set.of("sunbronze"), suggest("fenvavia spawn bronze s"));
        // An unknown family yields no variant suggestions.
        assertEquals(Set.of(), suggest("fenvavia spawn teal "));
        assertEquals(Set.of("1", "2", "3", "4", "5"), suggest("fenvavia spawn blue original "));
        // setvariant offers 0 to 4, while spawn offers stages 1 to 5.
        assertEquals(Set.of("0", "1", "2", "3", "4"), suggest("fenvavia setvariant "));
        // A generic spawn mixes families of all three types that start with the typed prefix.
        assertEquals(Set.of("bronze", "blue", "black"), suggest("fenvavia spawn b"));
    }
}
