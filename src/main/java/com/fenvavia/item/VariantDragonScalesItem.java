/*
 * Gives one dragon variant its own scales item, built on Ice and Fire's scales item, with a
 * per-variant translation key and a colored tooltip naming the variant.
 */
package com.fenvavia.item;

import com.fenvavia.data.CustomDragonVariant;
import com.github.alexthe666.iceandfire.item.ItemDragonScales;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Custom dragon scales item for a FenvaVia variant.
 * Uses its own translation key and shows the variant name in the tooltip.
 */
public class VariantDragonScalesItem extends ItemDragonScales {

    private final CustomDragonVariant variant;

    public VariantDragonScalesItem(CustomDragonVariant variant) {
        // The parent is built from the variant's base egg type.
        super(variant.getBaseEggType());
        this.variant = variant;
    }

    public CustomDragonVariant getVariant() {
        return variant;
    }

    @Override
    @NotNull
    public String m_5524_() {
        // Key k gives "item.fenvavia.dragonscales_k", matching the registry name used in
        // FenvaViaItems.
        return "item.fenvavia.dragonscales_" + variant.getKey();
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn,
                        List<Component> tooltip, @NotNull TooltipFlag flagIn) {
        // The parent tooltip method is not called, so this one colored line is the only tooltip
        // text this item adds.
        tooltip.add(Component.m_237115_("dragon.fenvavia." + variant.getKey())
                .m_130940_(variant.getColor()));
    }
}
