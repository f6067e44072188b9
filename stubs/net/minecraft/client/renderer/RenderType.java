// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a kind of geometry; only lines are used.
package net.minecraft.client.renderer;

public record RenderType(String name) {
    private static final RenderType LINES = new RenderType("lines");

    public static RenderType m_110504_() {
        return LINES;
    }
}
