// Stand-in for Citadel's TabulaModelContainer: texture size and a flat list of named cubes.
package com.github.alexthe666.citadel.client.model.container;

import java.util.List;

public class TabulaModelContainer {
    /** One cube: parent name (null for a root), pivot, rotation in degrees, box offset and size, texture offset. */
    public record Cube(String name, String parent, float[] position, float[] rotation, float[] offset, float[] dimensions,
                       int u, int v) {
    }

    private final int textureWidth;
    private final int textureHeight;
    private final List<Cube> cubes;

    public TabulaModelContainer(int textureWidth, int textureHeight, List<Cube> cubes) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.cubes = List.copyOf(cubes);
    }

    public int getTextureWidth() {
        return textureWidth;
    }

    public int getTextureHeight() {
        return textureHeight;
    }

    /** Cubes in order, parents before children. */
    public List<Cube> getCubes() {
        return cubes;
    }
}
