/*
 * Ties four dragon colour families to fixed base variant numbers 0 to 3 and resolves a family from
 * a number or from loosely written text. fromBaseVariant scans the constants by number. fromName
 * tries constant and display names in several spacing forms, then a fixed alias list. Lookup by
 * number always yields a family, while lookup by name can yield null.
 */
package com.fenvavia.data;

/**
 * Enumeration of Lightning Dragon families (base colors from vanilla IceAndFire).
 * Each family has a base variant ID from the original game.
 */
public enum LightningDragonFamily {
    ELECTRIC_BLUE("Electric Blue", 0),
    AMETHYST("Amethyst", 1),
    COPPER("Copper", 2),
    BLACK("Black", 3);
    
    private final String name;
    private final int baseVariantId; // Base variant ID (0-3)
    
    LightningDragonFamily(String name, int baseVariantId) {
        this.name = name;
        this.baseVariantId = baseVariantId;
    }
    
    public String getName() {
        return name;
    }
    
    public int getBaseVariantId() {
        return baseVariantId;
    }
    
    /**
     * Linear scan over values(), so any id outside 0 to 3, such as 7 or -1, falls through to
     * ELECTRIC_BLUE instead of failing.
     */
    public static LightningDragonFamily fromBaseVariant(int variantId) {
        for (LightningDragonFamily family : values()) {
            if (family.baseVariantId == variantId) {
                return family;
            }
        }
        return ELECTRIC_BLUE; // Default fallback
    }
    
    /**
     * Parse family from name with flexible matching
     */
    public static LightningDragonFamily fromName(String familyName) {
        if (familyName == null) return null;
        
        // Try enum name and display name matches
        for (LightningDragonFamily family : values()) {
            // All five comparisons ignore case, so "ElectricBlue" matches the space-stripped
            // display name and "electric_blue" matches the constant name.
            if (family.name().equalsIgnoreCase(familyName) ||
                family.getName().equalsIgnoreCase(familyName) ||
                family.getName().replace(" ", "").equalsIgnoreCase(familyName) ||
                family.getName().replace(" ", "_").equalsIgnoreCase(familyName) ||
                family.name().replace("_", "").equalsIgnoreCase(familyName)) {
                return family;
            }
        }
        
        // Try common aliases
        String normalized = familyName.toLowerCase().replace("_", "").replace(" ", "");
        // With underscores and spaces dropped, "Dark Black" becomes "darkblack" and resolves to
        // BLACK.
        if (normalized.equals("blue") || normalized.equals("electricblue")) {
            return ELECTRIC_BLUE;
        } else if (normalized.equals("purple") || normalized.equals("electricpurple") || 
                   normalized.equals("amethyst") || normalized.equals("amethystpurple")) {
            return AMETHYST;
        } else if (normalized.equals("copper") || normalized.equals("copperbrown") || 
                   normalized.equals("bronze") || normalized.equals("electricbronze") ||
                   normalized.equals("brown")) {
            return COPPER;
        } else if (normalized.equals("black") || normalized.equals("darkblack") || 
                   normalized.equals("electricblack") || normalized.equals("dark")) {
            return BLACK;
        }
        
        // Unmatched text such as "red" ends here, so callers must handle null.
        return null;
    }
}
