// Stand-in for Ice and Fire's ClientProxy (spawns the stock dragon breath particles on the client).
package com.github.alexthe666.iceandfire.client;

import com.github.alexthe666.iceandfire.CommonProxy;
import com.github.alexthe666.iceandfire.client.particle.ParticleDragonFlame;
import com.github.alexthe666.iceandfire.client.particle.ParticleDragonFrost;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.enums.EnumParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/**
 * spawnParticle is not overridden, so it stays empty on the client too; the real client proxy
 * spawns the named particle.
 */
public class ClientProxy extends CommonProxy {
    public ClientProxy() {
    }

    @Override
    public void spawnDragonParticle(EnumParticles particle, double x, double y, double z, double motionX,
                                    double motionY, double motionZ, EntityDragonBase dragon) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) {
            return;
        }
        if (particle == EnumParticles.DragonFire) {
            Minecraft.m_91087_().f_91061_.m_107344_(new ParticleDragonFlame(level, x, y, z, motionX, motionY, motionZ, dragon, 0));
        } else if (particle == EnumParticles.DragonIce) {
            Minecraft.m_91087_().f_91061_.m_107344_(new ParticleDragonFrost(level, x, y, z, motionX, motionY, motionZ, dragon, 0));
        }
    }

    @Override
    public Player getClientSidePlayer() {
        return Minecraft.m_91087_().f_91074_;
    }
}
