package com.google.android.libraries.navigation.internal.mapdelegate;

/** Base implementation of {@link CameraChangeListener}. */
public abstract class BaseCameraListener implements CameraChangeListener {}
