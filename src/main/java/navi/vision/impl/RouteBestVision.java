/*
 * Implements IBestVision like FollowBestVision, but the follow camera takes its zoom and tilt from
 * the NaviOverlay, based on the latest match event, and zoom requests are remembered for replay.
 * Location updates go to the overlay only when status is 1, following is on and no follow
 * animation is running; otherwise they go to the CameraController. setMargin keeps a separate
 * inset used as the camera's right padding. When the bottom margin changes, setMargin re-runs the
 * follow camera in status 1 or repeats the last zoom in status 2, so the status must already be
 * set for these branches to apply.
 */
package navi.vision.impl;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.hawaii.utils.DisplayUtils;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.map.b_2;
import com.didi.map.outer.map.c_2;
import com.didi.map.outer.model.CameraPosition;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.k_2;
import com.didi.map.outer.model.l_2;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.core.overlay.vision.IBestVision;
import com.fenrano.navigation.engine.event.IntersectionEvent;
import com.fenrano.navigation.engine.event.MatchLocationEvent;
import com.fenrano.navigation.jni.swig.BindNaviLocation;
import com.fenrano.navigation.utils.e_2;

import java.math.BigInteger;
import java.util.List;

public class RouteBestVision implements IBestVision {
    @NonNull
    private final DidiMapExt map;
    @NonNull
    private final l_2 mapController;
    @NonNull
    private final CameraController cameraController;
    @NonNull
    private final NaviOverlay overlay;
    private final int paddingPx;
    private boolean following;
    private int naviStatus;
    private boolean cameraFollowable;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private int screenHeightPx;
    /**
     * Passed to CameraController.setPadding as its right value. In status 2 it tracks the padded
     * right margin; otherwise it is set once, to half of it.
     */
    private int routeBottomInset;
    private final float horizontalRatio;
    private final float verticalRatio;
    private float roadNameHeight;
    private final int baseOffset;
    /**
     * Stays -1 until a zoom request is accepted, then holds 0 for zoomToLeftRoute or 1 for
     * zoomToPassIndex; setMargin uses it to pick which zoom to repeat.
     */
    private int zoomMode;
    /**
     * Fed to the overlay's zoom and tilt calculation; cleared when a plain INaviLocation update
     * arrives.
     */
    private MatchLocationEvent lastMatchEvent;
    /**
     * These three hold the arguments of the last accepted zoom request, kept so setMargin can
     * repeat it.
     */
    private List<LatLng> routePoints;
    private List<k_2> routeMarkers;
    private Rect routeRect;

    public RouteBestVision(@NonNull DidiMapExt map) {
        this.following = false;
        this.marginLeft = 15;
        this.marginTop = 15;
        this.marginRight = 15;
        this.marginBottom = 15;
        this.routeBottomInset = 0;
        this.horizontalRatio = 0.5F;
        this.verticalRatio = 0.73F;
        this.baseOffset = 28;
        this.zoomMode = -1;
        this.cameraFollowable = true;
        this.map = map;
        this.mapController = map.H();
        this.cameraController = new CameraController(map);
        this.overlay = new NaviOverlay(map);
        this.initScreenHeight(map.getMapView().getContext());
        this.paddingPx = DisplayUtils.dip2px(map.getMapView().getContext(), 10.0F);
    }

    /**
     * Runs the fixed bases 0.5 and 0.73 through the margin-aware ratio helpers, then asks the
     * overlay for zoom and tilt from lastMatchEvent and those ratios. It animates for 1000 ms to
     * mapController.b() with a bearing of 360 minus mapController.a().
     */
    private void followRouteCamera() {
        float horizontalRatio = this.computeHorizontalRatio(0.5F);
        float verticalRatio = this.computeVerticalRatio(0.73F);
        float zoomLevel = this.overlay.computeZoomLevel(this.lastMatchEvent, horizontalRatio, verticalRatio);
        float tilt = this.overlay.computeTilt(this.lastMatchEvent);
        CameraPosition cameraPosition = new CameraPosition(
                this.mapController.b(), zoomLevel, tilt, 360.0F - this.mapController.a()
        );
        b_2 cameraUpdate = c_2.b(cameraPosition, horizontalRatio, verticalRatio);
        this.map.animateCamera(
                cameraUpdate, 1000L, new DidiMap.a_2() {
                    @Override
                    public void onFinish() {
                        // Finishing and cancelling both reopen the overlay path and call n(1), the
                        // same value setNaviStatus uses for status 1.
                        RouteBestVision.this.cameraFollowable = true;
                        RouteBestVision.this.mapController.n(1);
                    }

                    @Override
                    public void onCancel() {
                        RouteBestVision.this.cameraFollowable = true;
                        RouteBestVision.this.mapController.n(1);
                    }
                }
        );
        // Set after the animation starts: until a callback fires, location updates go to
        // cameraController, and n stays at 0.
        this.cameraFollowable = false;
        this.mapController.n(0);
    }

    @Override
    public void setFollow(boolean follow) {
        // Does nothing, not even storing follow, when either coordinate of mapController.b() is
        // exactly 0.
        if (this.mapController.b().latitude != 0.0D && this.mapController.b().longitude != 0.0D) {
            this.following = follow;
            if (follow) {
                this.followRouteCamera();
            } else {
                this.mapController.n(0);
            }

        }
    }

    @Override
    public void setMargin(int left, int top, int right, int bottom) {
        int paddedLeft = left + this.paddingPx;
        int paddedTop = top + this.paddingPx;
        int paddedRight = right + this.paddingPx;
        int paddedBottom = bottom + this.paddingPx;
        boolean bottomChanged = false;
        // The right margin changes only when it is still 0 or status is 1. It starts at 15, so in
        // status 2, for example, it keeps 15.
        if (this.marginRight == 0 || this.naviStatus == 1) {
            this.marginRight = paddedRight;
        }

        if (this.marginLeft != paddedLeft) {
            this.marginLeft = paddedLeft;
        }

        if (this.marginTop != paddedTop) {
            this.marginTop = paddedTop;
        }

        // With right 50 and paddingPx 30 the padded right is 80. Status 2 sets the inset to 80 on
        // every call, while other statuses set it to 40 only if it is still 0, so that first value
        // sticks.
        if (this.naviStatus == 2) {
            this.routeBottomInset = paddedRight;
        } else if (this.routeBottomInset == 0) {
            this.routeBottomInset = paddedRight / 2;
        }

        // Only a change of the bottom margin triggers the re-layout below; changes to the other
        // sides just update the padding.
        if (this.marginBottom != paddedBottom) {
            this.marginBottom = paddedBottom;
            bottomChanged = true;
        }

        // The camera padding gets routeBottomInset on the right, while the overlay gets
        // marginRight.
        this.cameraController.setPadding(this.marginLeft, this.marginTop, this.routeBottomInset, this.marginBottom);
        this.overlay.setMargin(this.marginLeft, this.marginTop, this.marginRight, this.marginBottom);
        if (bottomChanged) {
            if (this.naviStatus == 1) {
                this.followRouteCamera();
            } else if (this.naviStatus == 2) {
                // Repeats the last accepted zoom with its saved arguments; with zoomMode still -1
                // nothing happens.
                if (this.zoomMode == 0) {
                    this.zoomToLeftRoute(this.routePoints, this.routeMarkers, this.routeRect);
                } else if (this.zoomMode == 1) {
                    this.zoomToPassIndex(this.routePoints, this.routeMarkers, this.routeRect);
                }
            }
        }

    }

    @Override
    public void setNaviStatus(int status) {
        // n(0) runs before the status is stored and again with the final track mode at the end, so
        // every status change passes through 0 first.
        this.mapController.n(0);
        int trackMode = 0;
        if (status == 1) {
            trackMode = 1;
        } else if (status == 3) {
            trackMode = 2;
            // For status 3 the map is recentred on mapController.b() at once, using 19 and zero
            // for the other two values.
            this.map.t(0.5F, 0.5F);
            CameraPosition cameraPosition = new CameraPosition(
                    this.mapController.b(), 19.0F, 0.0F, 0.0F
            );
            this.map.Z(c_2.a(cameraPosition));
        }

        this.naviStatus = status;
        this.mapController.n(trackMode);
    }

    @Override
    public void updatePosition(MatchLocationEvent event) {
        // Stored before routing, so a follow started later sizes the camera from this event.
        this.lastMatchEvent = event;
        if (this.naviStatus == 1 && this.following && this.cameraFollowable) {
            this.overlay.updateMatchLocation(event);
        } else {
            this.cameraController.followMatchLocation(event);
        }

    }

    @Override
    public void zoomToLeftRoute(List<LatLng> avoidPoints, List<k_2> passIndexs, Rect bound) {
        // Requests where both lists are null or empty are ignored entirely, leaving zoomMode and
        // the saved arguments unchanged; && binds tighter than ||.
        if (avoidPoints != null && !avoidPoints.isEmpty() || passIndexs != null && !passIndexs.isEmpty()) {
            this.zoomMode = 0;
            this.routePoints = avoidPoints;
            this.routeMarkers = passIndexs;
            this.routeRect = bound;
            // A non-null listener with empty callbacks, so finish and cancel have no further
            // effect here.
            this.cameraController.showLeftRoute(
                    avoidPoints, passIndexs, bound, new DidiMap.a_2() {
                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onCancel() {
                        }
                    }
            );
        }
    }

    @Override
    public void zoomToPassIndex(List<LatLng> passIndexPoints, List<k_2> passed, Rect rect) {
        // Uses the same acceptance test as zoomToLeftRoute; accepted arguments replace those saved
        // by either zoom method.
        if (passIndexPoints != null && !passIndexPoints.isEmpty() || passed != null && !passed.isEmpty()) {
            this.zoomMode = 1;
            this.routePoints = passIndexPoints;
            this.routeMarkers = passed;
            this.routeRect = rect;
            this.cameraController.showPassIndex(
                    passIndexPoints, passed, rect, new DidiMap.a_2() {
                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onCancel() {
                        }
                    }
            );
        }
    }

    @Override
    public void updatePosition(INaviLocation naviLocation) {
        // A plain location clears the stored match event, so the next followRouteCamera passes
        // null to the overlay's zoom and tilt calculation.
        this.lastMatchEvent = null;
        if (this.naviStatus == 1 && this.following && this.cameraFollowable) {
            this.overlay.updateNaviLocation(naviLocation);
        } else {
            this.cameraController.followNaviLocation(naviLocation);
        }

    }

    @Override
    public boolean updatePosition(boolean foreground, BindNaviLocation bindLocation, int floorIndex, boolean curGpsMatch, long displayDelayMs, BigInteger timestampSec) {
        // Both heading arguments take the same angle; the timestamp keeps only its low 64 bits,
        // and the result of mapController.f is returned unchanged.
        return this.mapController.f(foreground, new LatLng(bindLocation.getLatLng().getLat(), bindLocation.getLatLng().getLng()), bindLocation.getAngle(), bindLocation.getAngle(), bindLocation.getIndex(), floorIndex, curGpsMatch, displayDelayMs, timestampSec.longValue());
    }

    @Override
    public void setIntersectionInfo(IntersectionEvent event) {
        this.overlay.setIntersectionInfo(event);
    }

    @Override
    public void setRoadNameHight(float roadNameHeight) {
        this.roadNameHeight = roadNameHeight;
    }

    @Override
    public void setRoutePoints(List<LatLng> points) {
        this.overlay.setRoutePoints(points);
    }

    /**
     * Shifts the anchor by unequal margins: width 1000, marginLeft 100, marginRight 300 and base
     * 0.5 give (100 + 600 × 0.5) / 1000 = 0.4. A view of zero width or height keeps the base.
     */
    private float computeHorizontalRatio(float basicHorizontalRatio) {
        View mapView = this.map.getMapView();
        if (mapView == null) {
            return basicHorizontalRatio;
        } else {
            if (mapView.getWidth() != 0 && mapView.getHeight() != 0) {
                basicHorizontalRatio = (float)(this.marginLeft + (mapView.getWidth() - this.marginLeft - this.marginRight) * basicHorizontalRatio) / (float)mapView.getWidth();
            }

            return basicHorizontalRatio;
        }
    }

    private float computeVerticalRatio(float basicVerticalRatio) {
        View mapView = this.map.getMapView();
        if (mapView == null) {
            return basicVerticalRatio;
        } else {
            if (mapView.getWidth() != 0 && mapView.getHeight() != 0) {
                // The base is only a fallback before layout. Height 600 with screenHeightPx 228,
                // marginBottom 45 and no road name gives (600 − 114 − 45 − 28) / 600 ≈ 0.69, and
                // the result is then clamped to [0.4, 0.8].
                basicVerticalRatio = ((float)mapView.getHeight() - (float)this.screenHeightPx / 2.0F - (float)this.marginBottom - (float)this.baseOffset - this.roadNameHeight) / (float)mapView.getHeight();
                if (basicVerticalRatio > 0.8F) {
                    basicVerticalRatio = 0.8F;
                }

                if (basicVerticalRatio < 0.4F) {
                    basicVerticalRatio = 0.4F;
                }
            }

            return basicVerticalRatio;
        }
    }

    private void initScreenHeight(Context context) {
        // Without a context screenHeightPx stays 0. Otherwise it uses outHeight divided by e_2.a,
        // or 228 when outHeight is not positive.
        if (context == null) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inScaled = false;
        if (options.outHeight <= 0) {
            this.screenHeightPx = 228;
        } else {
            this.screenHeightPx = (int)(options.outHeight / e_2.a);
        }
    }
}
