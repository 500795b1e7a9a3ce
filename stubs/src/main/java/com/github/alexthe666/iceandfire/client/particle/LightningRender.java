// Stand-in for Ice and Fire's LightningRender: keeps the latest bolt per owner and writes it as quads.
package com.github.alexthe666.iceandfire.client.particle;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public class LightningRender {
    private final Map<Object, LightningBoltData> bolts = new HashMap<>();

    /** Keeps {@code data} as the current bolt of {@code owner} (null is a valid owner). */
    public void update(Object owner, LightningBoltData data, float partialTicks) {
        bolts.put(owner, data);
    }

    /** Writes each bolt as one vertical quad per segment, in the bolt's colour, into the lightning buffer. */
    public void render(float partialTicks, PoseStack poseStack, MultiBufferSource buffer) {
        VertexConsumer vc = buffer.m_6299_(RenderType.m_110502_());
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        for (LightningBoltData bolt : bolts.values()) {
            Vector4f c = bolt.getRenderInfo().getColor();
            float h = bolt.getSize() / 2.0F;
            List<Vec3> pts = bolt.points();
            for (int i = 0; i + 1 < pts.size(); i++) {
                Vec3 a = pts.get(i);
                Vec3 b = pts.get(i + 1);
                vertex(vc, pose, a, -h, c);
                vertex(vc, pose, a, h, c);
                vertex(vc, pose, b, h, c);
                vertex(vc, pose, b, -h, c);
            }
        }
    }

    private static void vertex(VertexConsumer vc, Matrix4f pose, Vec3 p, float dy, Vector4f c) {
        vc.m_252986_(pose, (float) p.f_82479_, (float) p.f_82480_ + dy, (float) p.f_82481_)
                .m_85950_(c.x(), c.y(), c.z(), c.w()).m_5752_();
    }
}
