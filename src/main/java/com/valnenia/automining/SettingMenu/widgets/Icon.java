/*
 * Lists shapes as sets of cells on a 3x3 grid and cycles through them in declaration order,
 * wrapping at both ends.
 */
package com.valnenia.automining.SettingMenu.widgets;

public enum Icon {
    Square(0, 1, 2, 3, 4, 5, 6, 7, 8),
    Cross(1, 3, 4, 5, 7),
    Circle(1, 3, 4, 5, 7),
    Vline(3, 4, 5),
    Hline(1, 4, 7);

    private final int[] pos;
    private static final Icon[] vals = values();

    Icon(int... cells) {
        pos = cells;
    }

    public int[] getPos() {
        return pos;
    }

    public Icon next() {
        return vals[(this.ordinal() + 1) % vals.length];
    }

    public Icon previous() {
        // Math.floorMod keeps the index non-negative, so the previous shape of Square is Hline.
        return vals[Math.floorMod(this.ordinal() - 1, vals.length)];
    }

}
