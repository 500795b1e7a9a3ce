// Stand-in for Minecraft's MobCategory (only used by EntityType.Builder).
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE, MISC
}
