/*
 * Stand-in for the navigation engine's handle (the engine is not rebuilt): the presenter starts
 * and stops a navigation on it, hands it fixes and route choices, and hears its events; the model
 * asks it where the car matched a route. NaviEngineFactory makes the plain one.
 */
package com.fenrano.navigation.engine.core;

import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.base.route.IRoute;
import com.fenrano.navigation.jni.swig.MapRoutePoint;

import com.fenrano.navigation.engine.event.NaviEvent;

import java.math.BigInteger;
import java.util.List;

public interface INaviEngine {
    void setNaviEventListener(INaviEventListener listener);

    void init();

    /** Navigates the route from the location; its routes are reported as a RoutesEvent. */
    void startNavi(IRoute route, INaviLocation location);

    void stopNavi();

    /** A fix, matched on the current route and reported as a MatchLocationEvent. */
    void updateLocation(INaviLocation location);

    IRoute getRouteById(BigInteger routeId);

    /** Makes the route current: 0 when it changed, else -1. */
    int selectRoute(BigInteger routeId, boolean isSimpleDataList);

    /** Where the latest fix matched the route, or null. */
    MapRoutePoint getMatchPoint(BigInteger routeId);

    /** Where the last fix that matched the route did so, or null. */
    MapRoutePoint getLastMatchedSuccessPoint(BigInteger routeId);

    void forcePassedNext();

    void playOpenningVoice(INaviLocation location);

    void playMannalVoice();

    /** The code of the next intersection's turn, 0 when none is known. */
    int getNextIntersectionCode();

    /** Fills the active enlarged views' total and left distances, in metres. */
    void getActiveLargeMapDistances(int[] totalMeter, int[] leftMeter);

    void setVecEnlargeInfo(int totalMeter, int leftMeter);

    void updateAppAction(int status);

    void changeNaviStutas(int naviModel);

    void setNetworkTimeOffset(long seconds);

    void updateTrafficEtas(int count, int[] etas);

    /** The traffic events of the latest traffic answer. */
    void updateTrafficStatus(List<NaviEvent> events);
}
