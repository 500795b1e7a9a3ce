/*
 * Lists every ice dragon variant as a constant that ties a family to a sub-variant number from 0
 * to 4, a display name, three texture locations and a flag marking the family's original.
 * Sub-variant 0 is the original in each family and carries null textures, so texture getters can
 * return null. Lookups go either from a family and number through get, which falls back to the
 * family's original, or from text through fromName. fromName first resolves the family with
 * IceDragonFamily.fromName and returns null on any miss.
 */
package com.fenvavia.data;

import net.minecraft.resources.ResourceLocation;

/**
 * Complete enum of all Ice Dragon variants, organized by family.
 */
public enum IceDragonVariant {
    // ==================== BLUE DRAGON FAMILY ====================
    BLUE_ORIGINAL(IceDragonFamily.BLUE, 0, "Blue Dragon", null, null, null, true),
    /**
     * Textured variants set all three locations in the fenvavia namespace. The paths follow
     * textures/entity/dragon/ice/<family>/<family>_<name>.png, with _sleeping and _eyes added
     * before .png for the other two.
     */
    BLUE_ARCTIC(IceDragonFamily.BLUE, 1, "Arctic Blue Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/blue/blue_arctic.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/blue/blue_arctic_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/blue/blue_arctic_eyes.png"),
            false),
    BLUE_GLACIER(IceDragonFamily.BLUE, 2, "Glacier Blue Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/blue/blue_glacier.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/blue/blue_glacier_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/blue/blue_glacier_eyes.png"),
            false),
    BLUE_FROSTVEIL(IceDragonFamily.BLUE, 3, "Frostveil Blue Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/blue/blue_frostveil.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/blue/blue_frostveil_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/blue/blue_frostveil_eyes.png"),
            false),
    BLUE_DEEPFROST(IceDragonFamily.BLUE, 4, "Deepfrost Blue Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/blue/blue_deepfrost.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/blue/blue_deepfrost_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/blue/blue_deepfrost_eyes.png"),
            false),

    // ==================== SAPPHIRE DRAGON FAMILY ====================
    SAPPHIRE_ORIGINAL(IceDragonFamily.SAPPHIRE, 0, "Sapphire Dragon", null, null, null, true),
    /**
     * Sub-variant numbers restart in each family, so only the pair of family and number identifies
     * a variant; get depends on each pair appearing once.
     */
    SAPPHIRE_ROYAL(IceDragonFamily.SAPPHIRE, 1, "Royal Sapphire Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/sapphire/sapphire_royal.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/sapphire/sapphire_royal_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/sapphire/sapphire_royal_eyes.png"),
            false),
    SAPPHIRE_MIDNIGHT(IceDragonFamily.SAPPHIRE, 2, "Midnight Sapphire Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/sapphire/sapphire_midnight.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/sapphire/sapphire_midnight_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/sapphire/sapphire_midnight_eyes.png"),
            false),
    SAPPHIRE_AZUREFIRE(IceDragonFamily.SAPPHIRE, 3, "Azurefire Sapphire Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/sapphire/sapphire_azurefire.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/sapphire/sapphire_azurefire_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/sapphire/sapphire_azurefire_eyes.png"),
            false),
    SAPPHIRE_STARFALL(IceDragonFamily.SAPPHIRE, 4, "Starfall Sapphire Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/sapphire/sapphire_starfall.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/sapphire/sapphire_starfall_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/sapphire/sapphire_starfall_eyes.png"),
            false),

    // ==================== WHITE DRAGON FAMILY ====================
    WHITE_ORIGINAL(IceDragonFamily.WHITE, 0, "White Dragon", null, null, null, true),
    WHITE_HOARFROST(IceDragonFamily.WHITE, 1, "Hoarfrost White Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/white/white_hoarfrost.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/white/white_hoarfrost_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/white/white_hoarfrost_eyes.png"),
            false),
    WHITE_SNOWVEIL(IceDragonFamily.WHITE, 2, "Snowveil White Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/white/white_snowveil.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/white/white_snowveil_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/white/white_snowveil_eyes.png"),
            false),
    WHITE_WINTERBORN(IceDragonFamily.WHITE, 3, "Winterborn White Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/white/white_winterborn.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/white/white_winterborn_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/white/white_winterborn_eyes.png"),
            false),
    WHITE_WINTERSHADE(IceDragonFamily.WHITE, 4, "Wintershade White Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/white/white_wintershade.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/white/white_wintershade_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/white/white_wintershade_eyes.png"),
            false),

    // ==================== SILVER DRAGON FAMILY ====================
    SILVER_ORIGINAL(IceDragonFamily.SILVER, 0, "Silver Dragon", null, null, null, true),
    /**
     * Silver display names leave out the family word, as in "Frostsilver Dragon", so display-name
     * text for this family in fromName is matched without "Silver".
     */
    SILVER_FROSTSILVER(IceDragonFamily.SILVER, 1, "Frostsilver Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/silver/silver_frostsilver.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/silver/silver_frostsilver_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/silver/silver_frostsilver_eyes.png"),
            false),
    SILVER_MOONSTEEL(IceDragonFamily.SILVER, 2, "Moonsteel Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/silver/silver_moonsteel.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/silver/silver_moonsteel_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/silver/silver_moonsteel_eyes.png"),
            false),
    SILVER_GLACIERSTEEL(IceDragonFamily.SILVER, 3, "Glaciersteel Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/silver/silver_glaciersteel.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/silver/silver_glaciersteel_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/silver/silver_glaciersteel_eyes.png"),
            false),
    /**
     * Every constant name starts with its family's constant name and an underscore, which fromName
     * relies on when it cuts that prefix off by length.
     */
    SILVER_PALEIRON(IceDragonFamily.SILVER, 4, "Paleiron Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/silver/silver_paleiron.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/silver/silver_paleiron_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/ice/silver/silver_paleiron_eyes.png"),
            false);

    // ==================== INSTANCE FIELDS ====================
    private final IceDragonFamily family;
    /**
     * 0 for the original and 1 to 4 for the textured variants of the same family.
     */
    private final int subVariant;
    private final String displayName;
    /**
     * Null for each of the four originals and set for every other constant, as are the sleeping
     * and eyes locations.
     */
    private final ResourceLocation textureLocation;
    private final ResourceLocation sleepingTextureLocation;
    private final ResourceLocation eyesTextureLocation;
    /**
     * True for exactly the four sub-variant 0 constants; it is passed in separately rather than
     * computed from subVariant.
     */
    private final boolean isOriginal;

    IceDragonVariant(IceDragonFamily family, int subVariant, String displayName,
                     ResourceLocation texture, ResourceLocation sleepingTexture,
                     ResourceLocation eyesTexture, boolean isOriginal) {
        this.family = family;
        this.subVariant = subVariant;
        this.displayName = displayName;
        this.textureLocation = texture;
        this.sleepingTextureLocation = sleepingTexture;
        this.eyesTextureLocation = eyesTexture;
        this.isOriginal = isOriginal;
    }

    // ==================== GETTERS ====================
    public IceDragonFamily getFamily() {
        return family;
    }

    public int getSubVariant() {
        return subVariant;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns null for originals, so callers need a null check before using the result.
     */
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

    // ==================== HELPER METHODS ====================

    public static IceDragonVariant get(IceDragonFamily family, int subVariant) {
        // Scans all twenty constants for the family and number pair. A number outside 0 to 4, such
        // as 9 or -1, matches nothing and falls back to the family's original. A null family also
        // matches nothing and ends at BLUE_ORIGINAL, so this method never returns null.
        for (IceDragonVariant v : values()) {
            if (v.family == family && v.subVariant == subVariant) {
                return v;
            }
        }
        return getOriginal(family);
    }

    // A null family falls back to the blue original
    public static IceDragonVariant getOriginal(IceDragonFamily family) {
        if (family == null) return BLUE_ORIGINAL;
        // The switch expression has a case for each of the four families and no default, so a new
        // family constant stops compilation here until a case is added.
        return switch (family) {
            case BLUE -> BLUE_ORIGINAL;
            case SAPPHIRE -> SAPPHIRE_ORIGINAL;
            case WHITE -> WHITE_ORIGINAL;
            case SILVER -> SILVER_ORIGINAL;
        };
    }

    public static IceDragonVariant fromName(String familyStr, String variantName) {
        // Family text is resolved case-insensitively, so "blue" and "BLUE" both work; an unknown
        // family makes this method return null rather than fall back to BLUE.
        IceDragonFamily family = IceDragonFamily.fromName(familyStr);
        // Returning early on a null variant name keeps the loop from calling replace on null.
        if (family == null || variantName == null) return null;

        for (IceDragonVariant v : values()) {
            if (v.family == family) {
                // Strips the family prefix and its underscore. For SAPPHIRE_ROYAL,
                // "SAPPHIRE".length() + 1 is 9, which leaves "ROYAL"; for SAPPHIRE_ORIGINAL it
                // leaves "ORIGINAL".
                String enumName = v.name().substring(family.name().length() + 1);
                // Tries six forms, all ignoring case: the short name, the short name with
                // underscores removed on both sides, the full constant name, the display name, the
                // display name without " Dragon", and the display name with spaces removed on both
                // sides. For example "royal", "sapphire_royal", "Royal Sapphire" and
                // "royalsapphiredragon" all give SAPPHIRE_ROYAL, and "Sapphire" gives
                // SAPPHIRE_ORIGINAL. The first matching constant in declaration order wins.
                if (enumName.equalsIgnoreCase(variantName) ||
                        enumName.replace("_", "").equalsIgnoreCase(variantName.replace("_", "")) ||
                        v.name().equalsIgnoreCase(variantName) ||
                        v.displayName.equalsIgnoreCase(variantName) ||
                        v.displayName.replace(" Dragon", "").equalsIgnoreCase(variantName) ||
                        v.displayName.replace(" ", "").equalsIgnoreCase(variantName.replace(" ", ""))) {
                    return v;
                }
            }
        }
        // Null when no form matches within the resolved family, even if the text names a variant
        // of another family.
        return null;
    }
}
