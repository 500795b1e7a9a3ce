// Stand-in for Minecraft's Options (only the render distance).
package net.minecraft.client;

public class Options {
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>(12);

    /** renderDistance (in chunks) */
    public OptionInstance<Integer> m_231984_() {
        return renderDistance;
    }
}
