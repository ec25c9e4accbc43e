/*
 * Builds the element-check setups that MapElementsTracker watches during send-off, in two scenes.
 * The light scene is built once in onPostInit and kept in the inherited sceneConfig. trackElements
 * registers it, which happens on nav end when TrackerConfigProvider is enabled or when a subclass
 * calls it. The full scene is rebuilt and registered again on every nav timer tick. onPostInit
 * must run before trackElements registers anything, and clearElements leaves the scene and drops
 * the bundle. MapSdkStatus decides whether car and line are checked as outer or inner elements,
 * and hideStartIcon removes the start-icon check from both scenes.
 */
package com.didichuxing.map.maprouter.sdk.business.sendoff;

import com.didi.map.global.component.driveromega.element.MapElementsTracker;
import com.didi.map.global.component.driveromega.element.model.InnerCheckElement;
import com.didi.map.global.component.driveromega.element.model.OuterCheckElement;
import com.didi.map.global.component.driveromega.element.model.SceneType;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.MapSdkStatus;
import com.didichuxing.map.maprouter.sdk.business.base.BaseBusinessImpl;

import app.check2.CheckElementBundle;
import app.nav.flags.VehicleStatus;

import map.TrackerConfigProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonSendoffBusinessImpl_GL extends BaseBusinessImpl {

    /**
     * Subclasses must set this before onPostInit or onNavTimer runs; when true, neither
     * LightStartIcon nor FullStartIcon is added.
     */
    protected boolean hideStartIcon;

    /**
     * Does nothing until onPostInit has built sceneConfig; a null xData gives an empty order id
     * instead of throwing.
     */
    protected void trackElements() {
        if (sceneConfig != null) {
            MapElementsTracker.INSTANCE.addMonitoredScene(map, sceneType, sceneConfig, xData == null ? "" : xData.getOrderId());
        }
    }

    /**
     * With sceneConfig null, later trackElements calls do nothing until onPostInit builds a new
     * bundle.
     */
    protected void clearElements() {
        MapElementsTracker.INSTANCE.leaveScene(sceneType);
        sceneConfig = null;
    }

    @Override
    protected void onNavOpen() {
        // Leaves the scene that sceneType currently names, which onPostInit sets to SENDOFF_LIGHT.
        MapElementsTracker.INSTANCE.leaveScene(sceneType);
    }

    @Override
    protected void onWalkingStarted() {
        // Leaves the full scene that onNavTimer keeps registering.
        MapElementsTracker.INSTANCE.leaveScene(SceneType.SENDOFF_FULL);
    }

    @Override
    protected void onPostInit() {
        // With no view there is no map skin for the bundle, so sceneConfig stays unset and
        // trackElements does nothing.
        if (quaroVanView == null) {
            return;
        }
        sceneType = SceneType.SENDOFF_LIGHT;
        List<InnerCheckElement> innerCheckElements = new ArrayList<InnerCheckElement>() {
            {
                add(InnerCheckElement.LightEndIcon);
            }
        };
        if (!hideStartIcon) {
            innerCheckElements.add(InnerCheckElement.LightStartIcon);
        }
        List<OuterCheckElement> outerCheckElements = new ArrayList<OuterCheckElement>() {
            {
                add(OuterCheckElement.LightETAEDA);
                add(OuterCheckElement.LightAddressInfo);
                add(OuterCheckElement.LightTurnInfo);
            }
        };
        VehicleStatus vehicleStatus = null;
        // When enabled, car and line become outer checks whose state is read live from mainMapView
        // through VehicleStatus; otherwise they are inner checks and vehicleStatus stays null.
        if (MapSdkStatus.isEnabled()) {
            outerCheckElements.add(OuterCheckElement.LightCar);
            outerCheckElements.add(OuterCheckElement.LightLine);
            vehicleStatus = new VehicleStatus() {
                @Override
                public boolean isEnabled() {
                    // This is evaluated each time the tracker asks, so it follows mainMapView as
                    // it changes; a null view reports false.
                    return mainMapView != null && mainMapView.isHawaiiRouteDisplayed();
                }

                @Override
                public boolean isVehicleDisplayed() {
                    return mainMapView != null && mainMapView.isHawaiiCarDisplayed();
                }
            };
        } else {
            innerCheckElements.add(InnerCheckElement.LightCar);
            innerCheckElements.add(InnerCheckElement.LightLine);
        }

        sceneConfig = new CheckElementBundle(innerCheckElements, outerCheckElements, quaroVanView.getMapSkin(),
                vehicleStatus);
    }

    @Override
    protected void onNavEnd() {
        if (TrackerConfigProvider.isEnabled()) {
            trackElements();
        }
    }

    @Override
    protected void onNavTimer(boolean etaOnly) {
        if (quaroVanView == null) {
            return;
        }
        // In the etaOnly case inner elements and vehicleStatus stay null, so the bundle checks
        // only FullETAEDA.
        List<InnerCheckElement> innerCheckElements = null;
        List<OuterCheckElement> outerCheckElements;

        VehicleStatus vehicleStatus = null;
        if (!etaOnly) {
            innerCheckElements = new ArrayList<InnerCheckElement>() {
                {
                    add(InnerCheckElement.FullEndIcon);
                }
            };
            if (!hideStartIcon) {
                innerCheckElements.add(InnerCheckElement.FullStartIcon);
            }
            outerCheckElements = new ArrayList<OuterCheckElement>() {
                {
                    add(OuterCheckElement.FullCar);
                    add(OuterCheckElement.FullLine);
                    add(OuterCheckElement.FullETAEDA);
                    add(OuterCheckElement.FullGuideEDA);
                    add(OuterCheckElement.FullGuideAddress);
                    add(OuterCheckElement.FullGuideIcon);
                }
            };
            vehicleStatus = new VehicleStatus() {
                @Override
                public boolean isEnabled() {
                    return mainMapView != null && mainMapView.isHawaiiRouteDisplayed();
                }

                @Override
                public boolean isVehicleDisplayed() {
                    return mainMapView != null && mainMapView.isHawaiiCarDisplayed();
                }
            };
        } else {
            outerCheckElements = new ArrayList<OuterCheckElement>() {
                {
                    add(OuterCheckElement.FullETAEDA);
                }
            };
        }

        // Each tick registers SENDOFF_FULL again with a new bundle that uses the nav skin, unlike
        // the map skin used by the light scene.
        CheckElementBundle fullSceneConfig = new CheckElementBundle(innerCheckElements, outerCheckElements,
                getNavSkin(), vehicleStatus);
        MapElementsTracker.INSTANCE.addMonitoredScene(map, SceneType.SENDOFF_FULL, fullSceneConfig, xData == null ? ""
                : xData.getOrderId());
    }

    public CommonSendoffBusinessImpl_GL(IQuaroVanContract$IViewInternal quaroVanView) {
        super(quaroVanView);
    }
}
