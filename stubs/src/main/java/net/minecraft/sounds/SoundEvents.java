// Stand-in for Minecraft's SoundEvents (only the constant the mod uses).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    /** The armor-equip sound the mod gives its armor materials. */
    public static final SoundEvent f_11672_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "item.armor.equip_diamond"));

    private SoundEvents() {
    }
}
