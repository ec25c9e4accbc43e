package com.google.android.libraries.navigation.internal.overlay3;

/** Listener type passed to an {@link InfoWindowDelegate}. */
public interface InfoWindowListener {}
