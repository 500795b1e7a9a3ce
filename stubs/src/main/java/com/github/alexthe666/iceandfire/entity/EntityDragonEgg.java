// Stand-in for Ice and Fire's EntityDragonEgg (a laid egg: its colour, age and owner).
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.iceandfire.enums.EnumDragonEgg;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityDragonEgg extends LivingEntity {
    private EnumDragonEgg eggType = EnumDragonEgg.RED;
    /**
     * A plain field that nothing in this stub ever advances, whereas Ice and Fire's placed egg
     * ages as it ticks and then hatches.
     */
    private int dragonAge;
    private UUID ownerId;

    public EntityDragonEgg(EntityType<?> type, Level level) {
        super(type, level);
    }

    public EnumDragonEgg getEggType() {
        return eggType;
    }

    public void setEggType(EnumDragonEgg eggType) {
        this.eggType = eggType;
    }

    public int getDragonAge() {
        return dragonAge;
    }

    public void setDragonAge(int dragonAge) {
        this.dragonAge = dragonAge;
    }

    public UUID getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(UUID ownerId) {
        this.ownerId = ownerId;
    }

    /** Called when a player places the egg: that player becomes its owner. */
    public void onPlayerPlace(Player player) {
        setOwnerId(player.m_20148_());
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Color", eggType.ordinal());
        tag.m_128405_("DragonAge", dragonAge);
        if (ownerId != null) {
            tag.m_128362_("OwnerUUID", ownerId);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        eggType = EnumDragonEgg.byMetadata(tag.m_128451_("Color"));
        dragonAge = tag.m_128451_("DragonAge");
        ownerId = tag.m_128403_("OwnerUUID") ? tag.m_128342_("OwnerUUID") : null;
    }
}
