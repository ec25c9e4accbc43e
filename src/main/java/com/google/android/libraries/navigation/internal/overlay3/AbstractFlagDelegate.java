/*
 * Abstract base implementing FlagDelegate; it adds no members, leaving both methods to subclasses.
 */
package com.google.android.libraries.navigation.internal.overlay3;

public abstract class AbstractFlagDelegate implements FlagDelegate {}
