/*
 * Abstract base implementing CircleDelegate; it adds no members, leaving every method to
 * subclasses.
 */
package com.google.android.libraries.navigation.internal.overlay3;

public abstract class AbstractCircleDelegate implements CircleDelegate {}
