/*
 * Abstract base implementing InfoWindowListener, which declares no methods, so this type adds
 * nothing.
 */
package com.google.android.libraries.navigation.internal.overlay3;

public abstract class AbstractInfoWindowListener implements InfoWindowListener {}
