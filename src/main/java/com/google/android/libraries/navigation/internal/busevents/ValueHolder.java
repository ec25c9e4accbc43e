/*
 * Holds one Stop in a final field; it does not implement ConfigMarker, so it cannot be passed
 * where that type is required.
 */
package com.google.android.libraries.navigation.internal.busevents;

import com.google.android.libraries.navigation.internal.routing4.Stop;

public final class ValueHolder {
    public final Stop value;

    public ValueHolder(Stop value) {
        this.value = value;
    }
}
