/*
 * Lifecycle controls for a location source, plus queries for the last known fix and a recent
 * history.
 */
package com.fenrano.navigation.location;

import com.fenrano.navigation.base.location.INaviLocation;

import java.util.List;

public interface ILocationRunner {
    void start();

    void stop();

    void pause();

    void resume();

    INaviLocation getLastKnownLocation();

    List<INaviLocation> getRecentLocations(int count);
}
