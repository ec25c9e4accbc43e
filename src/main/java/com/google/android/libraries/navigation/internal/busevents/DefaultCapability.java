/*
 * Fieldless ConfigMarker; it is not final, so other classes may extend it.
 */
package com.google.android.libraries.navigation.internal.busevents;

import com.google.android.libraries.navigation.internal.markers.ConfigMarker;

public class DefaultCapability implements ConfigMarker {}
