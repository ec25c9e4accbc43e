/*
 * Declares an empty public final class with no fields or methods.
 */
package com.google.android.libraries.navigation.internal.location4;

public final class LocationStatusHolder {}
