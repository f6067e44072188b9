/*
 * Names the three mining modes; toString prints each one's descriptive text instead of its
 * constant name.
 */
package com.valnenia.automining.SettingMenu.widgets;

public enum Modes {

    simple("Simple mode(no cheats)"),

    normal("Advanced mode"),

    nuke("Nuker (Only Single Player)");

    final String text;

    Modes(String text) {
        this.text = text;
    }
    @Override
    public String toString() {
        return text;
    }
}
