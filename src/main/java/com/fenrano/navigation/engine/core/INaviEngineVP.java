/*
 * Declares an engine contract: set up with init, tear down with destory, supply route points as
 * LatLng, and get a BindNaviLocation for each INaviLocation.
 */
package com.fenrano.navigation.engine.core;

import com.didi.common.map.model.LatLng;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.jni.swig.BindNaviLocation;

import java.util.List;

public interface INaviEngineVP {

    void init();

    void destory();

    void setRoutePoints(List<LatLng> routePoints);

    BindNaviLocation getMatchLocation(INaviLocation location);
}
