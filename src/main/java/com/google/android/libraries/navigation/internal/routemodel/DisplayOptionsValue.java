/*
 * Immutable DisplayOptions2 holding the pin flag, with value-based equals, hashCode and toString
 * so equal settings compare equal.
 */
package com.google.android.libraries.navigation.internal.routemodel;

final class DisplayOptionsValue extends DisplayOptions2 {
    private final boolean hideDestinationPins;

    DisplayOptionsValue(boolean b) {
        this.hideDestinationPins = b;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            // Equality is against any DisplayOptions2, not just this class, and compares only the
            // pin flag.
            if (other instanceof DisplayOptions2) {
                DisplayOptions2 options = (DisplayOptions2)other;
                if (this.hideDestinationPins == options.isHideDestinationPins()) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final boolean isHideDestinationPins() {
        return this.hideDestinationPins;
    }

    @Override
    public final int hashCode() {
        int flagHash;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so true hashes
        // to 1000003 ^ 1231 = 1001100 and false to 1001110.
        if (this.hideDestinationPins) {
            flagHash = 1231;
        } else {
            flagHash = 1237;
        }

        return 1000003 ^ flagHash;
    }

    /**
     * Produces, for example, "DisplayOptions{hideDestinationPins=true}".
     */
    @Override
    public final String toString() {
        boolean hide = this.hideDestinationPins;
        StringBuilder text = new StringBuilder();
        text.append("DisplayOptions");
        text.append("{hideDestinationPins=");
        text.append(hide);
        text.append("}");
        return text.toString();
    }
}
