/*
 * Memberless ConfigMarker type, distinguished only by its class.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.events.ConfigMarker;

public final class CyclingMarker implements ConfigMarker {}
