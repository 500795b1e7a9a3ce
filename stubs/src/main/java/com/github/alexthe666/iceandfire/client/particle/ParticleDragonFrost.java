// Stand-in for Ice and Fire's ParticleDragonFrost (a frost billboard in the stock snowflake texture).
package com.github.alexthe666.iceandfire.client.particle;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.resources.ResourceLocation;

public class ParticleDragonFrost extends TextureSheetParticle {
    public static final ResourceLocation TEXTURE = new ResourceLocation("iceandfire", "textures/particles/snowflake_0.png");
    protected final EntityDragonBase dragon;

    public ParticleDragonFrost(ClientLevel level, double x, double y, double z, double xd, double yd, double zd,
                               EntityDragonBase dragon, int startingAge) {
        super(level, x, y, z, xd, yd, zd);
        this.dragon = dragon;
        this.f_107224_ = startingAge;
        this.f_107225_ = 30;
        this.f_107663_ = 0.5F;
    }

    public EntityDragonBase getDragon() {
        return dragon;
    }

    /**
     * Vanilla particle rendering writes into the given buffer. This override ignores that buffer
     * and hands the drawing to ParticleDragonFlame.billboard.
     */
    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTicks) {
        ParticleDragonFlame.billboard(this, TEXTURE, camera, partialTicks, m_5902_(partialTicks), m_6355_(partialTicks));
    }
}
