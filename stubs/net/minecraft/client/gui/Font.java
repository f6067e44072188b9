// Stand-in for Minecraft 1.20.4 (host, not rebuilt): the GUI font; nothing is drawn.
package net.minecraft.client.gui;

public class Font {
}
