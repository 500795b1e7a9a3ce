// Stand-in for Mojang's BufferBuilder: records the vertices written to it (nothing is uploaded).
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    /** One recorded vertex. */
    public static final class Vertex {
        public double x, y, z;
        public float r = 1, g = 1, b = 1, a = 1, u, v, nx, ny, nz;
        public int overlay, light;
    }

    private final List<Vertex> vertices = new ArrayList<>();
    private Vertex current;
    private boolean building;
    private VertexFormat.Mode mode;
    private VertexFormat format;

    /** begin */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        // Unlike Minecraft's BufferBuilder, which throws IllegalStateException when begin is
        // called while already building, this stub restarts and drops the vertices recorded so
        // far; the mode and format are stored but never used to group vertices.
        this.building = true;
        this.mode = mode;
        this.format = format;
        this.vertices.clear();
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        current = new Vertex();
        current.x = x;
        current.y = y;
        current.z = z;
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float r, float g, float b, float a) {
        current.r = r;
        current.g = g;
        current.b = b;
        current.a = a;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        current.u = u;
        current.v = v;
        return this;
    }

    @Override
    public VertexConsumer m_86008_(int overlay) {
        current.overlay = overlay;
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int light) {
        current.light = light;
        return this;
    }

    @Override
    public VertexConsumer m_5601_(float x, float y, float z) {
        current.nx = x;
        current.ny = y;
        current.nz = z;
        return this;
    }

    @Override
    public void m_5752_() {
        vertices.add(current);
        current = null;
    }

    public List<Vertex> getVertices() {
        return vertices;
    }

    public int getVertexCount() {
        return vertices.size();
    }

    /** Ends the batch and hands back what was built. */
    List<Vertex> end() {
        building = false;
        List<Vertex> out = new ArrayList<>(vertices);
        vertices.clear();
        return out;
    }
}
