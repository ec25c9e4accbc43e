/*
 * Abstract value holding one flag, whether destination pins are hidden; builder() presets that
 * flag to false.
 */
package com.google.android.libraries.navigation.internal.routemodel;

public abstract class DisplayOptions2 {
    DisplayOptions2() {
    }

    public abstract boolean isHideDestinationPins();

    public static DisplayOptionsBuilder builder() {
        return (new DisplayOptionsBuilderImpl()).setHideDestinationPins(false);
    }
}
