// Stand-in for Minecraft's client singleton (level, player, options, particle engine).
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** level: null until the host sets one. */
    public ClientLevel f_91073_;
    /** player: null until the host sets one. */
    public Player f_91074_;
    /** options */
    public final Options f_91066_ = new Options();
    /** particleEngine */
    public final ParticleEngine f_91061_ = new ParticleEngine();

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
