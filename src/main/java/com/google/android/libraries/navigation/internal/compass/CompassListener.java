package com.google.android.libraries.navigation.internal.compass;

/** Listens to changes in the compass mode. */
public interface CompassListener {}
