package com.fenvavia.item;

import com.fenvavia.data.CustomDragonVariant;
import com.github.alexthe666.iceandfire.item.ItemScaleArmor;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Custom dragon scale armor item for a FenvaVia variant.
 * Leggings use a separate texture from the other slots.
 */
public class VariantScaleArmorItem extends ItemScaleArmor {

    private final CustomDragonVariant variant;

    public VariantScaleArmorItem(CustomDragonVariant variant, ArmorItem.Type type) {
        super(variant.getBaseEggType(), variant.getBaseArmorEnum(), variant.getArmorMaterial(), type);
        this.variant = variant;
    }

    public CustomDragonVariant getVariant() {
        return variant;
    }

    @Override
    @NotNull
    public String m_5524_() {
        // Exhaustive over the four armor types; adding a type breaks compilation until a slot name
        // is added. Key k with CHESTPLATE gives "item.fenvavia.armor_k_chestplate".
        String slotName = switch (f_265916_) {
            case HELMET -> "helmet";
            case CHESTPLATE -> "chestplate";
            case LEGGINGS -> "leggings";
            case BOOTS -> "boots";
        };
        return "item.fenvavia.armor_" + variant.getKey() + "_" + slotName;
    }

    /**
     * Provides the variant's armor texture for the given slot.
     */
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot,
                                   String type) {
        // All slots except legs use the body texture;
        // legs use a separate legs texture.
        if (slot == EquipmentSlot.LEGS) {
            // The type argument is ignored, so every render layer for a slot gets the same
            // texture.
            return variant.getArmorTextureLegs();
        }
        return variant.getArmorTextureBody();
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn,
                        List<Component> tooltip, @NotNull TooltipFlag flagIn) {
        tooltip.add(Component.m_237115_("dragon.fenvavia." + variant.getKey())
                .m_130940_(variant.getColor()));
        // This description key has no fenvavia namespace and is shared by all variants.
        tooltip.add(Component.m_237115_("item.dragonscales_armor.desc")
                .m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public boolean m_6832_(@NotNull ItemStack toRepair, @NotNull ItemStack repair) {
        Item scaleItem = FenvaViaItems.getScaleItem(variant);
        // This variant's own scale item is accepted first; anything else is left to the base
        // armor's repair check.
        if (scaleItem != null && repair.m_150930_(scaleItem)) {
            return true;
        }
        return super.m_6832_(toRepair, repair);
    }
}
