package com.fenvavia.capability;

/**
 * Capability interface for storing dragon sub-variant data.
 * This data is persisted to NBT and synced across the network.
 */
public interface IDragonVariantCapability {

    /** Returns the current sub-variant (0-4). */
    int getSubVariant();

    /** Sets the sub-variant (0-4) and marks it as assigned. */
    void setSubVariant(int subVariant);

    /** Returns true if the sub-variant has been assigned. */
    boolean isAssigned();

    /** Sets whether the sub-variant counts as assigned. */
    void setAssigned(boolean assigned);

    /** Copies data from another instance. */
    void copyFrom(IDragonVariantCapability other);

}
