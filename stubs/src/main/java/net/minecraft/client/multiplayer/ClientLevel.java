// Stand-in for Minecraft's ClientLevel (a client-side Level; entities and block entities come from Level).
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }
}
