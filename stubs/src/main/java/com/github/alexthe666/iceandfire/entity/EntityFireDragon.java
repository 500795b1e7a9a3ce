// Stand-in for Ice and Fire's EntityFireDragon.
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityFireDragon extends EntityDragonBase {
    public EntityFireDragon(EntityType<?> type, Level level) {
        // Only fixes the type, unlike Ice and Fire's fire dragon, which adds fire breath.
        super(type, level, DragonType.FIRE);
    }
}
