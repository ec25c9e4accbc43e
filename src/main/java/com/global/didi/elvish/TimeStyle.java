/*
 * Lists time formats, each holding a fixed int code that getStyle returns: TIME_HH_MM_SS 0,
 * TIME_HH_MM 1, NONE -1.
 */
package com.global.didi.elvish;

public enum TimeStyle {

    /**
     * timeStyle :  hh:mm:ss
     */
    TIME_HH_MM_SS(0),
    /**
     * timeStyle:hh:mm
     */
    TIME_HH_MM(1),
    /**
     * none
     */
    NONE(-1),;

    private final int style;

    TimeStyle(int style) {
        this.style = style;
    }

    public final int getStyle() {
        return style;
    }
}
