// Stand-in for Ice and Fire's EnumParticles (the particle kinds the mod names).
package com.github.alexthe666.iceandfire.enums;

public enum EnumParticles {
    DragonFire,
    DragonIce
}
