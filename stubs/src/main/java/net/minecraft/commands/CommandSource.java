// Stand-in for Minecraft's CommandSource (where a command's feedback goes).
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

@FunctionalInterface
public interface CommandSource {
    /** Feedback that goes nowhere. */
    CommandSource f_80164_ = message -> {
    };

    void m_213846_(Component message);
}
