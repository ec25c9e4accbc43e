/*
 * Fieldless, non-final ConfigMarker that other classes may extend.
 */
package com.google.android.libraries.navigation.internal.results;

import com.google.android.libraries.navigation.internal.markers.ConfigMarker;

public class DefaultItems implements ConfigMarker {}
