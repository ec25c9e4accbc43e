/*
 * Google-map worker for NaviPresenter. It turns touches, gestures, clicks and camera moves on a
 * CommonMap into user-interaction signals. It also turns zoom changes into the visibility of
 * cameras, missions, hawk eyes, lights and route names. Accepted location fixes go either to the
 * engine and route progress or straight to the view. bindMap registers four listeners on the
 * stored map and unbindMap removes them from that same map, so the two calls belong together.
 * State shared across callbacks is the last handled zoom and the move count of the current touch.
 */
package com.fenrano.navigation.mvp;

import android.view.MotionEvent;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapView;
import com.didi.common.map.model.CameraPosition2;
import com.didi.common.map.model.LatLng;
import com.didi.hawaii.utils.ActionLogger;
import com.fenrano.navigation.base.ctx.INaviContext;
import com.fenrano.navigation.base.location.INaviLocation;
import map.listener.GestureListener;
import map.listener.LatLngListener;
import map.listener.OnModelSelectedListener;

class GoogleNaviPresenter extends PresenterWorker {
    private final GestureListener gestureListener;
    private CommonMap map;
    private final LatLngListener mapClickListener;
    private final MapView.OnTouchEventListener touchListener;
    private final OnModelSelectedListener zoomListener;
    /**
     * Zoom of the last camera change that passed the change check; it starts at 0, so the first
     * camera event at any real zoom is handled.
     */
    private double lastZoom;
    /**
     * Number of ACTION_MOVE events since the last ACTION_DOWN.
     */
    private int touchMoveCount;

    GoogleNaviPresenter(INaviContext context, NaviPresenter presenter) {
       super(context, presenter);
        this.lastZoom = 0;
        this.touchMoveCount = 0;
        // Any map click counts as user interaction.
        this.mapClickListener = new LatLngListener() {
            @Override
            public void onLatLng(LatLng latLng) {
                GoogleNaviPresenter.this.onUserInteracted();
            }
        };
        this.touchListener = new MapView.OnTouchEventListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                // A down resets the count; each move adds one.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    GoogleNaviPresenter.this.touchMoveCount = 0;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    GoogleNaviPresenter.this.touchMoveCount++;
                }
                // The check runs on every event, so once the third move brings the count to 3,
                // each later event of that touch, including the up, reports interaction and logs
                // again until the next down.
                if (GoogleNaviPresenter.this.touchMoveCount > 2) {
                    GoogleNaviPresenter.this.onUserInteracted();
                    ActionLogger.record("触摸移动底图");
                }
            }
        };
        // Down always signals interaction and records its point, and scroll signals again only
        // after a move of more than 12 units on either axis from that point; for example, a down
        // at (100,100) and a scroll to (105,113) qualify because 13 > 12. Every callback returns
        // false.
        this.gestureListener = new GestureListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onDown(float x, float y) {
                GoogleNaviPresenter.this.onUserInteracted();
                this.downX = x;
                this.downY = y;
                return false;
            }

            @Override
            public boolean onUp(float x, float y) {
                return false;
            }

            @Override
            public boolean onScroll(float e2X, float e2Y) {
                if (Math.abs(e2X - this.downX) > 12.0f || Math.abs(e2Y - this.downY) > 12.0f) {
                    GoogleNaviPresenter.this.onUserInteracted();
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(float x, float y) {
                return false;
            }

            @Override
            public boolean onLongPress(float x, float y) {
                return false;
            }

            @Override
            public boolean onFling(float e2X, float e2Y) {
                return false;
            }

            @Override
            public boolean onSingleTap(float x, float y) {
                return false;
            }

            @Override
            public void onMapStable() {
            }
        };
        this.zoomListener = new OnModelSelectedListener() {
            @Override
            public void onSelected(CameraPosition2 cameraPosition) {
                // The event is skipped while there is no view, no bound map or no current route;
                // lastZoom is left unchanged, so a later event at the same zoom is still handled
                // once these exist.
                if (GoogleNaviPresenter.this.presenter.view == null) {
                    return;
                }
                GoogleNaviPresenter googlePresenter = GoogleNaviPresenter.this;
                if (googlePresenter.map == null) {
                    return;
                }
                if (googlePresenter.presenter.routeProgress.getCurrentRoute() == null) {
                    return;
                }
                double zoom = cameraPosition.zoom;
                // only react when the zoom level has actually changed
                if (googlePresenter.isZoomApprox(googlePresenter.lastZoom, zoom)) {
                    return;
                }
                // Recorded before the visibility updates, so later events within 0.005 of this
                // zoom are ignored.
                googlePresenter.lastZoom = zoom;
                // Zoom 15 is the threshold. Below it, cameras, missions and hawk eyes are hidden;
                // at or above it they are shown only when naviStatus is 1 or 3 and otherwise keep
                // their previous visibility. Lights and route names are refreshed in every case;
                // for example, 14.8 hides everything, and 15.2 with status 1 shows it all.
                boolean isAbove15 = googlePresenter.lastZoom >= 15.0;
                if (!isAbove15) {
                    googlePresenter.presenter.view.setCameraVisible(false);
                    googlePresenter.presenter.view.setMissionVisible(false);
                    googlePresenter.presenter.view.setHawkEyeVisible(false);
                } else if (googlePresenter.naviStatus == 1
                        || googlePresenter.naviStatus == 3) {
                    googlePresenter.presenter.view.setCameraVisible(true);
                    googlePresenter.presenter.view.setMissionVisible(true);
                    googlePresenter.presenter.view.setHawkEyeVisible(true);
                }
                googlePresenter.presenter.view.setLightsVisible(isAbove15);
                googlePresenter.updateRouteNameVisibility();
            }
        };
    }

    @Override
    void bindMap(CommonMap map) {
        // The map is stored even when null, in which case a later unbindMap has nothing to remove;
        // the same four listeners are added here and removed in unbindMap.
        this.map = map;
        if (map != null) {
            map.addOnMapGestureListener(gestureListener);
            map.addOnTouchListener(touchListener);
            map.addOnMapClickListener(mapClickListener);
            map.addOnCameraChangeListener(zoomListener);
        }
    }

    @Override
    public void handleLocation(INaviLocation location) {
        // Fixes rejected by isLocationAccepted are dropped. While a route is active and not
        // finished, a fix goes to the engine first and then to the route progress; otherwise only
        // the view's location moves, and nothing happens when there is no view.
        if (location != null && isLocationAccepted(location)) {
            if(!presenter.routeProgress.isFinished() && presenter.routeProgress.getCurrentRoute() != null){
                presenter.naviEngine.updateLocation(location);
                presenter.routeProgress.updateLocation(location);
            }else{
                if(presenter.view != null){
                    presenter.view.updateLocation(location);
                }
            }
        }
    }

    @Override
    protected void unbindMap() {
        // Removes the listeners from the map stored by bindMap; the field itself is not cleared.
        if (this.map != null) {
            this.map.removeOnMapGestureListener(this.gestureListener);
            this.map.removeOnTouchListener(this.touchListener);
            this.map.removeOnMapClickListener(this.mapClickListener);
            this.map.removeOnCameraChangeListener(this.zoomListener);
        }
    }

    /**
     * Treats zooms within 0.005 as equal; for example, 15.003 after 15.0 is ignored, while 15.01
     * is handled.
     */
    private boolean isZoomApprox(double a, double b) {
        return a == b || Math.abs(a - b) <= 0.005;
    }
}
