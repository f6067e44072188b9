/*
 * Describes a numeric setting shown as a slider: a caption, a minValue..maxValue range, a step
 * size, and getter, setter and label functions over a Config. toPct and toValue convert between
 * stored values and slider fractions, and both snap through clamp. createButton builds a
 * 20-pixel-high SliderButton tied to this option.
 */
package com.valnenia.automining.SettingMenu.widgets;

import com.valnenia.automining.SettingMenu.Config;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class SliderOption extends MiningOption {
    protected final float steps;
    protected final double minValue;
    /**
     * Not final because setMaxValue can change it.
     */
    protected double maxValue;
    private final Function<Config, Double> getter;
    private final BiConsumer<Config, Double> setter;
    private final BiFunction<Config, SliderOption, Component> toString;
    private final Tooltip tooltip;

    public SliderOption(String pCaptionKey, double pMinValue, double pMaxValue, float pSteps, Function<Config, Double> pGetter, BiConsumer<Config, Double> pSetter, BiFunction<Config, SliderOption, Component> pToString, Component tooltip) {
        super(pCaptionKey);
        this.minValue = pMinValue;
        this.maxValue = pMaxValue;
        this.steps = pSteps;
        this.getter = pGetter;
        this.setter = pSetter;
        this.toString = pToString;
        this.tooltip=Tooltip.m_257550_(tooltip);
    }

    public SliderOption(String pCaptionKey, double pMinValue, double pMaxValue, float pSteps, Function<Config, Double> pGetter, BiConsumer<Config, Double> pSetter, BiFunction<Config, SliderOption, Component> pToString) {
        this(pCaptionKey,pMinValue,pMaxValue,pSteps,pGetter,pSetter,pToString,Component.m_237119_());
    }

    @Override
    public AbstractWidget createButton(Config pOptions, int pX, int pY, int pWidth) {
        return new SliderButton(pOptions, pX, pY, pWidth, 20, this,tooltip);
    }

    public double toPct(double pValue) {
        // For the 1.0..5.5 distance option, a value of 3.0 gives (3.0 - 1.0) / 4.5 ≈ 0.444.
        return Mth.m_14008_((this.clamp(pValue) - this.minValue) / (this.maxValue - this.minValue), 0.0D, 1.0D);
    }

    public double toValue(double pSliderValue) {
        // The result passes through clamp, so it is snapped to steps and kept within
        // minValue..maxValue whatever fraction comes in.
        return this.clamp(Mth.m_14139_(Mth.m_14008_(pSliderValue, 0.0D, 1.0D), this.minValue, this.maxValue));
    }

    private double clamp(double value) {
        if (this.steps > 0.0F) {
            // Snaps to the nearest multiple of steps counted from zero, not from minValue. With
            // step 0.5, 2.3 / 0.5 = 4.6 rounds to 5, giving 2.5. A step of zero or below skips
            // snapping.
            value = this.steps * (double) Math.round(value / this.steps);
        }

        return Mth.m_14008_(value, this.minValue, this.maxValue);
    }

    public double getMinValue(){
        return minValue;
    }

    public double getMaxValue(){
        return maxValue;
    }

    public void setMaxValue(float newMaxValue){
        // Later toPct and toValue calls use the new maximum; a SliderButton that already exists
        // keeps the start position it computed.
        maxValue=newMaxValue;
    }

    public void set(Config pOptions, double pValue) {
        this.setter.accept(pOptions, pValue);
    }

    public double get(Config pOptions) {
        return this.getter.apply(pOptions);
    }

    public Component getMessage(Config pOptions) {
        return this.toString.apply(pOptions, this);
    }

    protected Component genericLabel(String label) {
        return this.genericValueLabel(Component.m_237113_(label));
    }

}
