// Stand-in for Minecraft's number tags (ByteTag, IntTag, FloatTag, DoubleTag): one NBT number with its type id.
package net.minecraft.nbt;

public final class NumericTag implements Tag {
    private final byte type;
    private final Number value;

    public NumericTag(byte type, Number value) {
        this.type = type;
        this.value = value;
    }

    public int m_7047_() {
        return value.intValue();
    }

    public float m_7057_() {
        return value.floatValue();
    }

    public double m_7061_() {
        return value.doubleValue();
    }

    public byte m_7063_() {
        return value.byteValue();
    }

    @Override
    public byte m_7060_() {
        return type;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        // Plain number text; Minecraft's number tags add a type suffix, as in 1b or 2.5f.
        return value.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumericTag n && n.type == type && n.value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return m_7916_();
    }
}
