/*
 * Attaches one DragonVariantCapability to its holder and saves and restores it as a CompoundTag.
 * Lookups for any other capability get an empty LazyOptional. The number and the flag are written
 * under two fixed keys, and reading restores only the keys that are present, leaving the rest at
 * their current values.
 */
package com.fenvavia.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DragonVariantProvider implements ICapabilitySerializable<CompoundTag> {

    private final IDragonVariantCapability instance = new DragonVariantCapability();
    /**
     * A single LazyOptional wraps the single instance, so every lookup through this provider reads
     * and writes the same state.
     */
    private final LazyOptional<IDragonVariantCapability> optional = LazyOptional.of(() -> instance);

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        return cap == DragonVariantCapability.CAPABILITY ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("DragonSubVariant", instance.getSubVariant());
        tag.m_128379_("DragonSubVariantAssigned", instance.isAssigned());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Order matters: setSubVariant also sets the flag to true, so a tag holding only the
        // number comes back assigned. When both keys exist, the flag read next overrides that; for
        // example, 5 with false restores sub-variant 5 as unassigned.
        if (tag.m_128441_("DragonSubVariant")) {
            instance.setSubVariant(tag.m_128451_("DragonSubVariant"));
        }
        if (tag.m_128441_("DragonSubVariantAssigned")) {
            instance.setAssigned(tag.m_128471_("DragonSubVariantAssigned"));
        }
    }
}
