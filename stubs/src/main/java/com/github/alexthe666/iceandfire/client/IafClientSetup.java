// Stand-in for Ice and Fire's IafClientSetup (the three dragon base models).
package com.github.alexthe666.iceandfire.client;

import com.github.alexthe666.citadel.client.model.TabulaModel;
import com.github.alexthe666.iceandfire.client.model.util.TabulaModelHandlerHelper;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

import java.io.IOException;
import java.io.UncheckedIOException;

public class IafClientSetup {
    public static final TabulaModel<EntityDragonBase> FIRE_DRAGON_BASE_MODEL = load("/assets/iceandfire/models/tabula/firedragon/firedragon_Ground");
    public static final TabulaModel<EntityDragonBase> ICE_DRAGON_BASE_MODEL = load("/assets/iceandfire/models/tabula/icedragon/icedragon_Ground");
    public static final TabulaModel<EntityDragonBase> LIGHTNING_DRAGON_BASE_MODEL = load("/assets/iceandfire/models/tabula/lightningdragon/lightningdragon_Ground");

    private static TabulaModel<EntityDragonBase> load(String path) {
        try {
            return new TabulaModel<>(TabulaModelHandlerHelper.loadTabulaModel(path));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
