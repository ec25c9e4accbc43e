/*
 * Shared base for the waiting-for-passenger scene that controls which map elements a tracker
 * watches. onPostInit builds sceneConfig, trackElements hands it to the shared MapElementsTracker,
 * and untrackElements leaves the scene and drops the config. Subclasses call trackElements after
 * binding and untrackElements when stopping. stop also hides the light card when the revision
 * helper reports revision mode.
 */
package com.didichuxing.map.maprouter.sdk.business.wait;

import com.didi.map.global.component.driveromega.element.MapElementsTracker;
import com.didi.map.global.component.driveromega.element.model.InnerCheckElement;
import com.didi.map.global.component.driveromega.element.model.OuterCheckElement;
import com.didi.map.global.component.driveromega.element.model.SceneType;
import com.didi.map.sdk.sharetrack.util.HawaiiRevisionHelper;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didichuxing.map.maprouter.sdk.business.base.BaseBusinessImpl;
import com.didichuxing.map.quarovan.sdk.Callback2;
import com.didichuxing.map.quarovan.sdk.MapSdkStatus;

import java.util.ArrayList;
import java.util.List;

import app.check2.CheckElementBundle;

import app.nav.flags.VehicleStatus;

public abstract class CommonWaitBusinessImpl_GL extends BaseBusinessImpl{

    public CommonWaitBusinessImpl_GL(IQuaroVanContract$IViewInternal iViewInternal) {
        super(iViewInternal);
    }

    protected void trackElements() {
        // Nothing is registered without a config, so calling this after untrackElements does
        // nothing until onPostInit rebuilds sceneConfig; a missing order gives an empty order id.
        if(sceneConfig != null) {
            MapElementsTracker.INSTANCE.addMonitoredScene(map, sceneType, sceneConfig, orderInfo == null ? "" : orderInfo.getOrderId());
        }
    }

    protected void untrackElements() {
        MapElementsTracker.INSTANCE.leaveScene(sceneType);
        // Dropping the config stops a later trackElements call from registering the scene again.
        sceneConfig = null;
    }

    @Override
    protected void onPostInit() {
        sceneType = SceneType.WAIT;

        List<InnerCheckElement> innerCheckElements = new ArrayList<>();
        innerCheckElements.add(InnerCheckElement.LightStartIcon);

        List<OuterCheckElement> outCheckElements = null;
        VehicleStatus vehicleStatus = null;
        // When the map SDK status is enabled, the light car is checked as an outer element whose
        // visibility is queried from the presenter; otherwise it is an inner element like the
        // start icon.
        if (MapSdkStatus.isEnabled()) {
            outCheckElements = new ArrayList<>();
            outCheckElements.add(OuterCheckElement.LightCar);
            vehicleStatus = new VehicleStatus() {
                @Override
                public boolean isEnabled() {
                    // Reports false while there is no presenter, so the check does not fail before
                    // one is set.
                    if(mainMapView != null) {
                        return mainMapView.isHawaiiRouteDisplayed();
                    }
                    return false;
                }

                @Override
                public boolean isVehicleDisplayed() {
                    if(mainMapView != null) {
                        return mainMapView.isHawaiiCarDisplayed();
                    }
                    return false;
                }
            };
        } else {
            innerCheckElements.add(InnerCheckElement.LightCar);
        }

        // outCheckElements and vehicleStatus stay null on the inner-element path.
        sceneConfig = new CheckElementBundle(innerCheckElements, outCheckElements, null, vehicleStatus);
    }

    @Override
    public void stop(Callback2 callback, IncomingSceneType sceneType) {
        super.stop(callback, sceneType);
        // Runs after super.stop, and any throwable from the card hide is swallowed so stopping
        // still completes.
        try {
            if(HawaiiRevisionHelper.getInstance().isRevision()) {
                if(quaroVanView != null && quaroVanView.getMapSkin() != null && quaroVanView.getMapSkin().getRouteModel() != null) {
                    quaroVanView.getMapSkin().getRouteModel().dispatchLightCardHideWithCallback(null);
                }
            }
        } catch (Throwable throwable) {
        }
    }
}
