/*
 * Picks how the map camera frames the trip and then tells registered listeners what happened. It
 * first tries the nav controller's route framing, then the line controller's line zoom, and
 * finally the layer zoom. The controllers arrive through setters and may be absent. Each route
 * attempt that cannot run falls back to the layer zoom. With no layer controller at that point,
 * listeners get onCameraUnavailable and onCameraChanged is skipped. moveCamera and forceCamera
 * share dispatchCamera and differ only in the animate flag. Route framing uses the layer
 * controller's camera points followed by extraPoints.
 */
package app.mapnav2;

import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;

import java.util.ArrayList;
import java.util.List;

import navconfig.MapLayerFlags;

import navcontrol.LayerController;
import navcontrol.LineController;
import navcontrol.MapGestureController;
import navigation3.NavController2;

import overlay.FenceOverlay;

import session.MapSession;

public class RouteDispatcher implements MapGestureController {
    private LineController lineController;
    private LayerController layerController;
    private NavController2 navController;
    private List<FenceOverlay> extraPoints;
    /**
     * dispatchCamera reads overviewMapFlags from these flags when the request comes from the
     * overview map and mapFlags otherwise; while this is null, no camera move and no listener call
     * happens.
     */
    private MapLayerFlags naviParams;
    private OrderInfo orderInfo;
    private MapSession mapSession;
    /**
     * Created by the first addListener, which also keeps it free of duplicates and nulls, so it
     * stays null until then and every reader checks for null.
     */
    private List<Listener> listeners;

    public RouteDispatcher(MapLayerFlags naviParams) {
        this.naviParams = naviParams;
    }


    @Override
    public void bindOrder(OrderInfo orderInfo, MapSession mapSession) {
        this.orderInfo = orderInfo;
        this.mapSession = mapSession;
    }

    /**
     * onCameraChanged goes out only after one of the controllers ran; every path that reaches the
     * layer fallback without a layer controller ends early with onCameraUnavailable.
     */
    private void dispatchCamera(boolean fromOverideMap, boolean animate, CameraMode cameraMode) {
        if (naviParams == null) {
            return;
        }
        // Example: with FLAG_ROUTE set only in overviewMapFlags, the route branch runs for
        // overview-map requests, but for main-map requests only in CAR_HEAD_UP mode.
        int mapFlag = fromOverideMap ? naviParams.overviewMapFlags : naviParams.mapFlags;
        // Route-based camera only when the route flag is set or in head-up mode; otherwise the layers decide
        if ((mapFlag & MapLayerFlags.FLAG_ROUTE) == MapLayerFlags.FLAG_ROUTE || cameraMode == CameraMode.CAR_HEAD_UP) {
            if (navController != null && navController.hasNavEngine()) {
                // A false return means the nav controller could not frame the points, so the layer
                // zoom takes over; a true return is final, even if the camera did not move.
                if (!navController.moveCamera(collectRoutePoints(fromOverideMap, false), fromOverideMap, animate, cameraMode)) {
                    if (layerController == null) {
                        if (listeners != null) {
                            for (Listener listener : listeners) {
                                if (listener != null) {
                                    listener.onCameraUnavailable();
                                }
                            }
                        }
                        return;
                    }
                    layerController.zoomToLayers(animate, fromOverideMap);
                }
            } else if (lineController != null) {
                // Reached only when no usable nav engine exists; it gets the same merged points
                // the nav controller would have used.
                lineController.zoomToLine(collectRoutePoints(fromOverideMap, false), animate);
            } else {
                if (layerController == null) {
                    if (listeners != null) {
                        for (Listener listener : listeners) {
                            if (listener != null) {
                                listener.onCameraUnavailable();
                            }
                        }
                    }
                    return;
                }
                layerController.zoomToLayers(animate, fromOverideMap);
            }
        } else {
            if (layerController == null) {
                if (listeners != null) {
                    for (Listener listener : listeners) {
                        if (listener != null) {
                            listener.onCameraUnavailable();
                        }
                    }
                }
                return;
            }
            layerController.zoomToLayers(animate, fromOverideMap);
        }
        if (listeners == null) {
            return;
        }
        for (Listener listener : listeners) {
            if (listener != null) {
                listener.onCameraChanged(animate, fromOverideMap);
            }
        }
    }

    @Override
    public void moveCamera(boolean fromOverideMap, CameraMode cameraMode) {
        dispatchCamera(fromOverideMap, false, cameraMode);
    }

    @Override
    public void forceCamera(boolean fromOverideMap, CameraMode cameraMode) {
        dispatchCamera(fromOverideMap, true, cameraMode);
    }

    /**
     * Builds a new list each call, so changes to it never reach the layer controller's own list;
     * both callers pass justRoute as false.
     */
    private List<FenceOverlay> collectRoutePoints(boolean fromOverviewMap, boolean justRoute) {
        List<FenceOverlay> all = new ArrayList<>();
        if (layerController != null) {
            all.addAll(layerController.getCameraPoints(fromOverviewMap, justRoute));
        }
        if (extraPoints != null) {
            all.addAll(extraPoints);
        }
        return all;
    }

    @Override
    public void removeListener(Listener listener) {
        if (listener == null) {
            return;
        }
        // addListener keeps one entry per listener, so a single remove clears it; null listeners
        // and listeners that were never added are ignored.
        if (listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void addListener(Listener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void navController(NavController2 controller) {
        navController = controller;
    }

    @Override
    public void setLineController(LineController controller) {
        lineController = controller;
    }

    @Override
    public void setLayerController(LayerController controller) {
        layerController = controller;
    }


}
