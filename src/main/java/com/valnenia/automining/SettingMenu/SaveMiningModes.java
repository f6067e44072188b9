package com.valnenia.automining.SettingMenu;

/**
 * OFF: no saved target. SINGLE: mine the saved target's layer and stop when it is done.
 * CONTINUOUS: keep mining the saved target until toggled off.
 */
public enum SaveMiningModes {
    OFF,
    SINGLE,
    CONTINUOUS;

    private static final SaveMiningModes[] vals = values();

    public SaveMiningModes next() {
        return vals[(this.ordinal() + 1) % vals.length];
    }

    public SaveMiningModes previous() {
        return vals[Math.floorMod(this.ordinal() - 1, vals.length)];
    }
}
