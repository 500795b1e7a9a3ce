/*
 * Catalogs every texture variant of the four dragon families as enum constants, each pairing a
 * family and a sub-variant index 0–4 with a display name, three texture locations and an original
 * flag. Index 0 of each family is the original, which has null textures and isOriginal true;
 * indices 1–4 point to PNGs under the fenvavia namespace, in a folder named after the family.
 * Lookups go two ways: by (family, index) through get, which falls back to the family's original
 * via getOriginal, and by text through fromName, which resolves the family with
 * DragonFamily.fromName and then loosely matches the variant name. The 0–4 range matches what
 * DragonVariantService assigns, by clamping in assignVariant and by the random roll in
 * ensureAssigned.
 */
package com.fenvavia.data;

import net.minecraft.resources.ResourceLocation;

/**
 * Represents a specific variant of a dragon family.
 * Stores texture paths and metadata for each variant.
 *
 * Example: RED_SOLARIS is variant 1 of RED family
 */
public enum FireDragonVariant {

    // ==================== RED DRAGONS ====================
    RED_ORIGINAL(DragonFamily.RED, 0, "Red Dragon",
            // Originals (sub variant "0") carry no textures of their own
            null, // base texture
            null, // sleeping texture
            null, // eyes texture
            true), // isOriginal

    /**
     * Each non-original constant uses the same layout: a base, a sleeping and an eyes texture,
     * with the file names ending in _sleeping and _eyes. Every constant's name must start with its
     * family's enum name plus an underscore, because fromName strips exactly that prefix to get
     * the suffix it compares.
     */
    RED_SOLARIS(DragonFamily.RED, 1, "Solaris Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/red/red_solaris.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/red/red_solaris_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/red/red_solaris_eyes.png"),
            false),

    RED_EMBER(DragonFamily.RED, 2, "Ember Red Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/red/red_ember.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/red/red_ember_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/red/red_ember_eyes.png"),
            false),

    RED_RUBYFLAME(DragonFamily.RED, 3, "Rubyflame Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/red/red_rubyflame.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/red/red_rubyflame_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/red/red_rubyflame_eyes.png"),
            false),

    RED_BLOODFIRE(DragonFamily.RED, 4, "Bloodfire Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/red/red_bloodfire.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/red/red_bloodfire_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/red/red_bloodfire_eyes.png"),
            false),

    // ==================== GREEN DRAGONS ====================
    GREEN_ORIGINAL(DragonFamily.GREEN, 0, "Green Dragon",
            null, // base texture
            null, // sleeping texture
            null, // eyes texture
            true),

    /**
     * Indices 1–4 per family are the four non-original variants that the random roll in
     * ensureAssigned can pick. Each has a one-in-five chance, the same as the original.
     */
    GREEN_EMERALD(DragonFamily.GREEN, 1, "Emerald Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/green/green_emerald.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/green/green_emerald_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/green/green_emerald_eyes.png"),
            false),

    GREEN_VERDANT(DragonFamily.GREEN, 2, "Verdant Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/green/green_verdant.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/green/green_verdant_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/green/green_verdant_eyes.png"),
            false),

    GREEN_MOSSFIRE(DragonFamily.GREEN, 3, "Mossfire Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/green/green_mossfire.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/green/green_mossfire_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/green/green_mossfire_eyes.png"),
            false),

    GREEN_TOXIC_JADE(DragonFamily.GREEN, 4, "Toxic Jade Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/green/green_toxic_jade.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/green/green_toxic_jade_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/green/green_toxic_jade_eyes.png"),
            false),

    // ==================== BRONZE DRAGONS ====================
    BRONZE_ORIGINAL(DragonFamily.BRONZE, 0, "Bronze Dragon",
            null, // base texture
            null, // sleeping texture
            null, // eyes texture
            true),

    BRONZE_SUNBRONZE(DragonFamily.BRONZE, 1, "Sunbronze Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/bronze/bronze_sunbronze.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/bronze/bronze_sunbronze_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/bronze/bronze_sunbronze_eyes.png"),
            false),

    BRONZE_MOLTEN(DragonFamily.BRONZE, 2, "Molten Bronze Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/bronze/bronze_molten.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/bronze/bronze_molten_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/bronze/bronze_molten_eyes.png"),
            false),

    BRONZE_VERDIGRIS(DragonFamily.BRONZE, 3, "Verdigris Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/bronze/bronze_verdigris.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/bronze/bronze_verdigris_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/bronze/bronze_verdigris_eyes.png"),
            false),

    BRONZE_ANCIENT(DragonFamily.BRONZE, 4, "Ancient Bronze Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/bronze/bronze_ancient.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/bronze/bronze_ancient_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/bronze/bronze_ancient_eyes.png"),
            false),

    // ==================== GRAY DRAGONS ====================
    GRAY_ORIGINAL(DragonFamily.GRAY, 0, "Gray Dragon",
            null, // base texture
            null, // sleeping texture
            null, // eyes texture
            true),

    GRAY_IRONHIDE(DragonFamily.GRAY, 1, "Ironhide Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/gray/gray_ironhide.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/gray/gray_ironhide_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/gray/gray_ironhide_eyes.png"),
            false),

    GRAY_ASHEN(DragonFamily.GRAY, 2, "Ashen Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/gray/gray_ashen.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/gray/gray_ashen_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/gray/gray_ashen_eyes.png"),
            false),

    GRAY_STORMGRAY(DragonFamily.GRAY, 3, "Stormgray Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/gray/gray_stormgray.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/gray/gray_stormgray_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/gray/gray_stormgray_eyes.png"),
            false),

    GRAY_OBSIDIAN_ASH(DragonFamily.GRAY, 4, "Obsidian Ash Dragon",
            new ResourceLocation("fenvavia", "textures/entity/dragon/gray/gray_obsidian_ash.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/gray/gray_obsidian_ash_sleeping.png"),
            new ResourceLocation("fenvavia", "textures/entity/dragon/gray/gray_obsidian_ash_eyes.png"),
            false);

    /**
     * Together with subVariant this forms the lookup key for get. Each (family, subVariant) pair
     * appears on exactly one constant, so the first match in declaration order is the only match.
     */
    private final DragonFamily family;
    private final int subVariant;
    private final String displayName;
    /**
     * This is null for all four originals, as are the sleeping and eyes locations. Callers must
     * check isOriginal or test for null before using any texture.
     */
    private final ResourceLocation textureLocation;
    private final ResourceLocation sleepingTextureLocation;
    private final ResourceLocation eyesTextureLocation;
    /**
     * This is true only for the constants whose subVariant is 0.
     */
    private final boolean isOriginal;

    FireDragonVariant(DragonFamily family, int subVariant, String displayName,
                      ResourceLocation textureLocation,
                      ResourceLocation sleepingTextureLocation,
                      ResourceLocation eyesTextureLocation,
                      boolean isOriginal) {
        this.family = family;
        this.subVariant = subVariant;
        this.displayName = displayName;
        this.textureLocation = textureLocation;
        this.sleepingTextureLocation = sleepingTextureLocation;
        this.eyesTextureLocation = eyesTextureLocation;
        this.isOriginal = isOriginal;
    }

    public DragonFamily getFamily() {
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
     * Gets the variant for a specific family and sub-variant.
     */
    public static FireDragonVariant get(DragonFamily family, int subVariant) {
        // A linear scan over all constants, comparing the family by identity. For example,
        // get(GREEN, 3) returns GREEN_MOSSFIRE. get(GREEN, 7) matches nothing and falls through to
        // GREEN_ORIGINAL. get(null, 2) also matches nothing, because no constant has a null
        // family, and so it ends at RED_ORIGINAL.
        for (FireDragonVariant v : values()) {
            if (v.family == family && v.subVariant == subVariant) {
                return v;
            }
        }
        // Unknown sub-variant: return the Original of the respective Family.
        return getOriginal(family);
    }

    /**
     * Gets the original variant for a family.
     */
    public static FireDragonVariant getOriginal(DragonFamily family) {
        // Switching on a null enum throws a NullPointerException, so this guard sends a null
        // family to RED_ORIGINAL instead. That matches the fallback in
        // DragonFamily.fromBaseVariant.
        if (family == null) return RED_ORIGINAL;
        // The switch expression covers all four families with no default. Adding a family to
        // DragonFamily without adding a case here stops compilation.
        return switch (family) {
            case RED -> RED_ORIGINAL;
            case GREEN -> GREEN_ORIGINAL;
            case BRONZE -> BRONZE_ORIGINAL;
            case GRAY -> GRAY_ORIGINAL;
        };
    }

    /**
     * Finds a variant by family name and variation name (case-insensitive).
     */
    public static FireDragonVariant fromName(String familyName, String variantName) {
        // The family name may be the enum name or the display name in any case, such as "bronze"
        // or "Bronze". A null or unknown name yields null, because the equalsIgnoreCase calls in
        // DragonFamily.fromName return false for null.
        DragonFamily family = DragonFamily.fromName(familyName);
        if (family == null || variantName == null) return null;
        
        for (FireDragonVariant v : values()) {
            if (v.family == family) {
                // The suffix is the part after the family prefix. For example, with
                // GREEN_TOXIC_JADE the family name GREEN has length 5, plus 1 for the underscore,
                // giving "TOXIC_JADE".
                String suffix = v.name().substring(family.name().length() + 1);
                // Six forms are accepted, in this order. The first is the raw suffix
                // ("toxic_jade"). The second is the suffix without underscores ("toxicjade"). The
                // third is the full enum name ("GREEN_TOXIC_JADE"). The fourth is the display name
                // ("Toxic Jade Dragon"). The fifth is the display name minus " Dragon" ("Toxic
                // Jade", or "Green" for the original). The sixth is the display name with spaces
                // removed on both sides ("ToxicJadeDragon"). "original" matches each family's
                // original through its suffix.
                if (suffix.equalsIgnoreCase(variantName) || 
                    suffix.replace("_", "").equalsIgnoreCase(variantName.replace("_", "")) ||
                    v.name().equalsIgnoreCase(variantName) ||
                    v.displayName.equalsIgnoreCase(variantName) ||
                    v.displayName.replace(" Dragon", "").equalsIgnoreCase(variantName) ||
                    v.displayName.replace(" ", "").equalsIgnoreCase(variantName.replace(" ", ""))) {
                    return v;
                }
            }
        }
        // Null is returned when no constant of the resolved family matches, so callers must handle
        // a null result as well as a null family.
        return null;
    }
}
