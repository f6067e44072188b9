// Stand-in for Blaze3D of Minecraft 1.20.4 (host, not rebuilt): render state switches, which do nothing here.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {
    }

    public static void enableDepthTest() {
    }
}
