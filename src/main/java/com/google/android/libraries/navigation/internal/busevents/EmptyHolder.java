/*
 * Fieldless final ConfigMarker whose instances carry nothing beyond their type.
 */
package com.google.android.libraries.navigation.internal.busevents;

import com.google.android.libraries.navigation.internal.markers.ConfigMarker;

public final class EmptyHolder implements ConfigMarker {}
