// Stand-in for Ice and Fire's ParticleDragonFlame (a flame billboard in the stock flame texture).
package com.github.alexthe666.iceandfire.client.particle;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class ParticleDragonFlame extends TextureSheetParticle {
    public static final ResourceLocation TEXTURE = new ResourceLocation("iceandfire", "textures/particles/dragon_flame.png");
    protected final EntityDragonBase dragon;

    public ParticleDragonFlame(ClientLevel level, double x, double y, double z, double xd, double yd, double zd,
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

    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTicks) {
        billboard(this, TEXTURE, camera, partialTicks, m_5902_(partialTicks), m_6355_(partialTicks));
    }

    /** One camera-facing quad, drawn as its own batch with the texture bound at slot 0. */
    static void billboard(TextureSheetParticle p, ResourceLocation texture, Camera camera, float partialTicks, float size, int light) {
        // partialTicks goes unused and the position is read as of the last tick, so the quad steps
        // from tick to tick instead of being interpolated as in the real particle.
        Vec3 cam = camera.m_90583_();
        float px = (float) (p.getX() - cam.f_82479_);
        float py = (float) (p.getY() - cam.f_82480_);
        float pz = (float) (p.getZ() - cam.f_82481_);
        Quaternionf q = camera.m_253121_();
        float[][] corners = {{-1, -1}, {-1, 1}, {1, 1}, {1, -1}};
        float[][] uvs = {{1, 1}, {1, 0}, {0, 0}, {0, 1}};
        RenderSystem.setShaderTexture(0, texture);
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder builder = tesselator.m_85915_();
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
        for (int i = 0; i < 4; i++) {
            Vector3f c = q.transform(new Vector3f(corners[i][0], corners[i][1], 0.0F)).mul(size).add(px, py, pz);
            builder.m_5483_(c.x(), c.y(), c.z()).m_7421_(uvs[i][0], uvs[i][1]).m_85950_(1.0F, 1.0F, 1.0F, 1.0F)
                    .m_85969_(light).m_5752_();
        }
        tesselator.m_85914_();
    }
}
