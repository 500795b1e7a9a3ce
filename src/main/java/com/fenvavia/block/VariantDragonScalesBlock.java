/*
 * A scales block bound to one CustomDragonVariant. The constructor hands the variant's base egg
 * type to the parent BlockDragonScales and keeps the variant for later lookups. The tooltip
 * override adds one component built from the variant's key and styled with the variant's colour.
 */
package com.fenvavia.block;

import com.fenvavia.data.CustomDragonVariant;
import com.github.alexthe666.iceandfire.block.BlockDragonScales;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;

import org.jetbrains.annotations.NotNull;

public class VariantDragonScalesBlock extends BlockDragonScales {

    private final CustomDragonVariant variant;

    public VariantDragonScalesBlock(CustomDragonVariant variant) {
        super(variant.getBaseEggType());
        this.variant = variant;
    }

    public CustomDragonVariant getVariant() {
        return variant;
    }

    @Override
    public void m_5871_(@NotNull ItemStack stack, @Nullable BlockGetter getter, @NotNull List<Component> list, @NotNull TooltipFlag flag) {
        // Adds exactly one entry to the list. For a variant whose key is "x", the component is
        // built from "dragon.fenvavia.x".
        list.add(Component.m_237115_("dragon.fenvavia." + variant.getKey()).m_130940_(variant.getColor()));
    }
}
