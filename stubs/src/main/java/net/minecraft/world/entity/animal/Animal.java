// Stand-in for Minecraft's Animal (no members of its own are used).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    protected Animal(EntityType<?> type, Level level) {
        super(type, level);
    }
}
