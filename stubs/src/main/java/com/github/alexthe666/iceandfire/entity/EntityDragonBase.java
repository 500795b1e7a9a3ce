// Stand-in for Ice and Fire's EntityDragonBase (dragon state the mod reads and sets, kept as plain fields).
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.iceandfire.enums.EnumDragonEgg;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public abstract class EntityDragonBase extends TamableAnimal {
    public static final Animation ANIMATION_ROAR = Animation.create(40);
    public static final Animation ANIMATION_EPIC_ROAR = Animation.create(60);
    public static final int TICKS_PER_DAY = 24000;

    public DragonType dragonType;
    private int variant;
    private boolean male;
    private int ageTicks;
    private int hunger;
    private boolean modelDead;
    private boolean skeletal;
    private boolean sleeping;
    private boolean blinking;
    private boolean breathingFire;
    private Animation animation;

    protected EntityDragonBase(EntityType<?> type, Level level, DragonType dragonType) {
        super(type, level);
        this.dragonType = dragonType;
    }

    public int getVariant() {
        return variant;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    public boolean isMale() {
        return male;
    }

    public void setGender(boolean male) {
        this.male = male;
    }

    /** Sets the dragon's age to the given number of days. */
    public void growDragon(int ageInDays) {
        this.ageTicks = ageInDays * TICKS_PER_DAY;
    }

    public int getAgeInDays() {
        return ageTicks / TICKS_PER_DAY;
    }

    /** Stage 1 under 25 days, 2 under 50, 3 under 75, 4 under 100, else 5. */
    public int getDragonStage() {
        int days = getAgeInDays();
        if (days < 25) return 1;
        if (days < 50) return 2;
        if (days < 75) return 3;
        if (days < 100) return 4;
        return 5;
    }

    public int getHunger() {
        return hunger;
    }

    public void setHunger(int hunger) {
        this.hunger = hunger;
    }

    public boolean isModelDead() {
        return modelDead;
    }

    public void setModelDead(boolean modelDead) {
        this.modelDead = modelDead;
    }

    public boolean isSkeletal() {
        return skeletal;
    }

    public void setSkeletal(boolean skeletal) {
        this.skeletal = skeletal;
    }

    /** isSleeping. */
    @Override
    public boolean m_5803_() {
        return sleeping;
    }

    public void setSleeping(boolean sleeping) {
        this.sleeping = sleeping;
    }

    public boolean isBlinking() {
        return blinking;
    }

    public boolean isBreathingFire() {
        return breathingFire;
    }

    public void setBreathingFire(boolean breathingFire) {
        this.breathingFire = breathingFire;
    }

    /** Eyes show while the dragon is awake, not blinking, alive and not a skeleton. */
    public boolean shouldRenderEyes() {
        return !sleeping && !blinking && !modelDead && !skeletal;
    }

    public Animation getAnimation() {
        return animation;
    }

    /** Size factor by stage: 1.5 at stage 1 up to 3.5 at stage 5. */
    public float getRenderSize() {
        return 1.0F + 0.5F * getDragonStage();
    }

    /** Width grows with the stage. */
    @Override
    public float m_20205_() {
        return super.m_20205_() * getRenderSize();
    }

    /** Height grows with the stage. */
    @Override
    public float m_20206_() {
        return super.m_20206_() * getRenderSize();
    }

    /** Max health grows with age: 15 at hatching, up to 500. */
    @Override
    public float m_21233_() {
        return Math.min(500.0F, 15.0F + 4.0F * getAgeInDays());
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Variant", variant);
        tag.m_128379_("Gender", male);
        tag.m_128405_("AgeTicks", ageTicks);
        tag.m_128405_("Hunger", hunger);
        tag.m_128379_("ModelDead", modelDead);
        tag.m_128379_("Skeletal", skeletal);
        tag.m_128379_("Sleeping", sleeping);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        variant = tag.m_128451_("Variant");
        male = tag.m_128471_("Gender");
        ageTicks = tag.m_128451_("AgeTicks");
        hunger = tag.m_128451_("Hunger");
        modelDead = tag.m_128471_("ModelDead");
        skeletal = tag.m_128471_("Skeletal");
        sleeping = tag.m_128471_("Sleeping");
    }

    /** First egg metadata of this dragon's type: 0 fire, 4 ice, 8 lightning. */
    public int getStartMetaForType() {
        if (dragonType == DragonType.ICE) return 4;
        if (dragonType == DragonType.LIGHTNING) return 8;
        return 0;
    }

    /** The ordinary egg item of this dragon's type for the given colour variant (0..3). */
    public Item getVariantEgg(int variant) {
        int v = Math.max(0, Math.min(3, variant));
        return IafItemRegistry.getEgg(EnumDragonEgg.byMetadata(getStartMetaForType() + v));
    }
}
