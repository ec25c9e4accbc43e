/*
 * Builder contract for DisplayOptions2: set the single flag, then build.
 */
package com.google.android.libraries.navigation.internal.routemodel;

public abstract class DisplayOptionsBuilder {
    DisplayOptionsBuilder() {
    }

    public abstract DisplayOptionsBuilder setHideDestinationPins(boolean hideDestinationPins);

    public abstract DisplayOptions2 build();
}
