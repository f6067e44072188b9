// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a text style; only the colour is kept.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color) {
    public static final Style f_131099_ = new Style(null);

    public Style m_131157_(ChatFormatting color) {
        return new Style(color);
    }
}
