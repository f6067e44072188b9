// Stand-in for Minecraft 1.20.4 (host, not rebuilt): math helpers.
package net.minecraft.util;

public class Mth {
    public static double m_14139_(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static double m_14008_(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int m_14167_(float value) {
        return (int) Math.ceil(value);
    }

    public static float m_14116_(float value) {
        return (float) Math.sqrt(value);
    }
}
