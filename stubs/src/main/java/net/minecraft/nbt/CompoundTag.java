// Stand-in for Minecraft's CompoundTag (keyed NBT map; only the members the mod and host use).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override
    public byte m_7060_() {
        return TAG_COMPOUND;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    @Override
    public String m_7916_() {
        return toString();
    }

    public boolean m_128456_() {
        return tags.isEmpty();
    }

    @Nullable
    public Tag m_128365_(String key, Tag value) {
        return tags.put(key, value);
    }

    @Nullable
    public Tag m_128423_(String key) {
        return tags.get(key);
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    /** Whether the key holds a tag of the given type id (99 = any number). */
    public boolean m_128425_(String key, int type) {
        Tag t = tags.get(key);
        if (t == null) {
            return false;
        }
        return t.m_7060_() == type || (type == TAG_ANY_NUMERIC && t instanceof NumericTag);
    }

    public void m_128344_(String key, byte v) {
        tags.put(key, new NumericTag(TAG_BYTE, v));
    }

    public void m_128379_(String key, boolean v) {
        m_128344_(key, (byte) (v ? 1 : 0));
    }

    public void m_128405_(String key, int v) {
        tags.put(key, new NumericTag(TAG_INT, v));
    }

    public void m_128350_(String key, float v) {
        tags.put(key, new NumericTag(TAG_FLOAT, v));
    }

    public void m_128359_(String key, String v) {
        tags.put(key, StringTag.m_129297_(v));
    }

    /** Stored as the UUID's text form. */
    public void m_128362_(String key, UUID v) {
        // Minecraft stores a UUID as an int array of four ints instead, and its hasUUID accepts
        // only that form, so text stored like this would not count there.
        m_128359_(key, v.toString());
    }

    private NumericTag num(String key) {
        return tags.get(key) instanceof NumericTag n ? n : null;
    }

    public byte m_128445_(String key) {
        NumericTag n = num(key);
        return n == null ? 0 : n.m_7063_();
    }

    public boolean m_128471_(String key) {
        return m_128445_(key) != 0;
    }

    public int m_128451_(String key) {
        NumericTag n = num(key);
        return n == null ? 0 : n.m_7047_();
    }

    public float m_128457_(String key) {
        NumericTag n = num(key);
        return n == null ? 0.0F : n.m_7057_();
    }

    public String m_128461_(String key) {
        return tags.get(key) instanceof StringTag s ? s.m_7916_() : "";
    }

    /** The compound under the key, or a new empty one (not stored) when absent. */
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** The list under the key, or a new empty one when absent. */
    public ListTag m_128437_(String key, int elementType) {
        // The element type is ignored here; Minecraft returns a new empty list when the stored
        // list is not empty and holds another type.
        return tags.get(key) instanceof ListTag l ? l : new ListTag();
    }

    public boolean m_128403_(String key) {
        if (!(tags.get(key) instanceof StringTag s)) {
            return false;
        }
        try {
            UUID.fromString(s.m_7916_());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public UUID m_128342_(String key) {
        return UUID.fromString(m_128461_(key));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        // Keys print in insertion order and unquoted, and numbers print without type suffixes,
        // unlike Minecraft's SNBT text, which sorts keys and writes suffixes such as 1b or 2.5f.
        StringBuilder sb = new StringBuilder("{");
        tags.forEach((k, v) -> {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(k).append(':').append(v);
        });
        return sb.append('}').toString();
    }
}
