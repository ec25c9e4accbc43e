/*
 * Abstract base implementing MarkerIconDelegate; it adds no members, leaving every method to
 * subclasses.
 */
package com.google.android.libraries.navigation.internal.overlay3;

public abstract class AbstractMarkerIconDelegate implements MarkerIconDelegate {}
