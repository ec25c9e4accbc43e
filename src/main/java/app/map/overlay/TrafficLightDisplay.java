/*
 * Shows a countdown bubble for the upcoming traffic light on the navigation map and reports its
 * display to analytics. Engine traffic-light events pass through onEvent to a TrafficLightManager,
 * which calls back onCountdown with state 0 to show, 1 to refresh or 2 to hide the bubble. Each
 * show or refresh copies the light data into fields and converts it with buildLabel into a
 * TextLableOnRoute for the label marker manager. Shows and hides are then tracked with parameters
 * built from those fields. The initial screen state and later onChanged calls decide whether the
 * bubble and light are hidden.
 */
package app.map.overlay;

import androidx.annotation.NonNull;

import com.didi.common.map.model.LatLng;
import com.didi.map.alpha.maps.internal.LableMarkerManager_v3;
import com.didi.map.base.TextLableOnRoute;
import com.didi.map.outer.map.DidiMapExt;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.fenrano.navigation.base.ctx.INaviContext;
import com.fenrano.navigation.base.route.IRoute;
import com.fenrano.navigation.core.overlay.trafficlight.ITrafficNotifyListener;
import com.fenrano.navigation.core.overlay.trafficlight.TrafficLightManager;
import com.fenrano.navigation.engine.core.INaviEngine;
import com.fenrano.navigation.engine.event.TrafficLightEvent;
import com.fenrano.navigation.utils.HWLogWrapper;
import app.screen.EngineCallback;
import app.screen.ScreenHelper;
import session.DriverSession;
import trafficlight.TrafficLightData;

import java.util.HashMap;
import java.util.Map;

public class TrafficLightDisplay implements EngineCallback {

    private static final String TAG = "TrafficLightDisplay";
    /**
     * Divisor that turns milliseconds into whole seconds for the tracked timestamp.
     */
    private static final long UTC_MILLIS_SECOND_RATE = 1000L;
    private boolean isHidden = false;//数字气泡是否隐藏

    private final INaviContext naviContext;

    private final TrafficLightManager trafficLightManager;

    private final LableMarkerManager_v3 lableMarkerManager;
    private IRoute route;

    /**
     * This field and the five below are copied from the last shown or refreshed light, so hide
     * tracking reports that same light.
     */
    private String version;
    private String linkPair;
    private int lightType;
    private int lightColor;
    private int countdown;
    private LatLng lightPosition;

    /**
     * The map's label marker manager is cast to LableMarkerManager_v3, so the map must supply that
     * type. The initial hidden state comes from ScreenHelper but only reaches the map on the next
     * onEvent.
     */
    public TrafficLightDisplay(@NonNull DidiMapExt didiMap, INaviContext naviContext) {
        trafficLightManager = new TrafficLightManager();
        trafficLightManager.setNotifyListener(new ITrafficNotifyListener() {
            @Override
            public void notifyTrafficLightCountdown(int state, TrafficLightData trafficLightData, String msg) {
                onCountdown(state, trafficLightData, msg);
            }
        });
        lableMarkerManager = (LableMarkerManager_v3) didiMap.getLableMarkerManager();
        this.naviContext = naviContext;
        if (naviContext != null) {
            isHidden = ScreenHelper.INSTANCE.isEnabled(naviContext.getAndroidContext());
        }
    }

    /**
     * Stops the manager and removes any traffic-light bubble it drew.
     */
    public void destroy() {
        if (trafficLightManager != null) {
            trafficLightManager.destroy();
        }
        if (lableMarkerManager != null) {
            lableMarkerManager.destroyTrafficLightBubble();
        }
    }

    /**
     * Unknown states are ignored. Show and refresh need data, while hide runs without it and
     * tracks the fields cached from the last light.
     */
    public void onCountdown(int state, TrafficLightData trafficLightData, String msg) {
        if (lableMarkerManager == null) {
            return;
        }
        switch (state) {
            case 0: //ShowEvent
                if (trafficLightData != null) {
                    updateLightInfo(trafficLightData);
                    TextLableOnRoute lableOnRoute = buildLabel(trafficLightData);
                    lableMarkerManager.addTrafficLightBubble(lableOnRoute);
                    // Only the show state is tracked as a display; refreshes update the bubble
                    // without another event.
                    trackCountdown();
                }
                break;
            case 1: //RefreshEvent
                if (trafficLightData != null) {
                    updateLightInfo(trafficLightData);
                    TextLableOnRoute lableOnRoute = buildLabel(trafficLightData);
                    lableMarkerManager.refreshTrafficLightBubble(lableOnRoute);
                }
                break;
            case 2: //HideEvent
                HWLogWrapper.logDebug(TAG, "HideEvent removeTrafficLightBubble");
                lableMarkerManager.removeTrafficLightBubble();
                trackHide(msg);
                break;
        }
    }

    /**
     * Returns an empty label for null data. The countdown is padded to two digits, so 7 becomes
     * "07" and 12 stays "12"; position x holds longitude and y latitude. In the base version,
     * colour code 1 animates the arrow, and other colours animate the light only when the
     * countdown is 3 or less. Otherwise the arrow never animates, and the light animates for
     * colour 1 or a countdown of 3 or less; colour 3 with countdown 5 gives no animation, with
     * countdown 2 the light animates.
     */
    private TextLableOnRoute buildLabel(TrafficLightData trafficLightData) {
        TextLableOnRoute lableOnRoute = new TextLableOnRoute();
        HWLogWrapper.logDebug(TAG, "covertLabel data = " + trafficLightData);
        if (trafficLightData != null) {
            LatLng coord = trafficLightData.getPosition();
            int countdown = trafficLightData.getCountdown();
            int direction = trafficLightData.getDirection();
            String label = String.valueOf(countdown);
            if (countdown < 10) {
                label = "0" + label;
            }
            int lightColor = trafficLightData.getLightColor();
            lableOnRoute.name = "TrafficLightBubble";
            lableOnRoute.position.x = coord.longitude;
            lableOnRoute.position.y = coord.latitude;
            lableOnRoute.type = 7;
            lableOnRoute.lable = label;
            lableOnRoute.light = lightColor;
            lableOnRoute.direction = direction;
            if (trafficLightData.isBaseVersion()) {
                if (lightColor == 1) {
                    lableOnRoute.arrowAnim = true;
                    lableOnRoute.lightAnim = false;
                } else {
                    if (countdown > 3) {
                        lableOnRoute.lightAnim = false;
                        lableOnRoute.arrowAnim = false;
                    } else {
                        lableOnRoute.lightAnim = true;
                        lableOnRoute.arrowAnim = false;
                    }
                }
            } else {
                lableOnRoute.arrowAnim = false;
                if (countdown > 3 && lightColor != 1) {
                    lableOnRoute.lightAnim = false;
                } else {
                    lableOnRoute.lightAnim = true;
                }
            }
            lableOnRoute.baseVersion = trafficLightData.isBaseVersion();
        }
        return lableOnRoute;
    }

    private void updateLightInfo(TrafficLightData trafficLightData) {
        lightPosition = trafficLightData.getPosition();
        countdown = trafficLightData.getCountdown();
        lightColor = trafficLightData.getLightColor();
        lightType = trafficLightData.getLightType();
        version = trafficLightData.getVersion();
        linkPair = trafficLightData.getLinkPair();
    }

    private void trackCountdown() {
        Map<String, Object> params = buildTrackParams();
        params.put("count_time", countdown);
        OmegaSDKAdapter.trackEvent("map_trafficlight_bubble_sw", params);
    }

    /**
     * Route id is -1 when no route or id is set. Navigation type is "fullscreen" only in full
     * navigation mode, else "light". Light coordinates are omitted when no light position was
     * cached. Colour codes 3, 1 and 2 map to red, green and yellow, and anything else to an empty
     * string.
     */
    private Map<String, Object> buildTrackParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("driver_id", DriverSession.getInstance().getDriverId());
        params.put("order_id", DriverSession.getInstance().getOrderId());
        long routeId = -1;
        if (route != null && route.getRouteId() != null) {
            routeId = route.getRouteId();
        }
        params.put("route_id", routeId);
        String navi_type = "light";
        if (naviContext != null && naviContext.getNaviOption() != null && naviContext.getNaviOption().isFullNavMode()) {
            navi_type = "fullscreen";
        }
        params.put("navigation_type", navi_type);
        // Example: 12,345 ms divided by 1000 gives 12, since long division truncates.
        params.put("timestamp", System.currentTimeMillis() / UTC_MILLIS_SECOND_RATE);
        params.put("order_stage", DriverSession.getInstance().getOrderStage());
        if (lightPosition != null) {
            params.put("light_lat", lightPosition.latitude);
            params.put("light_lng", lightPosition.longitude);
        }
        params.put("stringversion", version);
        params.put("trafficlighttype", lightType);
        params.put("linkpair", linkPair);
        String color = "";
        if (3 == lightColor) {
            color = "red";
        } else if (1 == lightColor) {
            color = "green";
        } else if (2 == lightColor) {
            color = "yellow";
        }
        params.put("light_color", color);
        return params;
    }

    private void trackHide(String msg) {
        Map<String, Object> params = buildTrackParams();
        params.put("reason", msg);
        OmegaSDKAdapter.trackEvent("map_trafficlight_bubble_ex", params);
    }

    /**
     * While hidden, bubble and light are switched off before each event is passed to the manager.
     */
    public void onEvent(TrafficLightEvent trafficLightEvent, INaviEngine engine) {
        if (isHidden) {
            setBubbleVisible(false);
            setLightVisible(false);
        }
        if (trafficLightManager != null) {
            trafficLightManager.handleEvent(trafficLightEvent, engine);
        }
    }

    public void setLightVisible(boolean isVisible) {
        if (lableMarkerManager != null) {
            lableMarkerManager.setTrafficLightVisible(isVisible);
        }
    }

    /**
     * Sets a flag on the manager's bubble switch rather than calling a method on it.
     */
    private void setBubbleVisible(boolean isVisible) {
        if (lableMarkerManager != null) {
            lableMarkerManager.getBubbleSwitch().trafficLightVisible = isVisible;
        }
    }

    /**
     * isNaviPage is not used; only a change in the hidden flag acts, setting bubble and light
     * visibility to its opposite.
     */
    @Override
    public void onChanged(boolean isNaviPage, boolean isHidden) {
        if (this.isHidden == isHidden) {
            return;
        }
        this.isHidden = isHidden;
        setBubbleVisible(!isHidden);
        setLightVisible(!isHidden);
    }

    /**
     * The route is read only for the route id in tracking parameters.
     */
    public void updateRoute(IRoute route) {
        this.route = route;
    }
}
