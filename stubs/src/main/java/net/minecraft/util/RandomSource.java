// Stand-in for Minecraft's RandomSource (random numbers; only the members the mod and host use).
package net.minecraft.util;

import net.minecraft.world.level.levelgen.LegacyRandomSource;

/** Tests can subclass LegacyRandomSource (or implement this) to steer the draws. */
public interface RandomSource {
    static RandomSource m_216327_() {
        return new LegacyRandomSource(System.nanoTime() ^ Double.doubleToLongBits(Math.random()));
    }

    int m_188502_();

    int m_188503_(int bound);

    long m_188505_();

    boolean m_188499_();

    float m_188501_();

    double m_188500_();

    double m_188583_();
}
