// Stand-in for Ice and Fire's CommonProxy (server-side proxy: particle calls do nothing, view/reference state is kept plainly).
package com.github.alexthe666.iceandfire;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.util.MyrmexHive;
import com.github.alexthe666.iceandfire.enums.EnumParticles;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class CommonProxy {
    private MyrmexHive referencedHive;
    private Entity referencedMob;
    private BlockEntity referencedTE;
    private int dragon3rdPersonView;
    private int previousViewType;
    private String dragonArmorRender;

    public void spawnDragonParticle(EnumParticles particle, double x, double y, double z, double motionX,
                                    double motionY, double motionZ, EntityDragonBase dragon) {
    }

    public void spawnParticle(EnumParticles particle, double x, double y, double z, double motionX,
                              double motionY, double motionZ, float dragonScale) {
    }

    public void setReferencedHive(MyrmexHive hive) {
        this.referencedHive = hive;
    }

    public void openBestiaryGui(ItemStack bookStack) {
    }

    public void openMyrmexStaffGui(ItemStack staffStack) {
    }

    public void openMyrmexAddRoomGui(ItemStack staffStack, BlockPos at, Direction side) {
    }

    public Object getFontRenderer() {
        return null;
    }

    public int getDragon3rdPersonView() {
        return dragon3rdPersonView;
    }

    public void setDragon3rdPersonView(int newView) {
        this.dragon3rdPersonView = newView;
    }

    public int getPreviousViewType() {
        return previousViewType;
    }

    public void setPreviousViewType(int newPrev) {
        this.previousViewType = newPrev;
    }

    public void updateDragonArmorRender(String dragonArmor) {
        this.dragonArmorRender = dragonArmor;
    }

    public boolean shouldSeeBestiaryContents() {
        return true;
    }

    public Entity getReferencedMob() {
        return referencedMob;
    }

    public void setReferencedMob(Entity mob) {
        this.referencedMob = mob;
    }

    public BlockEntity getRefrencedTE() {
        return referencedTE;
    }

    public void setRefrencedTE(BlockEntity te) {
        this.referencedTE = te;
    }

    public Player getClientSidePlayer() {
        return null;
    }
}
