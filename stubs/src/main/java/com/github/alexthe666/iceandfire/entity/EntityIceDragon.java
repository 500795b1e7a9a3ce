// Stand-in for Ice and Fire's EntityIceDragon.
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityIceDragon extends EntityDragonBase {
    public EntityIceDragon(EntityType<?> type, Level level) {
        // Only fixes the type, unlike Ice and Fire's ice dragon, which adds ice breath.
        super(type, level, DragonType.ICE);
    }
}
