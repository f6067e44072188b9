/*
 * Base for settings entries that carry a caption built from a key and create their own widget for
 * a Config at a given position and width. Each label helper pairs that caption with a value under
 * a fixed translation key.
 */
package com.valnenia.automining.SettingMenu.widgets;

import com.valnenia.automining.SettingMenu.Config;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class MiningOption {
    private final Component caption;

    public MiningOption(String pCaptionKey) {
        this.caption = Component.m_237115_(pCaptionKey);
    }

    public abstract AbstractWidget createButton(Config pOptions, int pX, int pY, int pWidth);

    protected Component getCaption() {
        return this.caption;
    }

    protected Component pixelValueLabel(int pPixelValue) {
        return Component.m_237110_("options.pixel_value", this.getCaption(), pPixelValue);
    }

    protected Component percentValueLabel(double pPercentValue) {
        // Multiplies by 100 and truncates, so 0.257 is shown as 25.
        return Component.m_237110_("options.percent_value", this.getCaption(), (int) (pPercentValue * 100.0D));
    }

    protected Component percentAddValueLabel(int pPercentAddValue) {
        return Component.m_237110_("options.percent_add_value", this.getCaption(), pPercentAddValue);
    }

    protected Component genericValueLabel(Component pValue) {
        return Component.m_237110_("options.generic_value", this.getCaption(), pValue);
    }

    protected Component genericValueLabel(int pValue) {
        // Converts the number to literal text so int values reuse the Component overload.
        return this.genericValueLabel(Component.m_237113_(Integer.toString(pValue)));
    }
}
