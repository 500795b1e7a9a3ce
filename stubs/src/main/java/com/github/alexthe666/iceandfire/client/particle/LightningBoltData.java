// Stand-in for Ice and Fire's LightningBoltData: a bolt from start to end in segments, with its look.
package com.github.alexthe666.iceandfire.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.Vec3;

import org.joml.Vector4f;

public class LightningBoltData {
    private final BoltRenderInfo renderInfo;
    private final Vec3 start;
    private final Vec3 end;
    private final int segments;
    private float size = 0.1F;
    /**
     * Lifespan and spawn function are stored here with no getter, so nothing in this stub fades a
     * bolt out or delays its appearance.
     */
    private int lifespan = 30;
    private SpawnFunction spawnFunction = SpawnFunction.NO_DELAY;

    public LightningBoltData(BoltRenderInfo info, Vec3 start, Vec3 end, int segments) {
        this.renderInfo = info;
        this.start = start;
        this.end = end;
        this.segments = segments;
    }

    public LightningBoltData size(float size) {
        this.size = size;
        return this;
    }

    public LightningBoltData lifespan(int lifespan) {
        this.lifespan = lifespan;
        return this;
    }

    public LightningBoltData spawn(SpawnFunction spawnFunction) {
        this.spawnFunction = spawnFunction;
        return this;
    }

    public BoltRenderInfo getRenderInfo() {
        return renderInfo;
    }

    public Vec3 getStart() {
        return start;
    }

    public float getSize() {
        return size;
    }

    /** The bolt's points, start to end, evenly spaced along the straight line (no noise). */
    public List<Vec3> points() {
        List<Vec3> pts = new ArrayList<>();
        int n = Math.max(1, segments);
        for (int i = 0; i <= n; i++) {
            double t = (double) i / n;
            pts.add(new Vec3(start.f_82479_ + (end.f_82479_ - start.f_82479_) * t,
                    start.f_82480_ + (end.f_82480_ - start.f_82480_) * t,
                    start.f_82481_ + (end.f_82481_ - start.f_82481_) * t));
        }
        return pts;
    }

    /** How a bolt looks: noise and branching factors, colour (RGBA) and closeness. */
    public static class BoltRenderInfo {
        public static final BoltRenderInfo ELECTRICITY = new BoltRenderInfo(0.1F, 0.1F, 0.0F, 0.0F,
                new Vector4f(0.70F, 0.45F, 0.89F, 0.8F), 0.1F);

        /**
         * These factors and the closeness are stored but never read in this stub. Ice and Fire's
         * bolt generation uses them to offset and branch the segments.
         */
        private final float parallelNoise;
        private final float spreadFactor;
        private final float branchInitiationFactor;
        private final float branchContinuationFactor;
        private final Vector4f color;
        private final float closeness;

        public BoltRenderInfo(float parallelNoise, float spreadFactor, float branchInitiationFactor,
                              float branchContinuationFactor, Vector4f color, float closeness) {
            this.parallelNoise = parallelNoise;
            this.spreadFactor = spreadFactor;
            this.branchInitiationFactor = branchInitiationFactor;
            this.branchContinuationFactor = branchContinuationFactor;
            this.color = color;
            this.closeness = closeness;
        }

        public Vector4f getColor() {
            return color;
        }
    }

    /** When a bolt appears after the previous one (in ticks). */
    @FunctionalInterface
    public interface SpawnFunction {
        SpawnFunction NO_DELAY = () -> 0.0F;

        float getSpawnDelay();
    }
}
