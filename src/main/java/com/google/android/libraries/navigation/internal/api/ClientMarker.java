package com.google.android.libraries.navigation.internal.api;

/** Marker interface for API clients. */
public interface ClientMarker {}
