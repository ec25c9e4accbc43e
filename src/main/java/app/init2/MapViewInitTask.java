package app.init2;

import com.didichuxing.driver.sdk.ApplicationHost;

import com.didiglobal.driver.core.init.InitTime;

import app.map.scene.QuaroVanHolder;

import registry.AutoRegistered;

import startup.StartupTask;

/**
 * Deferred until the first activity so the map view is not created during application start.
 */
@AutoRegistered
public class MapViewInitTask extends StartupTask {
    @Override
    public String getName() {
        return "MapView";
    }

    @Override
    public InitTime getInitTime() {
        return InitTime.ON_FIRST_ACTIVITY;
    }

    @Override
    public void onInit(ApplicationHost applicationHost) {
        QuaroVanHolder.getInstance().createMapView();
    }
}
