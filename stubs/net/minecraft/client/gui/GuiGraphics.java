// Stand-in for Minecraft 1.20.4 (host, not rebuilt): GUI drawing; each call does nothing, and a host may override it.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public void m_280246_(float red, float green, float blue, float alpha) {
    }

    public void m_292816_(ResourceLocation sprite, int x, int y, int width, int height) {
    }

    public void m_280637_(int x, int y, int width, int height, int color) {
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
    }
}
