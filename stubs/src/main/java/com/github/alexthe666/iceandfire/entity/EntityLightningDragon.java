// Stand-in for Ice and Fire's EntityLightningDragon (with the lightning target the renderer draws to).
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EntityLightningDragon extends EntityDragonBase {
    private boolean hasLightningTarget;
    private double lightningTargetX;
    private double lightningTargetY;
    private double lightningTargetZ;

    public EntityLightningDragon(EntityType<?> type, Level level) {
        super(type, level, DragonType.LIGHTNING);
    }

    public boolean hasLightningTarget() {
        return hasLightningTarget;
    }

    public void setHasLightningTarget(boolean hasTarget) {
        this.hasLightningTarget = hasTarget;
    }

    public void setLightningTargetVec(double x, double y, double z) {
        this.lightningTargetX = x;
        this.lightningTargetY = y;
        this.lightningTargetZ = z;
        this.hasLightningTarget = true;
    }

    public double getLightningTargetX() {
        return lightningTargetX;
    }

    public double getLightningTargetY() {
        return lightningTargetY;
    }

    public double getLightningTargetZ() {
        return lightningTargetZ;
    }

    /** Head position: the dragon's position raised by one block per stage. */
    public Vec3 getHeadPosition() {
        // Ignores rotation and size, unlike Ice and Fire, whose head position follows the dragon's
        // facing and scale.
        return new Vec3(m_20185_(), m_20186_() + getDragonStage(), m_20189_());
    }
}
