/*
 * Declares an empty public final class with no members or behavior.
 */
package com.google.android.libraries.navigation.internal.routedisplay;

public final class RouteOverlayHandle {}
