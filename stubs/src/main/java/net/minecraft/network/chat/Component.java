// Stand-in for Minecraft's Component (chat text; only the members the mod and host use).
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    /** The text with translatable keys resolved through the loaded language. */
    String getString();

    Style m_7383_();

    List<Component> m_7360_();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key, new Object[0]);
    }

    static MutableComponent m_237119_() {
        return m_237113_("");
    }
}
