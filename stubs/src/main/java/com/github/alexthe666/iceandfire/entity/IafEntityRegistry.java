// Stand-in for Ice and Fire's entity registry (the dragon and dragon egg entity types).
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class IafEntityRegistry {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "iceandfire");

    public static final RegistryObject<EntityType<EntityFireDragon>> FIRE_DRAGON = ENTITIES.register("fire_dragon",
            () -> EntityType.Builder.m_20704_(EntityFireDragon::new, MobCategory.CREATURE)
                    .m_20699_(0.78F, 1.2F).m_20712_("iceandfire:fire_dragon"));
    public static final RegistryObject<EntityType<EntityIceDragon>> ICE_DRAGON = ENTITIES.register("ice_dragon",
            () -> EntityType.Builder.m_20704_(EntityIceDragon::new, MobCategory.CREATURE)
                    .m_20699_(0.78F, 1.2F).m_20712_("iceandfire:ice_dragon"));
    public static final RegistryObject<EntityType<EntityLightningDragon>> LIGHTNING_DRAGON = ENTITIES.register("lightning_dragon",
            () -> EntityType.Builder.m_20704_(EntityLightningDragon::new, MobCategory.CREATURE)
                    .m_20699_(0.78F, 1.2F).m_20712_("iceandfire:lightning_dragon"));
    public static final RegistryObject<EntityType<EntityDragonEgg>> DRAGON_EGG = ENTITIES.register("dragon_egg",
            () -> EntityType.Builder.m_20704_(EntityDragonEgg::new, MobCategory.MISC)
                    .m_20699_(0.45F, 0.55F).m_20712_("iceandfire:dragon_egg"));
}
