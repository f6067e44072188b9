/*
 * Lists three progress stages, unset, started and finished, in that order.
 */
package com.valnenia.automining.SettingMenu.widgets;

public enum DestroyState {
    UNSET,
    STARTED,
    FINISHED
}
