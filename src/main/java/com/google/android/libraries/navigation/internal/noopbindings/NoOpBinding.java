/*
 * Final ConfigMarker implementation with no members, usable only as a type tag.
 */
package com.google.android.libraries.navigation.internal.noopbindings;

import com.google.android.libraries.navigation.internal.markers.ConfigMarker;

public final class NoOpBinding implements ConfigMarker {
}
