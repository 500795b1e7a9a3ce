// Stand-in for Ice and Fire's ItemScaleArmor (dragon scale armor of one colour).
package com.github.alexthe666.iceandfire.item;

import com.github.alexthe666.citadel.server.item.CustomArmorMaterial;
import com.github.alexthe666.iceandfire.enums.EnumDragonArmor;
import com.github.alexthe666.iceandfire.enums.EnumDragonEgg;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemScaleArmor extends ArmorItem {
    public final EnumDragonEgg eggType;
    public final EnumDragonArmor armorType;

    public ItemScaleArmor(EnumDragonEgg eggType, EnumDragonArmor armorType, CustomArmorMaterial material,
                          ArmorItem.Type slot) {
        super(material, slot, new Item.Properties());
        this.eggType = eggType;
        this.armorType = armorType;
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        String suffix = slot == EquipmentSlot.LEGS ? "_legs" : "";
        return "iceandfire:textures/models/armor/" + armorType.name() + suffix + ".png";
    }
}
