/*
 * Draws one camera-facing textured quad for the variant particles. It puts the particle's position
 * relative to the camera and rotates four unit corners by the camera's quaternion, plus an
 * optional roll. It then scales and offsets the corners and emits them as a single QUADS batch
 * with the given texture, light and colour.
 */
package com.fenvavia.client.particle;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import net.minecraft.client.Camera;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

final class VariantParticleHelper {

    private VariantParticleHelper() {}

    static void renderBillboard(TextureSheetParticle particle,
                                double prevX, double prevY, double prevZ,
                                double x, double y, double z,
                                float oRoll, float roll,
                                float quadSize, int packedLight,
                                float rColor, float gColor, float bColor, float alpha,
                                ResourceLocation texture,
                                Camera camera, float partialTicks) {
        Vec3 cameraPos = camera.m_90583_();

        // Previous and current coordinates are combined with partialTicks, and the camera position
        // is subtracted. The vertices are therefore relative to the camera, which keeps the float
        // conversion from losing precision far from the origin.
        float px = (float) (Mth.m_14139_(partialTicks, prevX, x) - cameraPos.m_7096_());
        float py = (float) (Mth.m_14139_(partialTicks, prevY, y) - cameraPos.m_7098_());
        float pz = (float) (Mth.m_14139_(partialTicks, prevZ, z) - cameraPos.m_7094_());

        Quaternionf quaternion;
        // With no roll, the camera's quaternion is used as is because it is never modified.
        // Otherwise a copy is made, so that the mul below does not change the camera's own
        // rotation.
        if (roll == 0.0F) {
            quaternion = camera.m_253121_();
        } else {
            quaternion = new Quaternionf(camera.m_253121_());
            float angle = Mth.m_14179_(partialTicks, oRoll, roll);
            quaternion.mul(Axis.f_252403_.m_252961_(angle));
        }

        // The corners run around the square in order, which QUADS mode needs so the four vertices
        // form one face rather than a crossed shape.
        Vector3f[] corners = new Vector3f[]{
            new Vector3f(-1.0F, -1.0F, 0.0F),
            new Vector3f(-1.0F, 1.0F, 0.0F),
            new Vector3f(1.0F, 1.0F, 0.0F),
            new Vector3f(1.0F, -1.0F, 0.0F)
        };

        for (int i = 0; i < 4; i++) {
            // JOML's transform rewrites the vector in place and returns it, so the scaling and
            // offset below update the entries of corners that the vertices later read. For
            // example, with no rotation, corner (-1,-1,0) with quadSize 0.2 and px 3 becomes (2.8,
            // py-0.2, pz).
            Vector3f corner = quaternion.transform(corners[i]);
            corner.mul(quadSize);
            corner.add(px, py, pz);
        }

        // Binds the particle's own texture to slot 0 before the batch is started, so the quad is
        // drawn from that file.
        RenderSystem.setShaderTexture(0, texture);
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder builder = tesselator.m_85915_();
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);

        // Each vertex takes one of the four 0/1 pairs in corner order, followed by the shared
        // colour and packed light. The final tesselator call after the fourth vertex submits the
        // batch.
        builder.m_5483_(corners[0].x(), corners[0].y(), corners[0].z())
            .m_7421_(1.0F, 1.0F)
            .m_85950_(rColor, gColor, bColor, alpha)
            .m_85969_(packedLight)
            .m_5752_();
        builder.m_5483_(corners[1].x(), corners[1].y(), corners[1].z())
            .m_7421_(1.0F, 0.0F)
            .m_85950_(rColor, gColor, bColor, alpha)
            .m_85969_(packedLight)
            .m_5752_();
        builder.m_5483_(corners[2].x(), corners[2].y(), corners[2].z())
            .m_7421_(0.0F, 0.0F)
            .m_85950_(rColor, gColor, bColor, alpha)
            .m_85969_(packedLight)
            .m_5752_();
        builder.m_5483_(corners[3].x(), corners[3].y(), corners[3].z())
            .m_7421_(0.0F, 1.0F)
            .m_85950_(rColor, gColor, bColor, alpha)
            .m_85969_(packedLight)
            .m_5752_();

        tesselator.m_85914_();
    }
}
