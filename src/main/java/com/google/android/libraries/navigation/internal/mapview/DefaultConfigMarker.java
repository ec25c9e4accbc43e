/*
 * ConfigMarker implementation with no fields or behaviour of its own.
 */
package com.google.android.libraries.navigation.internal.mapview;

import com.google.android.libraries.navigation.internal.events.ConfigMarker;

public class DefaultConfigMarker implements ConfigMarker {
    public DefaultConfigMarker() {
    }
}
