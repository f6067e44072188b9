// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a widget's sprites by state.
package net.minecraft.client.gui.components;

import net.minecraft.resources.ResourceLocation;

public record WidgetSprites(ResourceLocation enabled, ResourceLocation disabled, ResourceLocation enabledFocused) {
    public ResourceLocation m_295557_(boolean isEnabled, boolean isFocused) {
        return !isEnabled ? disabled : isFocused ? enabledFocused : enabled;
    }
}
