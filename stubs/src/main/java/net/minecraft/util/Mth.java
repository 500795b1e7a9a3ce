// Stand-in for Minecraft's Mth (math helpers; only the members the mod and host use).
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    public static double m_14139_(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static int m_14107_(double v) {
        return (int) Math.floor(v);
    }
}
