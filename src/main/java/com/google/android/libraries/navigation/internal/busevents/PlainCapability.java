/*
 * Fieldless final ConfigMarker; instances carry no data beyond their type.
 */
package com.google.android.libraries.navigation.internal.busevents;

import com.google.android.libraries.navigation.internal.markers.ConfigMarker;

public final class PlainCapability implements ConfigMarker {}
