/*
 * Declares an empty final class that has no members and cannot be subclassed.
 */
package com.google.android.libraries.navigation.internal.widgetcompat;

public final class CompatDefaults {}
