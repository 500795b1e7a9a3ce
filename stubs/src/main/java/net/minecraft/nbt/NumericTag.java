// Stand-in for Minecraft's NumericTag (base of the number tags).
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    public abstract Number number();

    public int m_7047_() {
        return number().intValue();
    }

    public long m_7046_() {
        return number().longValue();
    }

    public float m_7057_() {
        return number().floatValue();
    }

    public double m_7061_() {
        return number().doubleValue();
    }

    public byte m_7063_() {
        return number().byteValue();
    }

    @Override
    public String m_7916_() {
        return number().toString();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NumericTag) o).number().equals(number());
    }

    @Override
    public int hashCode() {
        return number().hashCode();
    }

    @Override
    public String toString() {
        return m_7916_();
    }
}
