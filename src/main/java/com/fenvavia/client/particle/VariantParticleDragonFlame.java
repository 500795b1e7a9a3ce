/*
 * A dragon flame particle that keeps the parent's behaviour but draws itself with a fixed texture
 * given at construction. The render override runs the parent's inherited check first. It then
 * passes the particle's previous and current position, roll, size, light and colour to
 * VariantParticleHelper, which draws a single textured quad.
 */
package com.fenvavia.client.particle;

import com.github.alexthe666.iceandfire.client.particle.ParticleDragonFlame;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class VariantParticleDragonFlame extends ParticleDragonFlame {

    private final ResourceLocation customTexture;

    public VariantParticleDragonFlame(ClientLevel level, double x, double y, double z, double vX, double vY, double vZ,
                                      EntityDragonBase dragon, int variantIndex, ResourceLocation texture) {
        super(level, x, y, z, vX, vY, vZ, dragon, variantIndex);
        // Kept for the particle's whole life; every render call binds this texture.
        this.customTexture = texture;
    }

    @Override
    public void m_5744_(@NotNull VertexConsumer buffer, Camera camera, float partialTicks) {
        if (f_107224_ > m_107273_()) {
            m_107274_();
        }

        // Drawing goes through the helper's own tesselator rather than the buffer passed in. The
        // light value comes from m_6355_, so a subclass override of that method changes the light
        // used here.
        VariantParticleHelper.renderBillboard(
            this,
            f_107209_, f_107210_, f_107211_,
            f_107212_, f_107213_, f_107214_,
            f_107204_, f_107231_,
            m_5902_(partialTicks), m_6355_(partialTicks),
            f_107227_, f_107228_, f_107229_, f_107230_,
            customTexture,
            camera, partialTicks
        );
    }
}
