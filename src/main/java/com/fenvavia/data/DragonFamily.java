package com.fenvavia.data;

/**
 * Represents a Dragon Family ("Flavor") - e.g., Red, Green, Bronze, Gray.
 * The actual variant/texture within a family is determined by the SubVariant capability.
 */
public enum DragonFamily {
    RED("Red", 0),
    GREEN("Green", 1),
    BRONZE("Bronze", 2),
    GRAY("Gray", 3);

    private final String name;
    private final int baseVariantId;

    DragonFamily(String name, int baseVariantId) {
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
     * Unknown ids fall back to RED instead of null, so callers always get a family; for example, 7
     * yields RED.
     */
    public static DragonFamily fromBaseVariant(int id) {
        for (DragonFamily f : values()) {
            if (f.baseVariantId == id) return f;
        }
        return RED;
    }

    /**
     * Matches either the constant name or the display name, ignoring case; returns null when
     * nothing matches, including for null input.
     */
    public static DragonFamily fromName(String name) {
        for (DragonFamily f : values()) {
            if (f.name().equalsIgnoreCase(name) || f.getName().equalsIgnoreCase(name)) {
                return f;
            }
        }
        return null;
    }
}
