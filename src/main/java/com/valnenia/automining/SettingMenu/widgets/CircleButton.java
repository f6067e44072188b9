/*
 * Provides a button widget whose press callback learns whether the right or left mouse button
 * fired it. m_6375_ screens each click and hands accepted ones to buttonClick, which subclasses
 * may override; the base version forwards to the OnPress callback. A fluent Builder gathers
 * message, callback, bounds, tooltip and a narration hook, and its build overloads pass the
 * builder to a constructor so subclasses can reuse it. CreateNarration receives the default
 * narration as a supplier and returns the final text.
 */
package com.valnenia.automining.SettingMenu.widgets;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Button that passes the pressing mouse button to OnPress as a right-click flag. m_5691_ (the
 * host's left-click press) is empty, so all press handling goes through buttonClick.
 */
public class CircleButton extends AbstractButton {

    /**
     * Returns true only when the button is active and visible, the mouse button is 0 or 1, and
     * the position lies inside the button. Every other case returns false.
     */
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        if (this.f_93623_ && this.f_93624_) {
            // only left (0) and right (1) mouse buttons are handled
            if (pButton != 0
                    && pButton != 1) {
                return false;
            }
            if (this.m_93680_(pMouseX, pMouseY)) {
                // m_7435_ runs with the Minecraft.m_91087_().m_91106_() value before the callback,
                // so it happens even if the callback throws.
                this.m_7435_(
                        Minecraft.m_91087_().m_91106_());
                // Mouse button 1 becomes true and 0 becomes false; these are the only two values
                // that get this far.
                buttonClick(pButton == 1);
                return true;
            }
        }

        return false;
    }

    public void buttonClick(boolean isRightclick) {
        // Overrides such as ShapeButton.buttonClick skip this call, so their onPress value goes
        // unused on this path.
        onPress.onPress(this,isRightclick);
    }

    public static final int SMALL_WIDTH = 120;
    public static final int DEFAULT_WIDTH = 150;
    public static final int DEFAULT_HEIGHT = 20;
    /**
     * Hands back the supplied default narration unchanged.
     */
    protected static final CreateNarration DEFAULT_NARRATION = Supplier::get;
    protected final OnPress onPress;
    protected final CreateNarration createNarration;
    /**
     * ShapeButton picks one of these via m_295557_, using the f_93623_ flag and the m_198029_
     * result.
     */
    protected static final WidgetSprites SPRITES = new WidgetSprites(new ResourceLocation("widget/button"), new ResourceLocation("widget/button_disabled"), new ResourceLocation("widget/button_highlighted"));

    public static CircleButton.Builder builder(Component pMessage, CircleButton.OnPress pOnPress) {
        return new CircleButton.Builder(pMessage, pOnPress);
    }

    protected CircleButton(int pX, int pY, int pWidth, int pHeight, Component pMessage, CircleButton.OnPress pOnPress, CreateNarration pCreateNarration) {
        super(pX, pY, pWidth, pHeight, pMessage);
        this.onPress = pOnPress;
        this.createNarration = pCreateNarration;
    }

    protected CircleButton(CircleButton.Builder pBuilder) {
        this(pBuilder.x, pBuilder.y, pBuilder.width, pBuilder.height, pBuilder.message, pBuilder.onPress, pBuilder.createNarration);
        // The tooltip is applied after the main constructor and is null when the builder's tooltip
        // was never set.
        this.m_257544_(pBuilder.tooltip);
    }

    public void m_5691_() {
    }

    @Override
    @NotNull
    protected MutableComponent m_5646_() {
        // The lambda defers super.m_5646_(), so a CreateNarration can skip, wrap or replace the
        // default text; DEFAULT_NARRATION just returns it.
        return this.createNarration.createNarrationMessage(() -> super.m_5646_());
    }

    public void m_168797_(NarrationElementOutput pNarrationElementOutput) {
        this.m_168802_(pNarrationElementOutput);
    }

    public interface CreateNarration {
        MutableComponent createNarrationMessage(Supplier<MutableComponent> pSupplier);
    }

    public static class Builder {
        private final Component message;
        private final CircleButton.OnPress onPress;
        private Tooltip tooltip;
        private int x;
        private int y;
        /**
         * The position starts at 0,0.
         */
        private int width = DEFAULT_WIDTH;
        private int height = DEFAULT_HEIGHT;
        /**
         * A builder given only message and callback yields a 150 by 20 button with no tooltip and
         * the default narration.
         */
        private CircleButton.CreateNarration createNarration = CircleButton.DEFAULT_NARRATION;

        public Builder(Component message, CircleButton.OnPress pOnPress) {
            this.message = message;
            this.onPress = pOnPress;
        }

        public CircleButton.Builder pos(int pX, int pY) {
            this.x = pX;
            this.y = pY;
            return this;
        }

        public CircleButton.Builder width(int pWidth) {
            this.width = pWidth;
            return this;
        }

        public CircleButton.Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CircleButton.Builder bounds(int pX, int pY, int pWidth, int pHeight) {
            // Applies pos and then size, overwriting any earlier pos, width or size call.
            return this.pos(pX, pY).size(pWidth, pHeight);
        }

        public CircleButton.Builder tooltip(Tooltip pTooltip) {
            this.tooltip = pTooltip;
            return this;
        }

        public CircleButton.Builder createNarration(CircleButton.CreateNarration pCreateNarration) {
            this.createNarration = pCreateNarration;
            return this;
        }

        public CircleButton build() {
            // Uses the protected CircleButton(Builder) constructor.
            return this.build(CircleButton::new);
        }

        /**
         * Lets a subclass pass its own Builder constructor, such as ShapeButton::new, so the same
         * builder yields that subclass.
         */
        public CircleButton build(Function<Builder, CircleButton> pBuilderFunction){
            return pBuilderFunction.apply(this);
        }
    }

    public interface OnPress {
        /**
         * rightclick is true only for mouse button 1.
         */
        void onPress(CircleButton pButton, boolean rightclick);
    }
}
