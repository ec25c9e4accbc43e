/*
 * Fieldless final ConfigMarker; its type alone is the information it carries.
 */
package com.google.android.libraries.navigation.internal.busevents;

import com.google.android.libraries.navigation.internal.markers.ConfigMarker;

public final class NavigationStartEvent implements ConfigMarker {}
