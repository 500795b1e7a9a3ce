// Stand-in for Minecraft's EntityRendererProvider (makes a renderer from the context).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /** The renderer context (the host's dispatchers are not rebuilt). */
    class Context {
        public Context() {
        }
    }
}
