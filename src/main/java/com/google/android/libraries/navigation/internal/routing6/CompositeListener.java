package com.google.android.libraries.navigation.internal.routing6;

/** A composite listener for both start and ready events. */
public interface CompositeListener extends StartListener, ReadyListener {}
