// Stand-in for Minecraft 1.20.4 (host, not rebuilt): texts shared by many screens.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component f_130655_ = Component.m_237115_("gui.done");
}
