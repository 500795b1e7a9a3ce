// Stand-in for Minecraft's ListTag (an NBT list; only the members the host uses).
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte m_7060_() {
        return TAG_LIST;
    }

    @Override
    public Tag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : this) {
            copy.add(t.m_6426_());
        }
        return copy;
    }

    @Override
    public String m_7916_() {
        return toString();
    }

    public double m_128772_(int i) {
        return i >= 0 && i < size() && get(i) instanceof NumericTag n ? n.m_7061_() : 0.0;
    }
}
