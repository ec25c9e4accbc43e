/*
 * Stand-in for the navigation engine's handle (the engine is not rebuilt), as the navigation view
 * is handed it with a traffic light event and the model asks it where the car matched a route.
 */
package com.fenrano.navigation.engine.core;

import com.fenrano.navigation.jni.swig.MapRoutePoint;

import java.math.BigInteger;

public interface INaviEngine {
    /** Where the latest fix matched the route, or null. */
    MapRoutePoint getMatchPoint(BigInteger routeId);

    /** Where the last fix that matched the route did so, or null. */
    MapRoutePoint getLastMatchedSuccessPoint(BigInteger routeId);
}
