// Stand-in for Ice and Fire's TabulaModelHandlerHelper: the dragon ground models as plain cube tables.
package com.github.alexthe666.iceandfire.client.model.util;

import com.github.alexthe666.citadel.client.model.container.TabulaModelContainer;
import com.github.alexthe666.citadel.client.model.container.TabulaModelContainer.Cube;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TabulaModelHandlerHelper {
    /**
     * Loads a model by its resource path (without extension). Only the three dragon ground models are
     * known here (the host's .tbl files are not shipped); any other path fails like a missing resource.
     */
    public static TabulaModelContainer loadTabulaModel(String path) throws IOException {
        if (path.endsWith("firedragon/firedragon_Ground")) {
            return dragon(0.0F);
        }
        if (path.endsWith("icedragon/icedragon_Ground")) {
            return dragon(0.5F);
        }
        if (path.endsWith("lightningdragon/lightningdragon_Ground")) {
            return dragon(-0.5F);
        }
        throw new IOException("No Tabula model at " + path);
    }

    /** The shared dragon skeleton; {@code headTweak} varies each species' snout length a little. */
    private static TabulaModelContainer dragon(float headTweak) {
        // The cubes come from this fixed table instead of being read from a Tabula model file as
        // in Ice and Fire, so their sizes, pivots and texture offsets need not match the real
        // dragon models.
        List<Cube> c = new ArrayList<>();
        add(c, "BodyUpper", null, 0, 4, 0, 0, 0, 0, -6, -6, -8, 12, 12, 16, 0, 0);
        add(c, "BodyLower", "BodyUpper", 0, 0, 8, 0, 0, 0, -5.5F, -5.5F, 0, 11, 11, 14, 0, 28);
        add(c, "Tail1", "BodyLower", 0, -1, 13, -5, 0, 0, -4, -4, 0, 8, 8, 10, 56, 0);
        add(c, "Tail2", "Tail1", 0, 0, 9, 3, 0, 0, -3.5F, -3.5F, 0, 7, 7, 10, 56, 18);
        add(c, "Tail3", "Tail2", 0, 0, 9, 3, 0, 0, -3, -3, 0, 6, 6, 10, 56, 35);
        add(c, "Tail4", "Tail3", 0, 0, 9, 2, 0, 0, -2.5F, -2.5F, 0, 5, 5, 10, 56, 51);
        add(c, "Tail5", "Tail4", 0, 0, 9, 2, 0, 0, -2, -2, 0, 4, 4, 10, 56, 66);
        add(c, "ThighL", "BodyLower", 5, 1, 8, -10, 0, 0, -2, -2, -3, 4, 10, 6, 90, 0);
        add(c, "LegL", "ThighL", 0, 8, 0, 20, 0, 0, -1.5F, 0, -1.5F, 3, 8, 3, 90, 16);
        add(c, "ThighR", "BodyLower", -5, 1, 8, -10, 0, 0, -2, -2, -3, 4, 10, 6, 110, 0);
        add(c, "LegR", "ThighR", 0, 8, 0, 20, 0, 0, -1.5F, 0, -1.5F, 3, 8, 3, 110, 16);
        add(c, "armL1", "BodyUpper", 5, -4, -4, 0, 0, -10, 0, -1, -1, 12, 2, 2, 130, 0);
        add(c, "armR1", "BodyUpper", -5, -4, -4, 0, 0, 10, -12, -1, -1, 12, 2, 2, 130, 4);
        add(c, "Neck1", "BodyUpper", 0, -2, -7, -15, 0, 0, -3.5F, -3.5F, -8, 7, 7, 8, 0, 53);
        add(c, "Neck2", "Neck1", 0, 0, -7, -10, 0, 0, -3, -3, -8, 6, 6, 8, 0, 68);
        add(c, "Neck3", "Neck2", 0, 0, -7, 10, 0, 0, -2.5F, -2.5F, -7, 5, 5, 7, 0, 82);
        add(c, "Head", "Neck3", 0, 0, -6, 15, 0, 0, -4, -4, -7, 8, 7, 7, 150, 0);
        add(c, "HeadFront", "Head", 0, -1, -7, 0, 0, 0, -2.5F, -2, -8 - headTweak, 5, 4, 8 + headTweak, 150, 14);
        add(c, "Jaw", "Head", 0, 2, -6, 0, 0, 0, -2.5F, 0, -8 - headTweak, 5, 2, 8 + headTweak, 150, 27);
        return new TabulaModelContainer(256, 128, c);
    }

    private static void add(List<Cube> list, String name, String parent, float px, float py, float pz,
                            float rx, float ry, float rz, float ox, float oy, float oz, float dx, float dy, float dz,
                            int u, int v) {
        list.add(new Cube(name, parent, new float[]{px, py, pz}, new float[]{rx, ry, rz},
                new float[]{ox, oy, oz}, new float[]{dx, dy, dz}, u, v));
    }
}
