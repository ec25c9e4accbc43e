/*
 * Stand-in for the navigation engine's swig wrapper MapRoutePoint (a route's points as the engine
 * hands them to the map view, by route id); the native library is not shipped.
 */
package com.fenrano.navigation.jni.swig;

public class MapRoutePoint {
}
