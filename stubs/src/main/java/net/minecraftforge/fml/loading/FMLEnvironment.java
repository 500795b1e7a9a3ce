// Stand-in for Forge's FMLEnvironment (the dist in force; CLIENT for a single-player game).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
