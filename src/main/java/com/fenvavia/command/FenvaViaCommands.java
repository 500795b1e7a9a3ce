/*
 * Builds the /fenvavia command tree, which lists every dragon variant, spawns a dragon of a chosen
 * family, sub-variant and growth stage, and changes the sub-variant of a dragon the player is
 * looking at. Tab completion draws on fixed name lists and on the variant enums through
 * getVariantsForFamily. Both the typed spawn forms and the generic spawn form end in one of three
 * per-element methods. Each one looks up the family and variant, creates the entity, sets its base
 * variant, grows it through initSpawnedDragon, assigns the sub-variant through
 * DragonVariantService and syncs it through FenvaViaNetwork. setvariant applies the same
 * assign-then-sync pair to an existing dragon.
 */
package com.fenvavia.command;

import com.fenvavia.data.DragonFamily;
import com.fenvavia.data.DragonVariantService;
import com.fenvavia.data.FireDragonVariant;
import com.fenvavia.data.IceDragonFamily;
import com.fenvavia.data.IceDragonVariant;
import com.fenvavia.data.LightningDragonFamily;
import com.fenvavia.data.LightningDragonVariant;
import com.fenvavia.network.FenvaViaNetwork;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityFireDragon;
import com.github.alexthe666.iceandfire.entity.EntityIceDragon;
import com.github.alexthe666.iceandfire.entity.EntityLightningDragon;
import com.github.alexthe666.iceandfire.entity.IafEntityRegistry;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Registers /fenvavia and its list, spawn and setvariant subcommands. Each execute method
 * returns 1 on success and 0 after it reports an error to the source.
 */
public class FenvaViaCommands {

    /**
     * Stage used when the stage argument is omitted; initSpawnedDragon maps stage 4 to a growth
     * age of 80.
     */
    private static final int DEFAULT_SPAWN_STAGE = 4;
    /**
     * These suggestion lists are only hints filtered by suggestIterable. A typed family is checked
     * later by the family enum's fromName, not against these lists.
     */
    private static final SuggestionProvider<CommandSourceStack> SUGGEST_FIRE_FAMILIES = (context, builder) -> suggestIterable(builder, Arrays.asList("red", "green", "bronze", "gray"));
    private static final SuggestionProvider<CommandSourceStack> SUGGEST_ICE_FAMILIES = (context, builder) -> suggestIterable(builder, Arrays.asList("blue", "sapphire", "white", "silver"));
    private static final SuggestionProvider<CommandSourceStack> SUGGEST_LIGHTNING_FAMILIES = (context, builder) -> suggestIterable(builder, Arrays.asList("electric_blue", "amethyst", "copper", "black"));
    /**
     * Union of the three element lists above, offered for arg1 in the generic spawn form, where
     * the family name alone decides fire, ice or lightning.
     */
    private static final SuggestionProvider<CommandSourceStack> SUGGEST_ALL_FAMILIES = (context, builder) -> suggestIterable(builder, Arrays.asList("red", "green", "bronze", "gray", "blue", "sapphire", "white", "silver", "electric_blue", "amethyst", "copper", "black"));
    /**
     * Stage hints cover the same 1 to 5 range that the stage argument enforces.
     */
    private static final SuggestionProvider<CommandSourceStack> SUGGEST_STAGES = (context, builder) -> suggestIterable(builder, Arrays.asList("1", "2", "3", "4", "5"));
    /**
     * Sub-variant hints cover the 0 to 4 range of the setvariant argument, which is also the
     * sub-variant range that executeList walks.
     */
    private static final SuggestionProvider<CommandSourceStack> SUGGEST_SUBVARIANTS = (context, builder) -> suggestIterable(builder, Arrays.asList("0", "1", "2", "3", "4"));

    /**
     * Offers each item whose lowercased form starts with the lowercased text typed so far, then
     * completes the builder's future. Matching is a prefix test, not a substring test.
     */
    private static CompletableFuture<Suggestions> suggestIterable(SuggestionsBuilder builder, Iterable<String> items) {
        String remaining = builder.getRemainingLowerCase();
        for (String item : items) {
            // Typing "Br" gives remaining "br", so only "bronze" is suggested; empty input gives
            // "", which every item starts with, so the whole list is offered.
            if (item.toLowerCase(Locale.ROOT).startsWith(remaining)) builder.suggest(item);
        }
        return builder.buildFuture();
    }

    /**
     * Resolves the name as a fire family first, then ice, then lightning, and returns the suffixes
     * of the variants in the first family that matches. An unknown name falls through all three
     * checks and returns an empty list, so the variant argument then gets no suggestions.
     */
    private static List<String> getVariantsForFamily(String family) {
        List<String> variants = new ArrayList<>();
        DragonFamily fireFamily = DragonFamily.fromName(family);
        if (fireFamily != null) {
            for (FireDragonVariant v : FireDragonVariant.values()) {
                // The suggestion is the constant name with the family's constant name and one
                // underscore cut off, lowercased. This relies on every variant constant of the
                // family starting with that prefix and being longer than it, because substring
                // throws when the index passes the name's end.
                if (v.getFamily() == fireFamily) variants.add(v.name().substring(fireFamily.name().length() + 1).toLowerCase(Locale.ROOT));
            }
            return variants;
        }
        // Reached only when the name is not a fire family, so a name known to more than one enum
        // resolves as fire.
        IceDragonFamily iceFamily = IceDragonFamily.fromName(family);
        if (iceFamily != null) {
            for (IceDragonVariant v : IceDragonVariant.values()) {
                if (v.getFamily() == iceFamily) variants.add(v.name().substring(iceFamily.name().length() + 1).toLowerCase(Locale.ROOT));
            }
            return variants;
        }
        LightningDragonFamily lightningFamily = LightningDragonFamily.fromName(family);
        if (lightningFamily != null) {
            for (LightningDragonVariant v : LightningDragonVariant.values()) {
                if (v.getFamily() == lightningFamily) {
                    variants.add(v.name().substring(lightningFamily.name().length() + 1).toLowerCase(Locale.ROOT));
                    // also suggest the full name for this variant
                    if (v == LightningDragonVariant.AMETHYST_STORM) variants.add("amethyst_storm");
                }
            }
        }
        // The lightning branch has no early return, so this line returns either its filled list or
        // the empty list for an unknown family.
        return variants;
    }

    /**
     * The variant argument's suggestions read the family argument already parsed in the same
     * context, so completion follows whatever family was typed. The stage and subvariant arguments
     * are bounded integer types, so out-of-range numbers are rejected before any execute method
     * runs.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The requires predicate sits on the root literal, so every subcommand below it shares the
        // same check.
        dispatcher.register(Commands.m_82127_("fenvavia")
                .requires(s -> s.m_6761_(2))
                .then(Commands.m_82127_("list").executes(FenvaViaCommands::executeList))
                .then(Commands.m_82127_("spawn")
                        .then(Commands.m_82127_("fire")
                                .then(Commands.m_82129_("family", StringArgumentType.word()).suggests(SUGGEST_FIRE_FAMILIES)
                                        .then(Commands.m_82129_("variant", StringArgumentType.word()).suggests((c, b) -> suggestIterable(b, getVariantsForFamily(StringArgumentType.getString(c, "family"))))
                                                .executes(c -> executeSpawnFire(c, StringArgumentType.getString(c, "family"), StringArgumentType.getString(c, "variant"), DEFAULT_SPAWN_STAGE))
                                                .then(Commands.m_82129_("stage", IntegerArgumentType.integer(1, 5)).suggests(SUGGEST_STAGES)
                                                        .executes(c -> executeSpawnFire(c, StringArgumentType.getString(c, "family"), StringArgumentType.getString(c, "variant"), IntegerArgumentType.getInteger(c, "stage")))
                                                )
                                        )
                                )
                        )
                        .then(Commands.m_82127_("ice")
                                .then(Commands.m_82129_("family", StringArgumentType.word()).suggests(SUGGEST_ICE_FAMILIES)
                                        .then(Commands.m_82129_("variant", StringArgumentType.word()).suggests((c, b) -> suggestIterable(b, getVariantsForFamily(StringArgumentType.getString(c, "family"))))
                                                .executes(c -> executeSpawnIce(c, StringArgumentType.getString(c, "family"), StringArgumentType.getString(c, "variant"), DEFAULT_SPAWN_STAGE))
                                                .then(Commands.m_82129_("stage", IntegerArgumentType.integer(1, 5)).suggests(SUGGEST_STAGES)
                                                        .executes(c -> executeSpawnIce(c, StringArgumentType.getString(c, "family"), StringArgumentType.getString(c, "variant"), IntegerArgumentType.getInteger(c, "stage")))
                                                )
                                        )
                                )
                        )
                        .then(Commands.m_82127_("lightning")
                                .then(Commands.m_82129_("family", StringArgumentType.word()).suggests(SUGGEST_LIGHTNING_FAMILIES)
                                        .then(Commands.m_82129_("variant", StringArgumentType.word()).suggests((c, b) -> suggestIterable(b, getVariantsForFamily(StringArgumentType.getString(c, "family"))))
                                                .executes(c -> executeSpawnLightning(c, StringArgumentType.getString(c, "family"), StringArgumentType.getString(c, "variant"), DEFAULT_SPAWN_STAGE))
                                                .then(Commands.m_82129_("stage", IntegerArgumentType.integer(1, 5)).suggests(SUGGEST_STAGES)
                                                        .executes(c -> executeSpawnLightning(c, StringArgumentType.getString(c, "family"), StringArgumentType.getString(c, "variant"), IntegerArgumentType.getInteger(c, "stage")))
                                                )
                                        )
                                )
                        )
                        .then(Commands.m_82129_("arg1", StringArgumentType.word()).suggests(SUGGEST_ALL_FAMILIES)
                                .then(Commands.m_82129_("arg2", StringArgumentType.word()).suggests((c, b) -> suggestIterable(b, getVariantsForFamily(StringArgumentType.getString(c, "arg1"))))
                                        .executes(c -> executeSpawnGeneric(c, DEFAULT_SPAWN_STAGE))
                                        .then(Commands.m_82129_("stage", IntegerArgumentType.integer(1, 5)).suggests(SUGGEST_STAGES)
                                                .executes(c -> executeSpawnGeneric(c, IntegerArgumentType.getInteger(c, "stage")))
                                        )
                                )
                        )
                )
                .then(Commands.m_82127_("setvariant")
                        .then(Commands.m_82129_("subvariant", IntegerArgumentType.integer(0, 4)).suggests(SUGGEST_SUBVARIANTS)
                                .executes(FenvaViaCommands::executeSetVariant)
                        )
                )
        );
    }

    /**
     * Readies a freshly built dragon before it is placed: it sets a gender, grows the dragon to
     * the age for its stage, sets hunger to 50 and applies the final call to the dragon itself.
     * The spawn methods call this after setVariant and before assignVariant.
     */
    private static void initSpawnedDragon(EntityDragonBase dragon, int stage) {
        dragon.setGender(dragon.m_217043_().m_188499_());
        // The stage is clamped into 1..5 first, so any int maps to an age. Stage 0 becomes 1 and
        // gives 5, and stage 9 becomes 5 and falls to the default of 110.
        int growthAge = switch (Math.max(1, Math.min(5, stage))) {
            case 1 -> 5;
            case 2 -> 30;
            case 3 -> 55;
            case 4 -> 80;
            default -> 110;
        };
        dragon.growDragon(growthAge);
        dragon.setHunger(50);
        dragon.m_5634_(dragon.m_21233_());
    }

    /**
     * Walks every family of the three family enums and prints sub-variants 0 through 4 of each,
     * using the variant enum's get for the display name. The header counts are fixed text and are
     * not computed from the enums.
     */
    private static int executeList(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        source.m_288197_(() -> Component.m_237113_("§6=== Dragon Variants (60 Total) ==="), false);
        source.m_288197_(() -> Component.m_237113_("§c--- Fire Dragon Variants (20 Total) ---"), false);
        for (DragonFamily family : DragonFamily.values()) {
            source.m_288197_(() -> Component.m_237113_("§e" + family.getName() + " Family:"), false);
            for (int sub = 0; sub <= 4; sub++) {
                // The loop variable changes on each pass, so it is copied into an effectively
                // final local that the message lambda can capture.
                int finalSub = sub;
                FireDragonVariant variant = FireDragonVariant.get(family, finalSub);
                source.m_288197_(() -> Component.m_237113_("  §7- SubVariant " + finalSub + ": §f" + variant.getDisplayName()), false);
            }
        }
        source.m_288197_(() -> Component.m_237113_("§b--- Ice Dragon Variants (20 Total) ---"), false);
        for (IceDragonFamily family : IceDragonFamily.values()) {
            source.m_288197_(() -> Component.m_237113_("§b" + family.getName() + " Family:"), false);
            for (int sub = 0; sub <= 4; sub++) {
                int finalSub = sub;
                IceDragonVariant variant = IceDragonVariant.get(family, finalSub);
                source.m_288197_(() -> Component.m_237113_("  §7- SubVariant " + finalSub + ": §f" + variant.getDisplayName()), false);
            }
        }
        source.m_288197_(() -> Component.m_237113_("§d--- Lightning Dragon Variants (20 Total) ---"), false);
        for (LightningDragonFamily family : LightningDragonFamily.values()) {
            source.m_288197_(() -> Component.m_237113_("§d" + family.getName() + " Family:"), false);
            for (int sub = 0; sub <= 4; sub++) {
                int finalSub = sub;
                LightningDragonVariant variant = LightningDragonVariant.get(family, finalSub);
                source.m_288197_(() -> Component.m_237113_("  §7- SubVariant " + finalSub + ": §f" + variant.getDisplayName()), false);
            }
        }
        // No branch here can report an error, so list returns 1 whenever it completes.
        return 1;
    }

    /**
     * Fails with 0 before any entity is created if the family or the variant is unknown. Otherwise
     * it builds, configures and syncs a fire dragon at the source's position and returns 1.
     */
    private static int executeSpawnFire(CommandContext<CommandSourceStack> context, String familyName, String variantName, int stage) {
        CommandSourceStack source = context.getSource();
        DragonFamily family = DragonFamily.fromName(familyName);
        if (family == null) { source.m_81352_(Component.m_237113_("Unknown Fire dragon family: " + familyName)); return 0; }
        // The variant lookup receives the raw family text, not the resolved family, so it does its
        // own family matching.
        FireDragonVariant variant = FireDragonVariant.fromName(familyName, variantName);
        if (variant == null) { source.m_81352_(Component.m_237113_("Unknown Fire variant '" + variantName + "' for family " + family.getName())); return 0; }
        EntityFireDragon dragon = new EntityFireDragon(IafEntityRegistry.FIRE_DRAGON.get(), source.m_81372_());
        dragon.m_6034_(source.m_81371_().f_82479_, source.m_81371_().f_82480_, source.m_81371_().f_82481_);
        // The family's base variant id is stored on the entity, and executeSetVariant later
        // recovers the family from it through fromBaseVariant. That is how a spawned dragon's
        // family survives for setvariant.
        dragon.setVariant(family.getBaseVariantId());
        initSpawnedDragon(dragon, stage);
        // The sub-variant is assigned after growth and hunger are set up, and before the entity is
        // placed and synced.
        DragonVariantService.assignVariant(dragon, variant.getSubVariant());
        source.m_81372_().m_7967_(dragon);
        // Syncing comes after the entity has been handed to the level, so the assigned sub-variant
        // goes out for an entity that is already in the world.
        FenvaViaNetwork.syncToTracking(dragon);
        // The stage is clamped the same way initSpawnedDragon clamps it, so the reported stage
        // matches the growth that was applied.
        source.m_288197_(() -> Component.m_237113_("§aSpawned Stage " + Math.max(1,Math.min(5,stage)) + " " + variant.getDisplayName() + " at your position!"), true);
        return 1;
    }

    /**
     * Same sequence as executeSpawnFire, using the ice family and variant enums and the ice dragon
     * entity type.
     */
    private static int executeSpawnIce(CommandContext<CommandSourceStack> context, String familyName, String variantName, int stage) {
        CommandSourceStack source = context.getSource();
        IceDragonFamily family = IceDragonFamily.fromName(familyName);
        if (family == null) { source.m_81352_(Component.m_237113_("Unknown Ice dragon family: " + familyName)); return 0; }
        IceDragonVariant variant = IceDragonVariant.fromName(familyName, variantName);
        if (variant == null) { source.m_81352_(Component.m_237113_("Unknown Ice variant '" + variantName + "' for family " + family.getName())); return 0; }
        EntityIceDragon dragon = new EntityIceDragon(IafEntityRegistry.ICE_DRAGON.get(), source.m_81372_());
        dragon.m_6034_(source.m_81371_().f_82479_, source.m_81371_().f_82480_, source.m_81371_().f_82481_);
        dragon.setVariant(family.getBaseVariantId());
        initSpawnedDragon(dragon, stage);
        DragonVariantService.assignVariant(dragon, variant.getSubVariant());
        source.m_81372_().m_7967_(dragon);
        FenvaViaNetwork.syncToTracking(dragon);
        source.m_288197_(() -> Component.m_237113_("§aSpawned Stage " + Math.max(1,Math.min(5,stage)) + " " + variant.getDisplayName() + " at your position!"), true);
        return 1;
    }

    /**
     * Same sequence as executeSpawnFire, using the lightning family and variant enums and the
     * lightning dragon entity type.
     */
    private static int executeSpawnLightning(CommandContext<CommandSourceStack> context, String familyName, String variantName, int stage) {
        CommandSourceStack source = context.getSource();
        LightningDragonFamily family = LightningDragonFamily.fromName(familyName);
        if (family == null) { source.m_81352_(Component.m_237113_("Unknown Lightning dragon family: " + familyName)); return 0; }
        LightningDragonVariant variant = LightningDragonVariant.fromName(familyName, variantName);
        if (variant == null) { source.m_81352_(Component.m_237113_("Unknown Lightning variant '" + variantName + "' for family " + family.getName())); return 0; }
        EntityLightningDragon dragon = new EntityLightningDragon(IafEntityRegistry.LIGHTNING_DRAGON.get(), source.m_81372_());
        dragon.m_6034_(source.m_81371_().f_82479_, source.m_81371_().f_82480_, source.m_81371_().f_82481_);
        dragon.setVariant(family.getBaseVariantId());
        initSpawnedDragon(dragon, stage);
        DragonVariantService.assignVariant(dragon, variant.getSubVariant());
        source.m_81372_().m_7967_(dragon);
        FenvaViaNetwork.syncToTracking(dragon);
        source.m_288197_(() -> Component.m_237113_("§aSpawned Stage " + Math.max(1,Math.min(5,stage)) + " " + variant.getDisplayName() + " at your position!"), true);
        return 1;
    }

    /**
     * Picks the element from arg1 alone, checking fire, then ice, then lightning, and hands both
     * raw strings to the matching typed method. That method repeats the family lookup and reports
     * any bad variant name itself.
     */
    private static int executeSpawnGeneric(CommandContext<CommandSourceStack> context, int stage) {
        String arg1 = StringArgumentType.getString(context, "arg1");
        String arg2 = StringArgumentType.getString(context, "arg2");

        if (DragonFamily.fromName(arg1) != null) {
            return executeSpawnFire(context, arg1, arg2, stage);
        }
        if (IceDragonFamily.fromName(arg1) != null) {
            return executeSpawnIce(context, arg1, arg2, stage);
        }
        if (LightningDragonFamily.fromName(arg1) != null) {
            return executeSpawnLightning(context, arg1, arg2, stage);
        }

        // Reached only when arg1 names no family in any of the three enums, so nothing is spawned
        // and 0 is returned.
        context.getSource().m_81352_(Component.m_237113_("Unknown dragon family: " + arg1));
        return 0;
    }

    /**
     * Applies the requested sub-variant to the dragon under the player's crosshair and syncs it.
     * The dragon keeps its existing family, which is read back from its base variant only to build
     * the confirmation text.
     */
    private static int executeSetVariant(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        int subvariant = IntegerArgumentType.getInteger(context, "subvariant");
        // Sources that are not a server player, such as the console, cannot aim, so they get the
        // same message as a miss and 0.
        if (!(source.m_81373_() instanceof ServerPlayer player)) { source.m_81352_(Component.m_237113_("Please look at a Fire, Ice, or Lightning Dragon to set its variant.")); return 0; }
        // The pick traces blocks only; the dragon is traced along the look ray up to the block it hit.
        Vec3 eye = player.m_146892_(), end = player.m_19907_(20.0, 0.0f, false).m_82450_();
        // The search box spans the segment from eye to end, grown by 1.0 on each side, and the
        // filter keeps only dragon entities, so other mobs in the way are ignored.
        HitResult rayTrace = ProjectileUtil.m_37287_(player, eye, end, new AABB(eye, end).m_82400_(1.0), EntityDragonBase.class::isInstance, eye.m_82557_(end));
        // Both a miss and a hit on a non-dragon end here with 0 and leave every entity unchanged.
        if (!(rayTrace instanceof EntityHitResult entityHit) || !(entityHit.m_82443_() instanceof EntityDragonBase dragon)) { source.m_81352_(Component.m_237113_("Please look at a Fire, Ice, or Lightning Dragon to set its variant.")); return 0; }
        // assignVariant runs for any EntityDragonBase, even one that is none of the three
        // subclasses checked below.
        DragonVariantService.assignVariant(dragon, subvariant);
        FenvaViaNetwork.syncToTracking(dragon);
        if (dragon instanceof EntityFireDragon fireDragon) {
            // The family comes from the dragon's stored base variant and is combined with the new
            // sub-variant, which is the same pairing that executeList prints.
            FireDragonVariant variant = FireDragonVariant.get(DragonFamily.fromBaseVariant(fireDragon.getVariant()), subvariant);
            source.m_288197_(() -> Component.m_237113_("§aSet targeted Fire Dragon variant to: " + variant.getDisplayName()), true);
        } else if (dragon instanceof EntityIceDragon iceDragon) {
            IceDragonVariant variant = IceDragonVariant.get(IceDragonFamily.fromBaseVariant(iceDragon.getVariant()), subvariant);
            source.m_288197_(() -> Component.m_237113_("§aSet targeted Ice Dragon variant to: " + variant.getDisplayName()), true);
        } else if (dragon instanceof EntityLightningDragon lightningDragon) {
            LightningDragonVariant variant = LightningDragonVariant.get(LightningDragonFamily.fromBaseVariant(lightningDragon.getVariant()), subvariant);
            source.m_288197_(() -> Component.m_237113_("§aSet targeted Lightning Dragon variant to: " + variant.getDisplayName()), true);
        }
        // Returns 1 once the variant is assigned, even when the dragon matches none of the three
        // element types and no confirmation is sent.
        return 1;
    }
}
