// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a slider with a value from 0 to 1, set by a click from the mouse x.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double f_93577_;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    protected abstract void m_5697_();

    protected abstract void m_5695_();

    /** The handle is 8 wide, so the value runs from x + 4 to x + width - 4. */
    @Override
    protected void onClick(double mouseX, double mouseY) {
        double value = Mth.m_14008_((mouseX - (m_252754_() + 4)) / (m_5711_() - 8), 0.0, 1.0);
        if (value != f_93577_) {
            f_93577_ = value;
            m_5697_();
        }
        m_5695_();
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }
}
