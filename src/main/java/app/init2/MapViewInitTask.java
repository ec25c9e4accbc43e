/*
 * Startup job, registered by annotation, that creates the map view held by QuaroVanHolder's
 * singleton.
 */
package app.init2;

import com.didichuxing.driver.sdk.ApplicationHost;

import com.didiglobal.driver.core.init.InitTime;

import app.map.scene.QuaroVanHolder;

import registry.AutoRegistered;

import app.startup3.InitJob;

@AutoRegistered
public class MapViewInitTask extends InitJob {
    @Override
    public String getName() {
        return "MapView";
    }

    @Override
    public InitTime getTime() {
        // Defers the job until the first activity appears instead of running it at application
        // start.
        return InitTime.ON_FIRST_ACTIVITY;
    }

    @Override
    public void init(ApplicationHost applicationHost) {
        QuaroVanHolder.getInstance().createMapView();
    }
}
