// Stand-in for Minecraft's MutableComponent (literal or translatable text with style and siblings).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/**
 * Equality is identity here; Minecraft's MutableComponent compares contents, style and siblings.
 */
public class MutableComponent implements Component {
    @Nullable
    private final String literal;
    @Nullable
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(@Nullable String literal, @Nullable String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /** The translation key, or null for literal text (stand-in accessor). */
    @Nullable
    public String getKey() {
        return key;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        this.style = style.m_131157_(format);
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    @Override
    public List<Component> m_7360_() {
        return siblings;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder();
        if (literal != null) {
            sb.append(literal);
        } else {
            String pattern = Language.m_128107_().m_6834_(key);
            if (args.length == 0) {
                sb.append(pattern);
            } else {
                Object[] resolved = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    resolved[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
                }
                try {
                    // Java's String.format accepts every Java specifier; Minecraft's translatable
                    // text accepts only %s and %1$s forms.
                    sb.append(String.format(pattern, resolved));
                } catch (RuntimeException e) {
                    sb.append(pattern);
                }
            }
        }
        for (Component c : siblings) {
            sb.append(c.getString());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        // Minecraft's toString gives a debug form such as literal{...} instead of the display
        // text.
        return getString();
    }
}
