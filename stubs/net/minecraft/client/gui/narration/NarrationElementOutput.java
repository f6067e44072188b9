// Stand-in for Minecraft 1.20.4 (host, not rebuilt): where narration text goes; nothing is narrated.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
}
