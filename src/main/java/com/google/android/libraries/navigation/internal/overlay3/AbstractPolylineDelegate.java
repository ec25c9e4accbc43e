/*
 * Abstract base implementing PolylineDelegate; it adds no members, leaving every method to
 * subclasses.
 */
package com.google.android.libraries.navigation.internal.overlay3;

public abstract class AbstractPolylineDelegate implements PolylineDelegate {}
