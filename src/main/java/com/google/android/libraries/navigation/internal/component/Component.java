package com.google.android.libraries.navigation.internal.component;

/** Marker interface for a component. */
public interface Component {}
