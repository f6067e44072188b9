/*
 * Declares the menu's slider settings as shared SliderOption constants. Every getter and setter
 * goes to the global AutoMining.options and ignores the Config passed in. Each label function
 * reads the current value back through the option to choose its text.
 */
package com.valnenia.automining.SettingMenu.widgets;

import com.valnenia.automining.AutoMining;
import com.valnenia.automining.SettingMenu.Config;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class SliderOptions {
    public static final SliderOption MINING_RANGE = new SliderOption("automining.options.range", 0, 8, 0.5F,
            (miningoptions) -> AutoMining.options.getMiningRange(), (miningoptions, value) -> AutoMining.options.setMiningRange(value),
            (miningoptions, option) -> {
        double value = option.get(miningoptions);
        // A stored value of -1 is labelled Speedmining instead of a number.
        if (value == -1) {
            return option.genericLabel("Speedmining");
        } else {
            return option.genericLabel(Double.toString(value));
        }
    });

    public static final SliderOption MINING_DISTANCE = new SliderOption("automining.options.distance", 1.0d, 5.5d, 0.5F,
            (miningoptions) -> AutoMining.options.getMaxDistance(), (miningoptions, value) -> AutoMining.options.setMaxDistance(value),
            (miningoptions, option) -> {
        double value = option.get(miningoptions);
        // Only the top step, 5.5, exceeds 5.0, so the rightmost slider position shows the false
        // label instead of a distance.
        if (5.0d < value) {
            return option.genericValueLabel(Component.m_237115_("automining.false"));
        } else {
            return option.genericLabel(Double.toString(value));
        }
    });
    /**
     * The minimum of -0.5 is one step below zero, so the leftmost position stores a negative
     * value, which the label shows as false.
     */
    public static final SliderOption KEEP_FOOD = new SliderOption("automining.options.food", -0.5D, 9D, 0.5F,
            (miningoptions) -> AutoMining.options.getKeepFood(), (miningoptions, value) -> AutoMining.options.setKeepFood(value),
            (miningoptions, option) -> {
        double value = option.get(miningoptions);
        if (value < 0) {
            return option.genericValueLabel(Component.m_237115_("automining.false"));
        } else {
            return option.genericLabel(Double.toString(value));
        }
    });

    public static final SliderOption MINING_SPEED = new SliderOption("automining.options.speed", 0, 4, 1,
            (miningoptions) -> AutoMining.options.getSpeed(), (miningoptions, value) -> AutoMining.options.setSpeed(value),
            (miningoptions, option) -> {
        // Rounds before matching so that near-integer doubles still select a key; anything outside
        // 0..4 gets the error key.
        int step = (int) Math.round(option.get(miningoptions));
        MutableComponent component;
        switch (step) {
            case 0:
                component = Component.m_237115_("automining.speed0");
                break;
            case 1:
                component = Component.m_237115_("automining.speed1");
                break;
            case 2:
                component = Component.m_237115_("automining.speed2");
                break;
            case 3:
                component = Component.m_237115_("automining.speed3");
                break;
            case 4:
                component = Component.m_237115_("automining.speed4");
                break;
            default:
                component = Component.m_237115_("automining.error");
                break;
        }
        return option.genericValueLabel(component);
    });
    /**
     * The setter rounds to an int before storing, and the getter widens it back to double.
     */
    public static final SliderOption ATTACK_SPEED = new SliderOption("automining.options.attack_speed", 0, 60, 1,
            (miningoptions) -> (double) AutoMining.options.getAttackSpeed(), (miningoptions, value) -> AutoMining.options.setAttackSpeed((int) Math.round(value)),
            (miningoptions, option) -> {
        // Seconds are ticks / 20, so 30 gives "30 ticks = 1.5 sec" and 1 gives "1 tick = 0.05
        // sec"; 0 shows automatic.
        long ticks = Math.round(option.get(miningoptions));
        if (ticks == 0) {
            return option.genericLabel("automatic");
        } else {
            return option.genericLabel(ticks + " tick" + (ticks > 1 ? "s" : "") + " = " + (ticks / 20f) + " sec");
        }
    });
}
