package com.google.android.libraries.navigation.internal.resources2;

/** Marker interface for resource values. */
public interface ResourceMarker {}
