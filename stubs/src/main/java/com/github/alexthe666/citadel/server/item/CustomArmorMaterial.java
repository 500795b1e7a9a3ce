// Stand-in for Citadel's CustomArmorMaterial (an armor material built from plain values, with a settable repair ingredient).
package com.github.alexthe666.citadel.server.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public class CustomArmorMaterial implements ArmorMaterial {
    private static final int[] DURABILITY_PER_SLOT = {13, 15, 16, 11};

    private final String name;
    private final int durability;
    private final int[] damageReduction;
    private final int enchantability;
    private final SoundEvent sound;
    private final float toughness;
    private Ingredient repairMaterial;

    /** damageReduction is indexed feet, legs, chest, head. */
    public CustomArmorMaterial(String name, int durability, int[] damageReduction, int enchantability,
                               SoundEvent sound, float toughness) {
        this.name = name;
        this.durability = durability;
        this.damageReduction = damageReduction;
        this.enchantability = enchantability;
        this.sound = sound;
        this.toughness = toughness;
    }

    public void setRepairMaterial(Ingredient repairMaterial) {
        this.repairMaterial = repairMaterial;
    }

    private static int slotIndex(ArmorItem.Type type) {
        return switch (type) {
            case BOOTS -> 0;
            case LEGGINGS -> 1;
            case CHESTPLATE -> 2;
            case HELMET -> 3;
        };
    }

    /** Durability for a piece. */
    @Override
    public int m_266425_(ArmorItem.Type type) {
        return DURABILITY_PER_SLOT[slotIndex(type)] * durability;
    }

    /** Defense for a piece. */
    @Override
    public int m_7366_(ArmorItem.Type type) {
        return damageReduction[slotIndex(type)];
    }

    @Override
    public int m_6646_() {
        return enchantability;
    }

    @Override
    public SoundEvent m_7344_() {
        return sound;
    }

    /** Repair ingredient; null until one is set. */
    @Override
    public Ingredient m_6230_() {
        return repairMaterial;
    }

    @Override
    public String m_6082_() {
        return name;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return 0.0F;
    }
}
