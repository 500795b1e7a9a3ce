// Stand-in for Minecraft's ArmorItem (only the members the mod and Ice and Fire use).
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Keeps only the material, the type and the default durability; Minecraft's ArmorItem also builds
 * defense, toughness and knockback modifiers and registers a dispenser behaviour.
 */
public class ArmorItem extends Item {
    protected final Type f_265916_;
    protected final ArmorMaterial f_40377_;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.f_40377_ = material;
        this.f_265916_ = type;
    }

    /** The material's repair ingredient, else the base rule. */
    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        Ingredient ingredient = f_40377_.m_6230_();
        return (ingredient != null && ingredient.test(repair)) || super.m_6832_(toRepair, repair);
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, "helmet"),
        CHESTPLATE(EquipmentSlot.CHEST, "chestplate"),
        LEGGINGS(EquipmentSlot.LEGS, "leggings"),
        BOOTS(EquipmentSlot.FEET, "boots");

        private final EquipmentSlot slot;
        private final String name;

        Type(EquipmentSlot slot, String name) {
            this.slot = slot;
            this.name = name;
        }

        public EquipmentSlot m_266308_() {
            return slot;
        }

        public String m_266355_() {
            return name;
        }
    }
}
