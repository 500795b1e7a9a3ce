/*
 * A dragon frost particle drawn with one of two textures given at construction, chosen once per
 * particle. It renders like VariantParticleDragonFlame, through VariantParticleHelper, but
 * overrides m_6355_ to return a constant. That constant is passed to the helper as the packed
 * light for all four vertices.
 */
package com.fenvavia.client.particle;

import com.github.alexthe666.iceandfire.client.particle.ParticleDragonFrost;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class VariantParticleDragonFrost extends ParticleDragonFrost {

    private final ResourceLocation customTexSmall;
    private final ResourceLocation customTexBig;
    private final boolean useBig;

    public VariantParticleDragonFrost(ClientLevel level, double x, double y, double z, double vX, double vY, double vZ,
                                      EntityDragonBase dragon, int variantIndex,
                                      ResourceLocation texSmall,
                                      ResourceLocation texBig) {
        super(level, x, y, z, vX, vY, vZ, dragon, variantIndex);
        this.customTexSmall = texSmall;
        this.customTexBig = texBig;
        // Drawn once from the inherited field at construction, so each particle keeps the same
        // texture every frame instead of flickering between the two.
        this.useBig = f_107223_.m_188499_();
    }

    @Override
    public int m_6355_(float partialTicks) {
        // Returns 240 whatever the partial tick is, and the render method below passes this value
        // straight through as packedLight.
        return 240;
    }

    @Override
    public void m_5744_(@NotNull VertexConsumer buffer, Camera camera, float partialTicks) {
        if (f_107224_ > m_107273_()) {
            m_107274_();
        }

        // Identical to the flame particle's drawing except that the texture is picked by useBig.
        VariantParticleHelper.renderBillboard(
            this,
            f_107209_, f_107210_, f_107211_,
            f_107212_, f_107213_, f_107214_,
            f_107204_, f_107231_,
            m_5902_(partialTicks), m_6355_(partialTicks),
            f_107227_, f_107228_, f_107229_, f_107230_,
            useBig ? customTexBig : customTexSmall,
            camera, partialTicks
        );
    }
}
