/*
 * A client proxy that wraps another CommonProxy. It replaces the fire and ice breath particles of
 * custom dragon variants with particles that use fenvavia textures. Every other call, and any
 * breath particle without a custom match, goes to the wrapped proxy, or to the inherited
 * ClientProxy code when that proxy is null.
 */
package com.fenvavia.client.particle;

import com.fenvavia.client.render.VariantDragonAnatomyLayer;
import com.fenvavia.data.CustomDragonVariant;
import com.github.alexthe666.iceandfire.CommonProxy;
import com.github.alexthe666.iceandfire.client.ClientProxy;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.util.MyrmexHive;
import com.github.alexthe666.iceandfire.enums.EnumParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class VariantClientProxy extends ClientProxy {

    /**
     * Flame textures are shared between variants, so several variants map onto one file in the
     * switch below.
     */
    private static final ResourceLocation FLAME_COBALT = new ResourceLocation("fenvavia", "textures/particles/dragon_flame_cobalt.png");
    private static final ResourceLocation FLAME_GOLD = new ResourceLocation("fenvavia", "textures/particles/dragon_flame_gold.png");
    private static final ResourceLocation FLAME_OBSIDIAN = new ResourceLocation("fenvavia", "textures/particles/dragon_flame_obsidian.png");
    private static final ResourceLocation FLAME_EMERALD = new ResourceLocation("fenvavia", "textures/particles/dragon_flame_emerald.png");
    /**
     * Frost uses two textures, and each frost particle picks one of the pair when it is
     * constructed.
     */
    private static final ResourceLocation FROST_VOID_0 = new ResourceLocation("fenvavia", "textures/particles/snowflake_void_0.png");
    private static final ResourceLocation FROST_VOID_1 = new ResourceLocation("fenvavia", "textures/particles/snowflake_void_1.png");

    /**
     * May be null, and every override checks it before forwarding, falling back to the parent
     * class otherwise.
     */
    private final CommonProxy delegate;

    public VariantClientProxy(CommonProxy delegate) {
        // Unwrap an already wrapped proxy so delegation never chains through another VariantClientProxy
        this.delegate = delegate instanceof VariantClientProxy nested ? nested.delegate : delegate;
    }

    @Override
    public void spawnDragonParticle(EnumParticles particle, double x, double y, double z, double motionX, double motionY,
                                    double motionZ, EntityDragonBase dragon) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // With no client level loaded, the method returns before forwarding, so neither a custom
        // nor a stock particle is spawned.
        if (level == null) {
            return;
        }
        // Only breath particles with a known dragon are candidates; all other particle types skip
        // straight to forwarding.
        if ((particle == EnumParticles.DragonFire || particle == EnumParticles.DragonIce) && dragon != null) {
            // A null result means the dragon has no custom variant, and the stock particle from
            // the delegate is used instead.
            CustomDragonVariant variant = VariantDragonAnatomyLayer.resolveVariant(dragon);
            if (variant != null) {
                // Each custom particle is built with variant index 0 and differs from the stock
                // one only by the texture passed in.
                TextureSheetParticle custom = switch (variant) {
                    case BRONZE_VERDIGRIS, SAPPHIRE_AZUREFIRE, SAPPHIRE_ROYAL -> new VariantParticleDragonFlame(level, x, y, z, motionX, motionY, motionZ, dragon, 0, FLAME_COBALT);
                    case BRONZE_SUNBRONZE, RED_SOLARIS -> new VariantParticleDragonFlame(level, x, y, z, motionX, motionY, motionZ, dragon, 0, FLAME_GOLD);
                    case GRAY_OBSIDIAN_ASH -> new VariantParticleDragonFlame(level, x, y, z, motionX, motionY, motionZ, dragon, 0, FLAME_OBSIDIAN);
                    case GREEN_EMERALD -> new VariantParticleDragonFlame(level, x, y, z, motionX, motionY, motionZ, dragon, 0, FLAME_EMERALD);
                    case BLUE_DEEPFROST, WHITE_WINTERSHADE -> new VariantParticleDragonFrost(level, x, y, z, motionX, motionY, motionZ, dragon, 0, FROST_VOID_0, FROST_VOID_1);
                    // Variants with no entry here yield null, and the call falls through to the
                    // delegate below.
                    default -> null;
                };
                if (custom != null) {
                    // Returning right after adding the custom particle keeps the delegate from
                    // also spawning its stock particle at the same spot.
                    Minecraft.m_91087_().f_91061_.m_107344_(custom);
                    return;
                }
            }
        }
        if (delegate != null) {
            delegate.spawnDragonParticle(particle, x, y, z, motionX, motionY, motionZ, dragon);
        } else {
            super.spawnDragonParticle(particle, x, y, z, motionX, motionY, motionZ, dragon);
        }
    }

    @Override
    public void setReferencedHive(MyrmexHive hive) {
        if (delegate != null) {
            delegate.setReferencedHive(hive);
        } else {
            super.setReferencedHive(hive);
        }
    }

    @Override
    public void spawnParticle(EnumParticles particle, double x, double y, double z, double motionX, double motionY, double motionZ, float dragonScale) {
        if (delegate != null) {
            delegate.spawnParticle(particle, x, y, z, motionX, motionY, motionZ, dragonScale);
        } else {
            super.spawnParticle(particle, x, y, z, motionX, motionY, motionZ, dragonScale);
        }
    }

    @Override
    public void openBestiaryGui(ItemStack bookStack) {
        if (delegate != null) {
            delegate.openBestiaryGui(bookStack);
        } else {
            super.openBestiaryGui(bookStack);
        }
    }

    @Override
    public void openMyrmexStaffGui(ItemStack staffStack) {
        if (delegate != null) {
            delegate.openMyrmexStaffGui(staffStack);
        } else {
            super.openMyrmexStaffGui(staffStack);
        }
    }

    @Override
    public void openMyrmexAddRoomGui(ItemStack staffStack, BlockPos at, Direction side) {
        if (delegate != null) {
            delegate.openMyrmexAddRoomGui(staffStack, at, side);
        } else {
            super.openMyrmexAddRoomGui(staffStack, at, side);
        }
    }

    @Override
    public Object getFontRenderer() {
        // Query methods follow the same rule as the setters, so a value set through this proxy is
        // read back from the same object.
        return delegate != null ? delegate.getFontRenderer() : super.getFontRenderer();
    }

    @Override
    public int getDragon3rdPersonView() {
        return delegate != null ? delegate.getDragon3rdPersonView() : super.getDragon3rdPersonView();
    }

    @Override
    public void setDragon3rdPersonView(int newView) {
        if (delegate != null) {
            delegate.setDragon3rdPersonView(newView);
        } else {
            super.setDragon3rdPersonView(newView);
        }
    }

    @Override
    public int getPreviousViewType() {
        return delegate != null ? delegate.getPreviousViewType() : super.getPreviousViewType();
    }

    @Override
    public void setPreviousViewType(int newPrev) {
        if (delegate != null) {
            delegate.setPreviousViewType(newPrev);
        } else {
            super.setPreviousViewType(newPrev);
        }
    }

    @Override
    public void updateDragonArmorRender(String dragonArmor) {
        if (delegate != null) {
            delegate.updateDragonArmorRender(dragonArmor);
        } else {
            super.updateDragonArmorRender(dragonArmor);
        }
    }

    @Override
    public boolean shouldSeeBestiaryContents() {
        return delegate != null ? delegate.shouldSeeBestiaryContents() : super.shouldSeeBestiaryContents();
    }

    @Override
    public Entity getReferencedMob() {
        return delegate != null ? delegate.getReferencedMob() : super.getReferencedMob();
    }

    @Override
    public void setReferencedMob(Entity mob) {
        if (delegate != null) {
            delegate.setReferencedMob(mob);
        } else {
            super.setReferencedMob(mob);
        }
    }

    @Override
    public BlockEntity getRefrencedTE() {
        return delegate != null ? delegate.getRefrencedTE() : super.getRefrencedTE();
    }

    @Override
    public void setRefrencedTE(BlockEntity te) {
        if (delegate != null) {
            delegate.setRefrencedTE(te);
        } else {
            super.setRefrencedTE(te);
        }
    }

    @Override
    public Player getClientSidePlayer() {
        return delegate != null ? delegate.getClientSidePlayer() : super.getClientSidePlayer();
    }
}
