/*
 * Maps each of the four ice dragon families to a display name and a base variant id, and resolves
 * a family back from either.
 */
package com.fenvavia.data;

/**
 * Ice dragon families - each with base variant and 4 sub-variants.
 */
public enum IceDragonFamily {
    BLUE("Blue", 0),
    SAPPHIRE("Sapphire", 2), // Sapphire uses base variant 2
    WHITE("White", 1),
    SILVER("Silver", 3);

    private final String name;
    private final int baseVariantId;

    IceDragonFamily(String name, int baseVariantId) {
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
     * Scans constants in declaration order; an id such as 7 matches none and falls through to
     * BLUE.
     */
    public static IceDragonFamily fromBaseVariant(int baseVariant) {
        for (IceDragonFamily family : values()) {
            if (family.baseVariantId == baseVariant) {
                return family;
            }
        }
        return BLUE; // Default fallback
    }

    /**
     * Compares against both the constant name and the display name, ignoring case; an unknown or
     * null name gives null, not BLUE.
     */
    public static IceDragonFamily fromName(String name) {
        if (name == null) return null;
        for (IceDragonFamily family : values()) {
            if (family.name().equalsIgnoreCase(name) || family.name.equalsIgnoreCase(name)) {
                return family;
            }
        }
        return null;
    }
}
