// Stand-in for Mojang's Tesselator: one shared BufferBuilder; end() records the drawn batch.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();

    /** One finished batch: the texture bound at slot 0 and its vertices. */
    public record Batch(ResourceLocation texture, List<BufferBuilder.Vertex> vertices) {
    }

    private final BufferBuilder builder = new BufferBuilder();
    private final List<Batch> batches = new ArrayList<>();

    /** getInstance */
    public static Tesselator m_85913_() {
        return INSTANCE;
    }

    /** getBuilder */
    public BufferBuilder m_85915_() {
        return builder;
    }

    /** end: "draws" the batch (records it). */
    public void m_85914_() {
        batches.add(new Batch(RenderSystem.getShaderTexture(0), builder.end()));
    }

    public List<Batch> getBatches() {
        return batches;
    }
}
