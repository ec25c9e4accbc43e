/*
 * Records map loading under record type 11 in LoadingMonitor. startMapLoad opens entries 1 and 0,
 * and a map-loaded listener ends entry 0 when the map finishes loading. reportStage ends any entry
 * by element type, and stopTracking resets the whole record.
 */
package com.didichuxing.map.quarovan.sdk.tracker;

import com.didi.common.map.CommonMap;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;

import flags.variant.LoadingMonitor;

import map.listener.MapLoadedListener;

public class MapLoadTracker {
    private static final MapLoadTracker instance = new MapLoadTracker();

    private MapLoadTracker() {
    }

    public static MapLoadTracker getInstance() {
        return instance;
    }

    public void startMapLoad(CommonMap map) {
        if (map == null) {
            return;
        }

        LoadingMonitor.getInstance().onRecordStart(11, 1, 1);

        LoadingMonitor.getInstance().onRecordStart(11, 1, 0);

        // With the callback switch on, the listener is added through addMapLoadedListener and
        // stays registered. Otherwise it is a callback that removes itself after ending entry 0.
        if (MapDriverApolloConfig.isMapLoadedCallbackEnabled()) {
            map.addMapLoadedListener(new MapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    LoadingMonitor.getInstance().onRecordEnd(11, 1, 0);
                }
            });
        } else {
            map.addOnMapLoadedCallback(new MapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    LoadingMonitor.getInstance().onRecordEnd(11, 1, 0);
                    map.removeOnMapLoadedCallback(this);
                }
            });

        }
    }

    public void stopTracking() {
        LoadingMonitor.getInstance().reset(11);
    }

    public void reportStage(int elementType) {
        LoadingMonitor.getInstance().onRecordEnd(11, 1, elementType);
    }
}
