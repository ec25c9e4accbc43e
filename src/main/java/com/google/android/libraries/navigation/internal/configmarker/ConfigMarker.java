/*
 * Marker interface with no members; implementing it adds no methods.
 */
package com.google.android.libraries.navigation.internal.configmarker;

public interface ConfigMarker {}
