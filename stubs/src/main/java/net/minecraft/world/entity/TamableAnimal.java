// Stand-in for Minecraft's TamableAnimal (tame flag and owner; only the members the mod, Ice and Fire and the host use).
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private boolean tame;
    @Nullable
    private UUID ownerUUID;

    protected TamableAnimal(EntityType<?> type, Level level) {
        super(type, level);
    }

    public boolean m_21824_() {
        return tame;
    }

    public void m_7105_(boolean tame) {
        this.tame = tame;
    }

    @Nullable
    public UUID m_21805_() {
        return ownerUUID;
    }

    public void m_21816_(@Nullable UUID uuid) {
        this.ownerUUID = uuid;
    }

    /** The owner if it is a player in this level, else null. */
    @Nullable
    public LivingEntity m_269323_() {
        UUID id = m_21805_();
        return id == null || m_9236_() == null ? null : m_9236_().m_46003_(id);
    }

    /** Tames to the player (no event; the host posts AnimalTameEvent where the game would). */
    public void m_21828_(Player player) {
        m_7105_(true);
        m_21816_(player.m_20148_());
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (m_21805_() != null) {
            tag.m_128362_("Owner", m_21805_());
        }
        tag.m_128379_("Tame", tame);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.ownerUUID = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        this.tame = tag.m_128471_("Tame") || ownerUUID != null;
    }
}
