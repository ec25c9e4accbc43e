/*
 * Concrete builder that records whether the flag has been set and refuses to build until it has.
 */
package com.google.android.libraries.navigation.internal.routemodel;

final class DisplayOptionsBuilderImpl extends DisplayOptionsBuilder {
    private boolean hideDestinationPins;
    /**
     * Bit 0 is set once setHideDestinationPins runs; build requires the value 1.
     */
    private byte initFlags;

    DisplayOptionsBuilderImpl() {
        this.initFlags = 0;
    }

    @Override
    public final DisplayOptionsBuilder setHideDestinationPins(boolean b) {
        this.hideDestinationPins = b;
        this.initFlags = 1;
        return this;
    }

    @Override
    public final DisplayOptions2 build() {
        // With no set call, build throws IllegalStateException with the message "Missing required
        // properties: hideDestinationPins"; DisplayOptions2.builder avoids this by presetting
        // false.
        if (this.initFlags != 1) {
            StringBuilder missing = new StringBuilder();
            if ((this.initFlags & 1) == 0) {
                missing.append(" hideDestinationPins");
            }

            String missingProperties = missing.toString();
            throw new IllegalStateException("Missing required properties:" + missingProperties);
        } else {
            return new DisplayOptionsValue(this.hideDestinationPins);
        }
    }
}
