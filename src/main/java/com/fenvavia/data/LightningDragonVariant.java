/*
 * Catalogs every lightning dragon look as an enum constant that pairs a family with a sub-variant
 * index, a display name and three texture paths (awake, sleeping and eyes) in the fenvavia
 * namespace. Each of the four families used here has indices 0 to 4, where index 0 is the original
 * look: it carries no textures of its own and is flagged as original. Lookups go one of two ways.
 * get resolves a family and index and falls back to that family's original, while fromName matches
 * loose family and variant text and returns null when nothing fits. Every field is final and is
 * set once by the constructor.
 */
package com.fenvavia.data;

import net.minecraft.resources.ResourceLocation;

/**
 * Each constant name must start with its family constant's name plus an underscore, because
 * fromName cuts that prefix off by length. The ORIGINAL entry of each family is sub-variant 0 and
 * passes null for all three textures.
 */
public enum LightningDragonVariant {
                // electric_blue (5 сабвариантов)
                ELECTRIC_BLUE_ORIGINAL(LightningDragonFamily.ELECTRIC_BLUE, 0, "Electric Blue Dragon",
                                null, null, null, true),
                /**
                 * Each non-original entry names three PNGs in its family's folder, using one stem
                 * with _sleeping and _eyes suffixes, for example storm_azure.png,
                 * storm_azure_sleeping.png and storm_azure_eyes.png.
                 */
                ELECTRIC_BLUE_STORM_AZURE(LightningDragonFamily.ELECTRIC_BLUE, 1, "Storm Azure Dragon",
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/electric_blue/storm_azure.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/electric_blue/storm_azure_sleeping.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/electric_blue/storm_azure_eyes.png"),
                                false),
                ELECTRIC_BLUE_VOLTCREST(LightningDragonFamily.ELECTRIC_BLUE, 2, "Voltcrest Dragon",
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/electric_blue/voltcrest.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/electric_blue/voltcrest_sleeping.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/electric_blue/voltcrest_eyes.png"),
                                false),
                ELECTRIC_BLUE_SKYBREAKER(LightningDragonFamily.ELECTRIC_BLUE, 3, "Skybreaker Dragon",
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/electric_blue/skybreaker.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/electric_blue/skybreaker_sleeping.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/electric_blue/skybreaker_eyes.png"),
                                false),
                ELECTRIC_BLUE_ABYSSVOLT(LightningDragonFamily.ELECTRIC_BLUE, 4, "Abyssvolt Dragon",
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/electric_blue/abyssvolt.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/electric_blue/abyssvolt_sleeping.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/electric_blue/abyssvolt_eyes.png"),
                                false),

                // amethyst (5 сабвариантов)
                AMETHYST_ORIGINAL(LightningDragonFamily.AMETHYST, 0, "Amethyst Dragon",
                                null, null, null, true),
                AMETHYST_STORM(LightningDragonFamily.AMETHYST, 1, "Amethyst Storm Dragon",
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/amethyst/amethyst_storm.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/amethyst/amethyst_storm_sleeping.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/amethyst/amethyst_storm_eyes.png"),
                                false),
                AMETHYST_VIOLET_TEMPEST(LightningDragonFamily.AMETHYST, 2, "Violet Tempest Dragon",
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/amethyst/violet_tempest.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/amethyst/violet_tempest_sleeping.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/amethyst/violet_tempest_eyes.png"),
                                false),
                AMETHYST_ARCANE_VOLT(LightningDragonFamily.AMETHYST, 3, "Arcane Volt Dragon",
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/amethyst/arcane_volt.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/amethyst/arcane_volt_sleeping.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/amethyst/arcane_volt_eyes.png"),
                                false),
                AMETHYST_VOIDPURPLE(LightningDragonFamily.AMETHYST, 4, "Voidpurple Dragon",
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/amethyst/voidpurple.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/amethyst/voidpurple_sleeping.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/amethyst/voidpurple_eyes.png"),
                                false),

                // copper (5 сабвариантов)
                COPPER_ORIGINAL(LightningDragonFamily.COPPER, 0, "Copper Dragon",
                                null, null, null, true),
                COPPER_THUNDERBRONZE(LightningDragonFamily.COPPER, 1, "Thunderbronze Dragon",
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/copper/thunderbronze.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/copper/thunderbronze_sleeping.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/copper/thunderbronze_eyes.png"),
                                false),
                COPPER_STORMFORGED(LightningDragonFamily.COPPER, 2, "Stormforged Dragon",
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/copper/stormforged.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/copper/stormforged_sleeping.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/copper/stormforged_eyes.png"),
                                false),
                COPPER_GILDED_THUNDER(LightningDragonFamily.COPPER, 3, "Gilded Thunder Dragon",
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/copper/gilded_thunder.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/copper/gilded_thunder_sleeping.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/copper/gilded_thunder_eyes.png"),
                                false),
                COPPER_EMBERBRONZE(LightningDragonFamily.COPPER, 4, "Emberbronze Dragon",
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/copper/emberbronze.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/copper/emberbronze_sleeping.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/copper/emberbronze_eyes.png"),
                                false),

                // black (5 сабвариантов)
                BLACK_ORIGINAL(LightningDragonFamily.BLACK, 0, "Black Dragon",
                                null, null, null, true),
                /**
                 * Paths are written out in full rather than built from constant names, and stems
                 * do not follow one pattern: this one is obsidian_volt.png without the family
                 * word, while AMETHYST_STORM uses amethyst_storm.png.
                 */
                BLACK_OBSIDIAN_VOLT(LightningDragonFamily.BLACK, 1, "Obsidian Volt Dragon",
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/black/obsidian_volt.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/black/obsidian_volt_sleeping.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/black/obsidian_volt_eyes.png"),
                                false),
                BLACK_PHANTOM_STORM(LightningDragonFamily.BLACK, 2, "Phantom Storm Dragon",
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/black/phantom_storm.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/black/phantom_storm_sleeping.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/black/phantom_storm_eyes.png"),
                                false),
                BLACK_VOIDFLARE(LightningDragonFamily.BLACK, 3, "Voidflare Dragon",
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/black/voidflare.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/black/voidflare_sleeping.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/black/voidflare_eyes.png"),
                                false),
                /**
                 * The highest index in every family is 4, so get turns 5 or any negative index
                 * into the family's original.
                 */
                BLACK_NIGHTSHATTER(LightningDragonFamily.BLACK, 4, "Nightshatter Dragon",
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/black/nightshatter.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/black/nightshatter_sleeping.png"),
                                new ResourceLocation("fenvavia",
                                                "textures/entity/dragon/lightning/black/nightshatter_eyes.png"),
                                false);

    /**
     * Not null in any declared constant, so get can compare it with == and a null family argument
     * never matches any entry.
     */
    private final LightningDragonFamily family;
    /**
     * Position within the family, from 0 to 4 here. Only the pair of family and index is unique,
     * since every family reuses the same numbers.
     */
    private final int subVariant;
    /**
     * Also serves as a key in fromName, which matches it whole, with " Dragon" removed, or with
     * all spaces removed.
     */
    private final String displayName;
    /**
     * These three locations are null for every ORIGINAL constant and non-null for every other one,
     * so a caller must check isOriginal or null before using them.
     */
    private final ResourceLocation textureLocation;
    private final ResourceLocation sleepingTextureLocation;
    private final ResourceLocation eyesTextureLocation;
    /**
     * True exactly for the sub-variant 0 entries in the table above. It is stored separately from
     * subVariant, so a new constant must set the two consistently.
     */
    private final boolean isOriginal;

    LightningDragonVariant(LightningDragonFamily family, int subVariant, String displayName,
                           ResourceLocation textureLocation, ResourceLocation sleepingTextureLocation,
                           ResourceLocation eyesTextureLocation, boolean isOriginal) {
        this.family = family;
        this.subVariant = subVariant;
        this.displayName = displayName;
        this.textureLocation = textureLocation;
        this.sleepingTextureLocation = sleepingTextureLocation;
        this.eyesTextureLocation = eyesTextureLocation;
        this.isOriginal = isOriginal;
    }

    public LightningDragonFamily getFamily() {
        return family;
    }

    public int getSubVariant() {
        return subVariant;
    }

    public String getDisplayName() {
        return displayName;
    }

    public ResourceLocation getTextureLocation() {
        return textureLocation;
    }

    public ResourceLocation getSleepingTextureLocation() {
        return sleepingTextureLocation;
    }

    public ResourceLocation getEyesTextureLocation() {
        return eyesTextureLocation;
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    /**
     * Scans the constants in declaration order and returns the one with this family and index. A
     * miss falls through to getOriginal, so the result is never null. For example, (COPPER, 3)
     * gives COPPER_GILDED_THUNDER, (COPPER, 9) gives COPPER_ORIGINAL, and (null, 1) matches
     * nothing and yields ELECTRIC_BLUE_ORIGINAL.
     */
    public static LightningDragonVariant get(LightningDragonFamily family, int subVariant) {
        for (LightningDragonVariant variant : values()) {
            // Both checks are needed because the index alone would match the first family's entry;
            // for example, index 2 by itself would stop at ELECTRIC_BLUE_VOLTCREST.
            if (variant.family == family && variant.subVariant == subVariant) {
                return variant;
            }
        }
        return getOriginal(family);
    }

    /**
     * Maps a family to its sub-variant 0 entry, with electric blue as the default when no family
     * is given.
     */
    public static LightningDragonVariant getOriginal(LightningDragonFamily family) {
        // This check has to come before the switch, because switching on a null enum value throws
        // NullPointerException.
        if (family == null) {
            return ELECTRIC_BLUE_ORIGINAL;
        }
        // A switch expression without a default must cover every family constant to compile, so
        // adding a family means adding a case here.
        return switch (family) {
            case ELECTRIC_BLUE -> ELECTRIC_BLUE_ORIGINAL;
            case AMETHYST -> AMETHYST_ORIGINAL;
            case COPPER -> COPPER_ORIGINAL;
            case BLACK -> BLACK_ORIGINAL;
        };
    }

    /**
     * Matches names without regard to case, and only among the constants of the resolved family.
     * It returns the first constant in declaration order that accepts variantName, or null. Unlike
     * get, it never falls back to the original.
     */
    public static LightningDragonVariant fromName(String familyName, String variantName) {
        // Parsing the family is delegated. A null result, like a null variantName, ends the lookup
        // with null before any scan.
        LightningDragonFamily family = LightningDragonFamily.fromName(familyName);
        if (family == null || variantName == null) {
            return null;
        }
        
        for (LightningDragonVariant variant : values()) {
            // baseName is the constant name after the family prefix and its underscore. For
            // example, ELECTRIC_BLUE_STORM_AZURE with family ELECTRIC_BLUE (13 characters) is cut
            // at index 14, giving STORM_AZURE. The test then accepts storm_azure, stormazure,
            // electric_blue_storm_azure, Storm Azure Dragon, Storm Azure or StormAzureDragon in
            // any case, and "original" selects the family's ORIGINAL entry.
            if (variant.family == family) {
                // Извлекаем "основное имя" варианта (часть после семейства)
                String baseName = variant.name().substring(family.name().length() + 1);
                // Сравниваем с указанным именем
                if (baseName.equalsIgnoreCase(variantName) ||
                    baseName.replace("_", "").equalsIgnoreCase(variantName.replace("_", "")) ||
                    variant.name().equalsIgnoreCase(variantName) ||
                    variant.displayName.equalsIgnoreCase(variantName) ||
                    variant.displayName.replace(" Dragon", "").equalsIgnoreCase(variantName) ||
                    variant.displayName.replace(" ", "").equalsIgnoreCase(variantName.replace(" ", ""))) {
                    // Returns on the first hit, so if two constants in one family ever accept the
                    // same text, the earlier one wins.
                    return variant;
                }
            }
        }
        // Reached when the family resolves but none of its variants accepts the text. For example,
        // if the family is COPPER, "voltcrest" fails, because only copper constants are tested and
        // Voltcrest is an electric blue entry.
        return null;
    }
}
