/*
 * Base class for the pickup scenes that tells MapElementsTracker which on-map and off-map elements
 * to check. onPostInit builds a light-scene bundle and keeps it in sceneConfig and sceneType
 * (PICKUP_LIGHT). trackElements registers that bundle, and untrackElements leaves the scene and
 * drops it. onNavTimer builds a fresh full-scene bundle (PICKUP_FULL) on each tick. onNavOpen
 * leaves the light scene and onWalkingStarted leaves the full scene, so each scene is monitored
 * only during its phase.
 */
package com.didichuxing.map.maprouter.sdk.business.pickup;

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

public abstract class CommonPickupBusinessImpl_GL extends BaseBusinessImpl {

    @Override
    protected void onNavOpen() {
        // Leaves whatever scene sceneType holds. It is PICKUP_LIGHT only once onPostInit has
        // passed its null-view check; otherwise it is whatever value the base class gave it.
        MapElementsTracker.INSTANCE.leaveScene(sceneType);
    }

    @Override
    protected void onNavEnd() {
        // Registers the light scene again after navigation ends, but only while the tracker config
        // is enabled. trackElements also does nothing if sceneConfig was never built or was
        // cleared by untrackElements.
        if (TrackerConfigProvider.isEnabled()) {
            trackElements();
        }
    }

    @Override
    protected void onWalkingStarted() {
        MapElementsTracker.INSTANCE.leaveScene(SceneType.PICKUP_FULL);
    }


    @Override
    protected void onPostInit() {
        // Without a view, no light bundle is built, so sceneConfig keeps its previous value and
        // later trackElements calls may register nothing.
        if (null == quaroVanView) {
            return;
        }
        sceneType = SceneType.PICKUP_LIGHT;
        // inner element list
        final List<InnerCheckElement> inList = new ArrayList<>();
        inList.add(InnerCheckElement.LightStartIcon);
        // outer element list
        final List<OuterCheckElement> outList =
            new ArrayList<OuterCheckElement>() {
                {
                    add(OuterCheckElement.LightAddressInfo);
                    add(OuterCheckElement.LightETAEDA);
                    add(OuterCheckElement.LightTurnInfo);
                }
            };
        // vehicle check
        VehicleStatus vs = null;
        // With the SDK status enabled, car and line are checked as outer elements and need a
        // VehicleStatus to report their visibility. Otherwise they join the inner list and vs
        // stays null in the bundle.
        if (MapSdkStatus.isEnabled()) {
            outList.add(OuterCheckElement.LightCar);
            outList.add(OuterCheckElement.LightLine);
            vs = new VehicleStatus() {
                @Override
                public boolean isEnabled() {
                    // mainMapView is read on each call, not when the object is built, so a view
                    // set after init is still seen. A null view reports false.
                    if (mainMapView != null) {
                        return mainMapView.isHawaiiRouteDisplayed();
                    } else {
                        return false;
                    }
                }

                @Override
                public boolean isVehicleDisplayed() {
                    if (mainMapView != null) {
                        return mainMapView.isHawaiiCarDisplayed();
                    } else {
                        return false;
                    }
                }
            };
        } else {
            inList.add(InnerCheckElement.LightCar);
            inList.add(InnerCheckElement.LightLine);
        }
        // scene config
        sceneConfig =
            new CheckElementBundle(inList, outList, quaroVanView.getMapSkin(), vs);
    }


    @Override
    protected void onNavTimer(boolean isShowingCard) {
        if (null == quaroVanView) {
            return;
        }
        List<InnerCheckElement> inList = null;
        List<OuterCheckElement> outList;
        VehicleStatus vs = null;
        // While a card is shown, only the ETA/EDA outer element is checked. inList and vs stay
        // null in that case. Without a card, the full set is checked: start icon, car, line and
        // guide elements.
        if (isShowingCard) {
            outList = new ArrayList<OuterCheckElement>() {
                {
                    add(OuterCheckElement.FullETAEDA);
                }
            };
        } else {
            inList = new ArrayList<>();
            inList.add(InnerCheckElement.FullStartIcon);
            outList = new ArrayList<OuterCheckElement>() {
                {
                    add(OuterCheckElement.FullCar);
                    add(OuterCheckElement.FullLine);
                    add(OuterCheckElement.FullETAEDA);
                    add(OuterCheckElement.FullGuideEDA);
                    add(OuterCheckElement.FullGuideAddress);
                    add(OuterCheckElement.FullGuideIcon);
                }
            };
            // Same lazy visibility check as in onPostInit: it reads the route and car display
            // state from mainMapView at each query.
            vs = new VehicleStatus() {
                @Override
                public boolean isEnabled() {
                    if (mainMapView != null) {
                        return mainMapView.isHawaiiRouteDisplayed();
                    } else {
                        return false;
                    }
                }

                @Override
                public boolean isVehicleDisplayed() {
                    if (mainMapView != null) {
                        return mainMapView.isHawaiiCarDisplayed();
                    } else {
                        return false;
                    }
                }
            };
        }
        // Uses getNavSkin() here, whereas the light bundle used the view's map skin.
        CheckElementBundle bundle = new CheckElementBundle(inList, outList, getNavSkin(), vs);
        // A new bundle is registered on every timer tick. A missing order is sent as an empty
        // order id.
        MapElementsTracker.INSTANCE.addMonitoredScene(map, SceneType.PICKUP_FULL, bundle,
                                                      orderInfo == null ? "" : orderInfo.getOrderId());
    }

    protected void trackElements() {
        if (null != sceneConfig) {
            MapElementsTracker.INSTANCE.addMonitoredScene(map, sceneType, sceneConfig,
                                                          orderInfo == null ? "" : orderInfo.getOrderId());
        }
    }

    /**
     * Clearing sceneConfig after leaving means a later trackElements registers nothing until
     * onPostInit builds the bundle again.
     */
    protected void untrackElements() {
        MapElementsTracker.INSTANCE.leaveScene(sceneType);
        sceneConfig = null;
    }


    public CommonPickupBusinessImpl_GL(IQuaroVanContract$IViewInternal view) {
        super(view);
    }
}
