package com.google.android.libraries.navigation.internal.marker4;

/**
 * Marker interface.
 */
public interface Tag2 {
}
