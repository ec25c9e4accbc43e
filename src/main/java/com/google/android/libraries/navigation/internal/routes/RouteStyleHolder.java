/*
 * Empty final class with no fields, methods or declared constructor.
 */
package com.google.android.libraries.navigation.internal.routes;

public final class RouteStyleHolder {}
