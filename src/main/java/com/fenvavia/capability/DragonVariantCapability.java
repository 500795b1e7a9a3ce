/*
 * Holds a per-entity sub-variant number and a flag that says whether one has been chosen, exposed
 * through the Forge capability held in CAPABILITY. Setting a sub-variant also marks it assigned,
 * while the flag can be set or cleared on its own. copyFrom takes both values from another
 * instance and does nothing when given null.
 */
package com.fenvavia.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class DragonVariantCapability implements IDragonVariantCapability {

    public static final Capability<IDragonVariantCapability> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    private int subVariant = 0;
    private boolean assigned = false;

    @Override
    public int getSubVariant() {
        return subVariant;
    }

    @Override
    public void setSubVariant(int subVariant) {
        this.subVariant = subVariant;
        // Marking it assigned here means setSubVariant(0) still counts as a choice, which tells a
        // chosen 0 apart from the untouched default of 0.
        this.assigned = true;
    }

    @Override
    public boolean isAssigned() {
        return assigned;
    }

    @Override
    public void setAssigned(boolean assigned) {
        this.assigned = assigned;
    }

    @Override
    public void copyFrom(IDragonVariantCapability other) {
        if (other == null) {
            return;
        }
        this.subVariant = other.getSubVariant();
        this.assigned = other.isAssigned();
    }
}
