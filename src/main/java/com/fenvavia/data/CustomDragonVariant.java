/*
 * A fixed catalog of 48 dragon variants, each tying an Ice and Fire egg type and a sub-variant
 * number from 1 to 4 to a key, a chat color, texture paths and an armor material, all built once
 * when the enum loads. Callers resolve a variant in one of two ways. One is from an egg plus
 * sub-number through byEggAndSub. The other is from a live dragon through byDragonAndSub, which
 * first works out the dragon's egg from its type start metadata and variant, then calls
 * byEggAndSub. getForSpecies groups variants by the egg's dragon type, and getBaseArmorEnum maps
 * back to the library's armor enum.
 */
package com.fenvavia.data;

import com.github.alexthe666.citadel.server.item.CustomArmorMaterial;
import com.github.alexthe666.iceandfire.entity.DragonType;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.enums.EnumDragonArmor;
import com.github.alexthe666.iceandfire.enums.EnumDragonEgg;
import com.github.alexthe666.iceandfire.item.IafArmorMaterial;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;

/**
 * 48 custom dragon variants, four sub-variants (1..4) for each IaF egg type.
 *
 * Custom armor textures live at:
 *   assets/fenvavia/textures/models/armor/armor_&lt;key&gt;.png
 *   assets/fenvavia/textures/models/armor/armor_&lt;key&gt;_legs.png
 */
public enum CustomDragonVariant {
    // Red family
    RED_SOLARIS("red_solaris", EnumDragonEgg.RED, 1, ChatFormatting.GOLD),
    RED_EMBER("red_ember", EnumDragonEgg.RED, 2, ChatFormatting.DARK_RED),
    RED_RUBYFLAME("red_rubyflame", EnumDragonEgg.RED, 3, ChatFormatting.RED),
    RED_BLOODFIRE("red_bloodfire", EnumDragonEgg.RED, 4, ChatFormatting.DARK_RED),

    // Green family
    GREEN_EMERALD("green_emerald", EnumDragonEgg.GREEN, 1, ChatFormatting.GREEN),
    GREEN_VERDANT("green_verdant", EnumDragonEgg.GREEN, 2, ChatFormatting.DARK_GREEN),
    GREEN_MOSSFIRE("green_mossfire", EnumDragonEgg.GREEN, 3, ChatFormatting.GREEN),
    GREEN_TOXIC_JADE("green_toxic_jade", EnumDragonEgg.GREEN, 4, ChatFormatting.GREEN),

    // Bronze family
    BRONZE_SUNBRONZE("bronze_sunbronze", EnumDragonEgg.BRONZE, 1, ChatFormatting.YELLOW),
    BRONZE_MOLTEN("bronze_molten", EnumDragonEgg.BRONZE, 2, ChatFormatting.GOLD),
    BRONZE_VERDIGRIS("bronze_verdigris", EnumDragonEgg.BRONZE, 3, ChatFormatting.DARK_AQUA),
    BRONZE_ANCIENT("bronze_ancient", EnumDragonEgg.BRONZE, 4, ChatFormatting.GOLD),

    // Gray family
    GRAY_IRONHIDE("gray_ironhide", EnumDragonEgg.GRAY, 1, ChatFormatting.GRAY),
    GRAY_ASHEN("gray_ashen", EnumDragonEgg.GRAY, 2, ChatFormatting.GRAY),
    GRAY_STORMGRAY("gray_stormgray", EnumDragonEgg.GRAY, 3, ChatFormatting.DARK_GRAY),
    GRAY_OBSIDIAN_ASH("gray_obsidian_ash", EnumDragonEgg.GRAY, 4, ChatFormatting.DARK_PURPLE),

    // Blue family
    BLUE_ARCTIC("blue_arctic", EnumDragonEgg.BLUE, 1, ChatFormatting.AQUA),
    BLUE_GLACIER("blue_glacier", EnumDragonEgg.BLUE, 2, ChatFormatting.DARK_AQUA),
    BLUE_FROSTVEIL("blue_frostveil", EnumDragonEgg.BLUE, 3, ChatFormatting.AQUA),
    BLUE_DEEPFROST("blue_deepfrost", EnumDragonEgg.BLUE, 4, ChatFormatting.BLUE),

    // Sapphire family
    SAPPHIRE_ROYAL("sapphire_royal", EnumDragonEgg.SAPPHIRE, 1, ChatFormatting.BLUE),
    SAPPHIRE_MIDNIGHT("sapphire_midnight", EnumDragonEgg.SAPPHIRE, 2, ChatFormatting.DARK_BLUE),
    SAPPHIRE_AZUREFIRE("sapphire_azurefire", EnumDragonEgg.SAPPHIRE, 3, ChatFormatting.AQUA),
    SAPPHIRE_STARFALL("sapphire_starfall", EnumDragonEgg.SAPPHIRE, 4, ChatFormatting.BLUE),

    // White family
    WHITE_HOARFROST("white_hoarfrost", EnumDragonEgg.WHITE, 1, ChatFormatting.WHITE),
    WHITE_SNOWVEIL("white_snowveil", EnumDragonEgg.WHITE, 2, ChatFormatting.WHITE),
    WHITE_WINTERBORN("white_winterborn", EnumDragonEgg.WHITE, 3, ChatFormatting.GRAY),
    WHITE_WINTERSHADE("white_wintershade", EnumDragonEgg.WHITE, 4, ChatFormatting.LIGHT_PURPLE),

    // Silver family
    SILVER_FROSTSILVER("silver_frostsilver", EnumDragonEgg.SILVER, 1, ChatFormatting.GRAY),
    SILVER_MOONSTEEL("silver_moonsteel", EnumDragonEgg.SILVER, 2, ChatFormatting.AQUA),
    SILVER_GLACIERSTEEL("silver_glaciersteel", EnumDragonEgg.SILVER, 3, ChatFormatting.DARK_GRAY),
    SILVER_PALEIRON("silver_paleiron", EnumDragonEgg.SILVER, 4, ChatFormatting.GRAY),

    // Electric family
    STORM_AZURE("storm_azure", EnumDragonEgg.ELECTRIC, 1, ChatFormatting.BLUE),
    /**
     * The electric, amethyst, copper and black families use keys without a family prefix. Their
     * texture and material names are still built from the key exactly as written, so VOLTCREST
     * looks for armor_voltcrest.png.
     */
    VOLTCREST("voltcrest", EnumDragonEgg.ELECTRIC, 2, ChatFormatting.AQUA),
    SKYBREAKER("skybreaker", EnumDragonEgg.ELECTRIC, 3, ChatFormatting.AQUA),
    ABYSSVOLT("abyssvolt", EnumDragonEgg.ELECTRIC, 4, ChatFormatting.DARK_BLUE),

    // Amethyst family
    AMETHYST_STORM("amethyst_storm", EnumDragonEgg.AMYTHEST, 1, ChatFormatting.LIGHT_PURPLE),
    VIOLET_TEMPEST("violet_tempest", EnumDragonEgg.AMYTHEST, 2, ChatFormatting.LIGHT_PURPLE),
    ARCANE_VOLT("arcane_volt", EnumDragonEgg.AMYTHEST, 3, ChatFormatting.DARK_PURPLE),
    VOIDPURPLE("voidpurple", EnumDragonEgg.AMYTHEST, 4, ChatFormatting.DARK_PURPLE),

    // Copper family
    THUNDERBRONZE("thunderbronze", EnumDragonEgg.COPPER, 1, ChatFormatting.GOLD),
    STORMFORGED("stormforged", EnumDragonEgg.COPPER, 2, ChatFormatting.DARK_AQUA),
    GILDED_THUNDER("gilded_thunder", EnumDragonEgg.COPPER, 3, ChatFormatting.YELLOW),
    EMBERBRONZE("emberbronze", EnumDragonEgg.COPPER, 4, ChatFormatting.RED),

    // Black family
    OBSIDIAN_VOLT("obsidian_volt", EnumDragonEgg.BLACK, 1, ChatFormatting.DARK_GRAY),
    PHANTOM_STORM("phantom_storm", EnumDragonEgg.BLACK, 2, ChatFormatting.DARK_AQUA),
    VOIDFLARE("voidflare", EnumDragonEgg.BLACK, 3, ChatFormatting.LIGHT_PURPLE),
    NIGHTSHATTER("nightshatter", EnumDragonEgg.BLACK, 4, ChatFormatting.DARK_GRAY);

    /**
     * Unique per constant and the only input to every derived path and material name below, so
     * renaming a key also renames the asset files it expects.
     */
    private final String key;
    private final EnumDragonEgg baseEggType;
    /**
     * Always 1 to 4 in this table, which is the range both lookup methods accept; each egg and sub
     * pair occurs exactly once.
     */
    private final int subVariant;
    private final ChatFormatting color;
    /**
     * Held as a ResourceLocation with the namespace passed separately, while the two armor paths
     * below are plain strings that carry the "fenvavia:" prefix inside the text.
     */
    private final ResourceLocation eggTexture;
    private final String armorTextureBody;
    private final String armorTextureLegs;
    /**
     * One material object per constant, created during enum initialization and shared by every
     * caller that asks for this variant.
     */
    private final CustomArmorMaterial armorMaterial;

    /**
     * All paths derive from the key. For example, "red_ember" gives
     * fenvavia:textures/models/dragon/egg_red_ember.png, armor_red_ember.png and
     * armor_red_ember_legs.png.
     */
    CustomDragonVariant(String key, EnumDragonEgg baseEggType, int subVariant, ChatFormatting color) {
        this.key = key;
        this.baseEggType = baseEggType;
        this.subVariant = subVariant;
        this.color = color;
        this.eggTexture = new ResourceLocation("fenvavia", "textures/models/dragon/egg_" + key + ".png");
        this.armorTextureBody = "fenvavia:textures/models/armor/armor_" + key + ".png";
        this.armorTextureLegs = "fenvavia:textures/models/armor/armor_" + key + "_legs.png";
        // Every variant gets the same stats here; only the material name differs, so "red_ember"
        // yields "fenvavia:armor_red_ember" with identical numbers to all others.
        this.armorMaterial = new IafArmorMaterial(
                "fenvavia:armor_" + key,
                36,
                new int[]{5, 7, 9, 5},
                15,
                SoundEvents.f_11672_,
                2.0F
        );
    }

    public String getKey() { return key; }
    public EnumDragonEgg getBaseEggType() { return baseEggType; }
    public int getSubVariant() { return subVariant; }
    public ChatFormatting getColor() { return color; }
    public ResourceLocation getEggTexture() { return eggTexture; }
    public String getArmorTextureBody() { return armorTextureBody; }
    public String getArmorTextureLegs() { return armorTextureLegs; }
    public CustomArmorMaterial getArmorMaterial() { return armorMaterial; }

    /**
     * A switch expression over an enum with no default, so the compiler requires one arm for each
     * EnumDragonEgg constant. The twelve arms map each egg colour to the armor constant of the
     * same colour.
     */
    public EnumDragonArmor getBaseArmorEnum() {
        return switch (baseEggType) {
            case RED -> EnumDragonArmor.armor_red;
            case GREEN -> EnumDragonArmor.armor_green;
            case BRONZE -> EnumDragonArmor.armor_bronze;
            case GRAY -> EnumDragonArmor.armor_gray;
            case BLUE -> EnumDragonArmor.armor_blue;
            case WHITE -> EnumDragonArmor.armor_white;
            case SAPPHIRE -> EnumDragonArmor.armor_sapphire;
            case SILVER -> EnumDragonArmor.armor_silver;
            case ELECTRIC -> EnumDragonArmor.armor_electric;
            case AMYTHEST -> EnumDragonArmor.armor_amythest;
            case COPPER -> EnumDragonArmor.armor_copper;
            case BLACK -> EnumDragonArmor.armor_black;
        };
    }

    /**
     * Rejects a null egg or a sub outside 1 to 4 before scanning and returns null for those.
     * Otherwise it scans all constants in declaration order and returns the single match. For
     * example, BLUE with 3 returns BLUE_FROSTVEIL.
     */
    public static CustomDragonVariant byEggAndSub(EnumDragonEgg egg, int sub) {
        if (egg == null || sub < 1 || sub > 4) return null;
        for (CustomDragonVariant v : values()) {
            if (v.baseEggType == egg && v.subVariant == sub) {
                return v;
            }
        }
        // Reached only for an egg that has no rows in the table, since every listed egg has all
        // four subs.
        return null;
    }

    /**
     * Checks sub before touching the dragon, so an invalid sub returns null without calling any
     * dragon methods.
     */
    public static CustomDragonVariant byDragonAndSub(EntityDragonBase dragon, int sub) {
        if (dragon == null || sub < 1 || sub > 4) return null;
        // The dragon's variant is clamped into 0 to 3 and added to its type's start metadata. A
        // variant of 7 counts as 3 and a variant of -1 counts as 0, so the index stays within that
        // type's four egg colours.
        EnumDragonEgg egg = EnumDragonEgg.byMetadata(dragon.getStartMetaForType() + Math.max(0, Math.min(3, dragon.getVariant())));
        return byEggAndSub(egg, sub);
    }

    /**
     * Compares each egg's dragonType to type by reference. The result holds the variants of every
     * matching egg in table order, four per egg, each group ordered sub 1 to 4.
     */
    public static List<CustomDragonVariant> getForSpecies(DragonType type) {
        List<CustomDragonVariant> out = new ArrayList<>();
        for (CustomDragonVariant v : values()) {
            if (v.baseEggType.dragonType == type) {
                out.add(v);
            }
        }
        // A fresh ArrayList on each call, empty when nothing matches, so callers may change it
        // without affecting the enum or later calls.
        return out;
    }
}
