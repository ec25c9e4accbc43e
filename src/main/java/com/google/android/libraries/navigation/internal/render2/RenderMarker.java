package com.google.android.libraries.navigation.internal.render2;

/** Marker element of a render hierarchy. */
public interface RenderMarker {}
