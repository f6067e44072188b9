/*
 * Implements a button that shows and cycles the mining shape setting. A left click steps the icon
 * forward and a right click steps it back, stores it in AutoMining.options, and rebuilds the
 * message from the stored shape. Rendering draws the sprite background, then the message, then the
 * icon's cells as small squares near the right edge.
 */
package com.valnenia.automining.SettingMenu.widgets;

import com.valnenia.automining.AutoMining;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class ShapeButton extends CircleButton {
    public Icon icon;

    public ShapeButton(int pX, int pY, int sizeX, int sizeY, Icon pIcon) {
        // onPress is null here; clicks are handled by the overridden buttonClick instead.
        super(pX, pY, sizeX, sizeY, Component.m_237115_("automining.options.shape").m_7220_(Component.m_237115_("automining." + pIcon)), null, DEFAULT_NARRATION);
        this.icon = pIcon;
    }

    protected ShapeButton(Builder pBuilder) {
        super(pBuilder);
    }

    protected void m_87963_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        pGuiGraphics.m_280246_(1.0F, 1.0F, 1.0F, this.f_93625_);
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        pGuiGraphics.m_292816_(SPRITES.m_295557_(f_93623_, this.m_198029_()), m_252754_(), m_252907_(), m_5711_(), m_93694_());
        pGuiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
        Minecraft minecraft = Minecraft.m_91087_();
        // The alpha is scaled by 255 and shifted into bits 24 to 31 above the RGB colour.
        this.m_280465_(pGuiGraphics, minecraft.f_91062_, this.getFGColor() | Mth.m_14167_(this.f_93625_ * 255.0F) << 24);
        renderShape(pGuiGraphics);
    }

    public int getFGColor() {
        // Returns one of two RGB values with no alpha; callers OR in the alpha bits.
        return f_93623_ ? 16777215 : 10526880;
    }

    public void nextIcon() {
        // Finds the current icon by linear search and then takes the following index, wrapping to
        // 0 past Hline; this is the same order as Icon.next(). A null icon becomes Square.
        if (icon != null) {
            Icon[] iconList = Icon.values();
            int i = 0;
            while (i < iconList.length) {
                Icon selected = iconList[i];
                if (selected == icon) {
                    break;
                }
                i++;
            }
            i++;
            if (i >= iconList.length) {
                i = 0;
            }
            icon = iconList[i];

        } else {
            icon = Icon.Square;
        }
    }

    public Icon getIcon() {
        // Null is replaced with Square, so a button built from a Builder without an icon still
        // renders.
        if (icon == null) icon = Icon.Square;
        return icon;
    }

    // draws the icon as squares on a 3x3 grid, cell index = column * 3 + row
    private void renderShape(GuiGraphics graphics) {
        Icon shape = getIcon();
        for (int index = 0; index < shape.getPos().length; index++) {
            int cell = shape.getPos()[index];
            // Cell 5 gives column 1 and row 2, so the square is drawn at grid offsets 4 and 6.
            int column = cell / 3;
            int row = cell % 3;
            renderSquare(graphics, 2 + 2 * column, 2 + 2 * row);
        }
    }

    private void renderSquare(GuiGraphics graphics, int x, int y) {
        int fgColor = this.getFGColor();
        int color = fgColor | Mth.m_14167_(this.f_93625_ * 255.0F) << 24;
        // With height 20, each square is 4 pixels, columns start 36, 32 and 28 pixels left of the
        // right edge, and rows start 4, 8 and 12 pixels down, so squares tile. Integer division
        // truncates at other heights.
        graphics.m_280637_(m_252754_() + m_5711_() + (x - 20) * f_93619_ / 10, m_252907_() + y * f_93619_ / 10, f_93619_ / 5, f_93619_ / 5, color);
    }

    private int getTextureY() {
        int i = 1;
        if (!this.f_93623_) {
            i = 0;
        } else if (this.m_198029_()) {
            i = 2;
        }
        return 46 + i * 20;
    }

    @Override
    public void buttonClick(boolean isRightclick){
        if(isRightclick){
            icon=icon.previous();
        }else{
            icon=icon.next();
        }
        AutoMining.options.setShape(icon);
        // The label is read back from AutoMining.options.getShape() and not from the local icon,
        // so it shows what the setter stored.
        m_93666_(Component.m_237115_("automining.options.shape").m_7220_(Component.m_237115_("automining." + AutoMining.options.getShape())));
    }
}
