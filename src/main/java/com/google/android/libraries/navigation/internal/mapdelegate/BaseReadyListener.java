package com.google.android.libraries.navigation.internal.mapdelegate;

/** Base implementation of {@link ReadyListener}. */
public abstract class BaseReadyListener implements ReadyListener {}
