/*
 * Binds a slider to one SliderOption and Config. The start position comes from the option's
 * current value through toPct, each change is written back through toValue, and the message is
 * refreshed from the option's label function.
 */
package com.valnenia.automining.SettingMenu.widgets;

import com.valnenia.automining.SettingMenu.Config;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

public class SliderButton extends AbstractSliderButton {
    private final SliderOption option;
    private final Config options;

    public SliderButton(Config options, int pX, int pY, int pWidth, int pHeight, SliderOption pOption, Tooltip tooltip) {
        super(pX, pY, pWidth, pHeight, Component.m_237119_(),(float) pOption.toPct(pOption.get(options)));
        this.option = pOption;
        this.options = options;
        this.m_257544_(tooltip);
        // Replaces the placeholder message given to super with the option's label.
        this.m_5695_();
    }

    protected void m_5697_() {
        this.option.set(this.options, this.option.toValue(this.f_93577_));
    }

    protected void m_5695_() {
        this.m_93666_(this.option.getMessage(this.options));
    }

}
