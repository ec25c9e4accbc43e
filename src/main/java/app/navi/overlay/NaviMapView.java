/*
 * Draws a navigation session on a CommonMap by forwarding route, location and intersection events
 * to a NaviMapController. It also keeps a traffic-colored route line, camera layers and a
 * road-name banner in step with those events. Requested visibility is recorded in an OverlayState,
 * and night mode can override it. Every show path checks nightMode first, and onChanged restores
 * the recorded values when night mode ends. startNavi must run before stopNavi, because stopNavi
 * destroys the controller and detaches its listener.
 */
package app.navi.overlay;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapBestViewUtil;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.BitmapDescriptorFactory;
import com.didi.common.map.model.EdgePadding;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MarkerOptions2;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.nav.car.driver.IntersectionInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocationClient;
import com.fenrano.navigation.api.core.INaviTrafficUpdater;
import com.fenrano.navigation.api.route.IRouteEx;
import com.fenrano.navigation.base.ctx.INaviContext;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.engine.core.camera.INaviCamera;
import com.fenrano.navigation.engine.event.IntersectionEvent;
import com.fenrano.navigation.engine.event.MatchLocationEvent;
import com.fenrano.navigation.jni.swig.MapRoutePoint;
import com.didi.map.alpha.adapt.MapUtil;
import com.map.sdk.nav.libc.common.DMKEventPoint;

import app.screen.ScreenHelper;
import car.DensityUtils;
import car.MatchedNode;
import navimap.NaviMapController;
import navimap.RouteAnimListener;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import overlay.FenceOverlay;
import app.map.overlay.OverlayState;
import app.map.overlay.RouteInfoBanner;

public class NaviMapView extends EmptyNaviView {
    private final NaviMapController naviMap;
    private final CommonMap map;
    /**
     * Holds the last status given to changeNaviStatus. Only 1 and 2 trigger any display change.
     */
    private int naviStatus = 5;
    /**
     * Set by beginYawReq and cleared by finishYawReq or when new routes arrive.
     */
    private boolean yawRequesting = false;
    private BigInteger routeId;
    /**
     * Geo index of the next intersection from the latest IntersectionEvent. It is -1 while
     * unknown, which happens after a yaw request or a route change.
     */
    private int intersectionIndex = -1;
    private IntersectionInfo intersectionInfo;
    /**
     * Saved by setNavigationLineMargin and passed as the view padding when zooming to the best
     * view. It stays null until a margin is set.
     */
    private EdgePadding navigationMargin = null;
    /**
     * Records what was asked to be visible, independent of night mode, so hidden layers can be
     * shown again when night mode ends.
     */
    private final OverlayState naviSettings;
    private RouteInfoBanner routeNameBubble;
    /**
     * Measured height of the road-name banner. It is added to the bottom margin so the route is
     * framed above the banner.
     */
    private float routeNameHeight = 0;
    private final TrafficLineLayer trafficLine;
    private final INaviContext naviContext;
    private final BitmapDescriptor locatorIcon;
    private final CameraDisplay cameraLayer;
    private final NoOpCameraDisplay lightCameraLayer;
    /**
     * Seeded from ScreenHelper when a context exists, then updated only through onChanged.
     */
    private boolean nightMode = false;

    /**
     * Builds the controller with fixed zoom and camera settings, places the car marker at the last
     * known location if one exists, creates the overlay layers, and starts with the road-name
     * banner hidden.
     */
    public NaviMapView(INaviContext naviContext, CommonMap map) {
        this.naviContext = naviContext;
        this.map = map;
        if (naviContext != null && naviContext.getAndroidContext() != null) {
            nightMode = ScreenHelper.INSTANCE.isEnabled(naviContext.getAndroidContext());
        }
        naviSettings = new OverlayState();
        BitmapDescriptor locatorMarkerBg = BitmapDescriptorFactory.fromAsset(naviContext.getAndroidContext(),
                "locator/hawaii_navi_locator_v3.webp");
        // The asset bitmap is scaled for screen density before it becomes the locator icon, which
        // addCarMarker uses for every car marker.
        locatorIcon = BitmapDescriptorFactory.fromBitmap(MapUtil.adaptFromXhResource(locatorMarkerBg.getBitmap()));

        naviMap = DensityUtils.createNaviMap(map, true);
        naviMap.setAnimationDuration(1000);
        naviMap.setCarHeadMaxMapLevel(18);
        naviMap.setNaviZoomLevel(15.75);
        naviMap.setMinMapLevel(6.0f);
        naviMap.followMyLocation(true);
        naviMap.setCameraMode(CameraMode.CAR_HEAD_UP);
        // mapListener is a field initializer, so it is already assigned before this constructor
        // body runs and is never null here.
        naviMap.setRouteAnimListener(mapListener);
        // With no cached fix there is no car marker yet. The first updateLocation or
        // updateMatchLocation call then creates it.
        DIDILocation lastSaLoc = LocationClient.getInstance(naviContext.getAndroidContext()).getLastKnownLocation();
        if (lastSaLoc != null) {
            LatLng center = new LatLng(lastSaLoc.getLatitude(), lastSaLoc.getLongitude());
            addCarMarker(center, lastSaLoc.getBearing());
        }
        trafficLine = new TrafficLineLayer(map);
        cameraLayer = new CameraDisplay(map);
        lightCameraLayer = new NoOpCameraDisplay(map);
        if (routeNameBubble == null) {
            Drawable maincBg = ContextCompat.getDrawable(naviContext.getAndroidContext(), R.drawable.hawaii_big_route_icon);
            routeNameBubble = new RouteInfoBanner((ViewGroup) map.getMapView(), -1, -1, maincBg, maincBg);
            routeNameHeight = routeNameBubble.measureHeight();
            // The banner starts hidden. The same call also records false in naviSettings, so
            // onChanged will not show it until visibility is requested.
            setCurRouteNameVisible(false);
        }
    }

    /**
     * Creates the car marker only once. Calls made while a marker exists do nothing, and later
     * moves go through the controller's location updates.
     */
    private void addCarMarker(LatLng center, float angle) {

        if (naviMap != null && naviMap.getCarMarker() == null) {
            if (locatorIcon != null && map != null) {
                MarkerOptions2 carMarker = new MarkerOptions2();
                carMarker.flat(true);
                carMarker.icon(locatorIcon);
                carMarker.clickable(false);
                carMarker.zIndex(88);
                carMarker.anchor(0.5f, 0.5f);
                carMarker.visible(true);
                carMarker.position(center);
                carMarker.rotation(angle);
                naviMap.createCarMarker("gMapNaviView", carMarker);
            }
        }
    }

    /**
     * Clears the drawn route while a new route is requested. Resetting the intersection index
     * makes match updates send -1 as the next intersection until a fresh IntersectionEvent
     * arrives.
     */
    @Override
    public void beginYawReq() {
        yawRequesting = true;
        intersectionIndex = -1;


        if (naviMap != null) {
            naviMap.setRoutePoints(null, true);
        }
    }

    /**
     * Status 1 shows cameras, lights and the banner (per the navigation option), locks the camera
     * to the car heading up and zooms to navigation level. Status 2 hides all three, unlocks and
     * turns north up. Other values are only stored.
     */
    @Override
    public void changeNaviStatus(int status) {
        naviStatus = status;
        if (status == 1) {
            setCameraVisible(true);
            setLightsVisible(true);
            setCurRouteNameVisible(naviContext.getNaviOption().isMainRouteBubbleVisible());

            naviMap.followMyLocation(true);
            naviMap.setCameraMode(CameraMode.CAR_HEAD_UP);
            naviMap.zoomToNav();
        } else if (status == 2) {
            setCameraVisible(false);
            setLightsVisible(false);
            setCurRouteNameVisible(false);

            naviMap.followMyLocation(false);
            naviMap.setCameraMode(CameraMode.NORTH_UP);
        }
    }

    /**
     * Hides the overlays, then tears down the traffic line and both camera layers and detaches the
     * banner. Only destroyLine has a matching rebuild here, through updateRoutes or updateTraffic.
     */
    @Override
    public void clearNaviOverlay() {
        setLightsVisible(false);
        setCameraVisible(false);
        setMissionVisible(false);
        setHawkEyeVisible(false);
        if (trafficLine != null) {
            trafficLine.destroyLine();
        }
        if (cameraLayer != null) {
            cameraLayer.clearCamera();
            cameraLayer.onDestroy();
        }
        if (lightCameraLayer != null) {
            lightCameraLayer.clearCamera();
            lightCameraLayer.onDestroy();
        }
        if (routeNameBubble != null) {
            routeNameBubble.detach();
        }
    }

    @Override
    public void followMyLocation(boolean followMyLocation) {
        // Calls the controller only when the value changes, which avoids repeated follow requests.
        if (followMyLocation != naviMap.isFollowMyLocation()) {
            naviMap.followMyLocation(followMyLocation);
        }
    }

    /**
     * Acts only when the dark flag actually changes. Entering dark hides the banner and cameras.
     * Leaving dark restores them from naviSettings rather than forcing them on.
     */
    @Override
    public void onChanged(boolean success, boolean dark) {
        if (nightMode == dark) {
            return;
        }
        nightMode = dark;
        if (routeNameBubble != null) {
            if (dark) {
                routeNameBubble.updateVisibility(false);
            } else {
                routeNameBubble.updateVisibility(naviSettings.isRouteNameVisible());
            }
        }

        if (cameraLayer != null) {
            if (dark) {
                cameraLayer.setVisibleCamera(false);
            } else {
                cameraLayer.setVisibleCamera(naviSettings.isCameraVisible());
            }
        }
        if (lightCameraLayer != null) {
            if (dark) {
                lightCameraLayer.setVisibleCamera(false);
            } else {
                lightCameraLayer.setVisibleCamera(naviSettings.isCameraVisible());
            }
        }
    }

    /**
     * The request is stored before the night-mode check, so onChanged can apply it once night mode
     * ends even though both layers are kept hidden now.
     */
    @Override
    public void setCameraVisible(boolean visible) {
        naviSettings.setCameraVisible(visible);
        if (nightMode) {
            if (cameraLayer != null) {
                cameraLayer.setVisibleCamera(false);
            }
            if (lightCameraLayer != null) {
                lightCameraLayer.setVisibleCamera(false);
            }
            return;
        }
        if (cameraLayer != null) {
            cameraLayer.setVisibleCamera(visible);
        }
        if (lightCameraLayer != null) {
            lightCameraLayer.setVisibleCamera(visible);
        }
    }


    /**
     * As with cameras, the request is saved even when night mode hides the banner.
     */
    @Override
    public void setCurRouteNameVisible(boolean visible) {
        naviSettings.setRouteNameVisible(visible);
        if (routeNameBubble != null) {
            if (nightMode) {
                routeNameBubble.updateVisibility(false);
            } else {
                routeNameBubble.updateVisibility(visible);
            }
        }
    }

    @Override
    public void setLocatorBitmap(Bitmap bitmap, Bitmap bitmap2) {

    }

    /**
     * Example: bottom 100 and a banner height of 40.6 give 140.6, which the int cast truncates to
     * 140. The controller receives 140 as its bottom margin, while the map padding keeps 100.
     */
    @Override
    public void setNavigationLineMargin(int left, int top, int right, int bottom) {
        navigationMargin = new EdgePadding(left, right, top, bottom);
        if (map != null) {
            map.setPadding(left, right, top, bottom);
        }
        if (routeNameBubble != null) {
            routeNameBubble.setBottomOffset(bottom);
            // The height is measured again if it was still zero at construction time, for example
            // before layout.
            if (routeNameHeight == 0) {
                routeNameHeight = routeNameBubble.measureHeight();
            }
        }
        int height = (int) (bottom + routeNameHeight);
        if (naviMap != null) {
            naviMap.onNewMargin(left, right, top, height);
        }
    }

    @Override
    public void setMainRouteVisible(boolean visible) {
    }


    /**
     * Stores the route id so updateRoutes can tell whether a later route is the same one. It then
     * draws the points and enters status 1.
     */
    @Override
    public void startNavi(@NonNull @NotNull IRouteEx routeEx) {
        routeId = routeEx.getRouteId();
        List<LatLng> points = routeEx.getRoutePoints();
        naviMap.setRoutePoints(points, false);
        changeNaviStatus(1);
    }


    /**
     * Clears the overlays before destroying the controller. After this the controller is not
     * rebuilt, so the view cannot be reused.
     */
    @Override
    public void stopNavi() {
        clearNaviOverlay();
        naviMap.destroy();
        naviMap.setRouteAnimListener(null);
    }

    @Override
    public void updateCameras(boolean needRemove, List<INaviCamera> cameras) {
        if (cameraLayer == null) {
            return;
        }
        if (needRemove) {
            cameraLayer.addCamera(cameras);
        } else {
            if (cameras != null) {
                for (INaviCamera camera : cameras) {
                    cameraLayer.removeCamera(camera);
                }
            }
        }
    }


    /**
     * Switches the banner highlight and the camera icon styles. Visibility is left unchanged,
     * since onChanged handles that.
     */
    @Override
    public void updateDayNight(boolean useDarkModel) {
        if (routeNameBubble != null) {
            routeNameBubble.updateHighlight(useDarkModel);
        }
        if (cameraLayer != null) {
            cameraLayer.toggleCameraDayNight(useDarkModel);
        }
        if (lightCameraLayer != null) {
            lightCameraLayer.toggleCameraDayNight(useDarkModel);
        }
    }


    /**
     * An empty road name always hides the banner. A non-empty name updates the text and shows the
     * banner only outside night mode and when it was requested.
     */
    @Override
    public void updateIntersection(IntersectionEvent event) {
        if (event == null) {
            return;
        }
        if (routeNameBubble != null) {
            if (TextUtils.isEmpty(event.getRoadName())) {
                routeNameBubble.updateVisibility(false);
            } else {
                routeNameBubble.setText(event.getRoadName());
                if (nightMode) {
                    routeNameBubble.updateVisibility(false);
                } else {
                    routeNameBubble.updateVisibility(naviSettings.isRouteNameVisible());
                }
            }
        }
        intersectionIndex = event.getIndex();
        // One IntersectionInfo is created lazily and reused for every event, then updated with the
        // index and remaining distance.
        if (intersectionInfo == null) {
            intersectionInfo = new IntersectionInfo();
        }
        intersectionInfo.update(intersectionIndex, event.getLeftDistance());
        if (naviMap != null) {
            naviMap.updateIntersection(intersectionInfo);
        }
    }

    /**
     * Unmatched location: the node carries match index -1, offset 0 and the flag false.
     * updateMatchLocation sends the matched form instead.
     */
    @Override
    public void updateLocation(INaviLocation location) {
        if (location == null) {
            return;
        }
        LatLng point = location.getLatLng().getLatLng();
        addCarMarker(point, location.getAngle());

        MatchedNode matchedPoint = new MatchedNode(point, -1, 0, false);
        naviMap.updateLocation(matchedPoint);
    }

    @Override
    public void updateMatchLocation(BigInteger routeid, MatchLocationEvent matchLocationEvent, int segIndex) {
        if (matchLocationEvent != null && matchLocationEvent.getLocation() != null) {
            LatLng mathPoint = matchLocationEvent.getLocation().getLatLng().getLatLng();
            addCarMarker(mathPoint, matchLocationEvent.getLocation().getAngle());
            MatchedNode matchedPoint = new MatchedNode(mathPoint,
                    matchLocationEvent.getMatchIndex(),
                    (int) matchLocationEvent.getShapeOffset(), true);
            DMKEventPoint nextIntersection = new DMKEventPoint();
            // The next-intersection point carries only the index from the latest
            // IntersectionEvent, or -1 after a reset.
            nextIntersection.geoIndex = intersectionIndex;
            naviMap.updateMatchLocation(matchedPoint, nextIntersection);
        }
    }

    /**
     * Only the first route in the list is drawn. An empty or null list leaves the current route,
     * line and state unchanged.
     */
    @Override
    public void updateRoutes(BigInteger currentRouteId, List<IRouteEx> iRouteExes, Map<BigInteger, MapRoutePoint> mapRoutePoints) {
        if (iRouteExes == null || iRouteExes.isEmpty()) {
            return;
        }

        intersectionIndex = -1;
        yawRequesting = false;
        IRouteEx routeEx = iRouteExes.get(0);

        List<LatLng> points = routeEx.getRoutePoints();

        if (naviMap != null) {
            // Passes true when the new route id equals the one already shown. routeId is then
            // replaced, so the next comparison uses this route.
            naviMap.setRoutePoints(points, routeEx.getRouteId().equals(routeId));
            routeId = routeEx.getRouteId();
        }

        if (trafficLine != null) {
            trafficLine.setRoute(routeEx, naviSettings.isTrafficLineVisible());
        }
    }

    @Override
    public void updateTraffic(INaviTrafficUpdater.ITrafficResponse response) {
        if (trafficLine != null) {
            trafficLine.updateTraffic(response);
        }
    }

    @Override
    public void zoomToLeftRoute(List<LatLng> list, List<FenceOverlay> allElements, int preferEdgeTopPx, boolean shouldTime) {
        // Copies the caller's list before adding to it, so the caller's list is left unchanged.
        // allElements must not be null, because the ArrayList copy constructor rejects null.
        List<FenceOverlay> elementList = new ArrayList<>(allElements);
        if (naviMap.getCarMarker() != null) {
            elementList.add(naviMap.getCarMarker().getMarker());
        }
        if (trafficLine != null && trafficLine.getLineElements() != null) {
            elementList.addAll(trafficLine.getLineElements());
        }

        MapBestViewUtil.zoomToBestView(map, true, elementList, navigationMargin, new EdgePadding(20, 20, 20, 20), null);
    }

    /**
     * Clears only the flag. Route points come back through updateRoutes.
     */
    @Override
    public void finishYawReq(boolean isOnline) {
        yawRequesting = false;
    }

    @Override
    public void updateLocationStatus(boolean available, int status) {
    }

    /**
     * Feeds each new match point and its index to the traffic line so the line follows the car.
     * The other two callbacks are ignored.
     */
    private final RouteAnimListener mapListener = new RouteAnimListener() {
        @Override
        public void onMatchPointUpdate(int index, int curDistance, LatLng matchPoint) {
            if (trafficLine != null) {
                trafficLine.updateCarPosition(index, matchPoint);
            }
        }

        @Override
        public void onPassedPointsUpdate(List<LatLng> passedImgPoints, List<LatLng> unpassedImgPoints) {
        }

        @Override
        public void onRoutePointsUpdate(List<LatLng> points) {
        }
    };
}
