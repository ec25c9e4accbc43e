/*
 * Implements IBestVision by choosing, on each location update, between a NaviOverlay and a
 * CameraController, both built over the same map in the constructor. The choice rests on three
 * pieces of shared state: naviStatus from setNaviStatus, following from setFollow, and
 * cameraFollowable. setFollow clears cameraFollowable while its follow animation runs. Margins
 * from setMargin are padded and pushed to both helpers, and they also feed the screen ratios that
 * place the followed point on screen. Route points, intersection info and zoom requests are
 * forwarded without extra logic.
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

public class FollowBestVision implements IBestVision {
    @NonNull
    private final DidiMapExt map;
    @NonNull
    private final l_2 mapController;
    @NonNull
    private final CameraController cameraController;
    @NonNull
    private final NaviOverlay overlay;
    /**
     * Ten dp converted to pixels; setMargin adds it to every side.
     */
    private final int paddingPx;
    private boolean following;
    private int naviStatus;
    /**
     * Cleared while setFollow's animation runs and set back on finish or cancel. Location updates
     * in that window go to cameraController instead of the overlay.
     */
    private boolean cameraFollowable;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    /**
     * Set once in the constructor; computeVerticalRatio subtracts half of it from the view height.
     */
    private int screenHeightPx;
    private float horizontalRatio;
    private float verticalRatio;
    private float roadNameHeight;
    /**
     * Fixed pixel offset subtracted in computeVerticalRatio.
     */
    private final int baseOffset;

    public FollowBestVision(@NonNull DidiMapExt map) {
        this.following = false;
        this.marginLeft = 15;
        this.marginTop = 15;
        this.marginRight = 15;
        this.marginBottom = 15;
        this.horizontalRatio = 0.5F;
        this.verticalRatio = 0.73F;
        this.baseOffset = 28;
        this.cameraFollowable = true;
        this.map = map;
        this.mapController = map.H();
        this.cameraController = new CameraController(map);
        this.overlay = new NaviOverlay(map);
        this.initScreenHeight(map.getMapView().getContext());
        this.paddingPx = DisplayUtils.dip2px(map.getMapView().getContext(), 10.0F);
    }

    @Override
    public void setFollow(boolean follow) {
        // Does nothing at all, not even storing follow, when either coordinate of
        // mapController.b() is exactly 0.
        if (this.mapController.b().latitude != 0.0D && this.mapController.b().longitude != 0.0D) {
            this.following = follow;
            if (follow) {
                this.cameraFollowable = false;
                // Targets mapController.b() with 19 and 35 and a bearing of 360 minus
                // mapController.a(). The target is offset by ratios computed from the current view
                // size and margins.
                b_2 cameraUpdate = c_2.b(
                        new CameraPosition(
                                this.mapController.b(), 19.0F, 35.0F, 360.0F - this.mapController.a()
                        ), this.computeHorizontalRatio(this.horizontalRatio),
                        this.computeVerticalRatio(this.verticalRatio)
                );
                this.map.animateCamera(
                        cameraUpdate, 1500L, new DidiMap.a_2() {
                            @Override
                            public void onFinish() {
                                FollowBestVision.this.cameraFollowable = true;
                            }

                            @Override
                            public void onCancel() {
                                FollowBestVision.this.cameraFollowable = true;
                            }
                        }
                );
            } else {
                // Turning follow off only calls n(0); the camera stays where it is.
                this.mapController.n(0);
            }
        }
    }

    @Override
    public void setMargin(int left, int top, int right, int bottom) {
        // paddingPx is added to each side before storing, and CameraController.setPadding adds
        // more on the right and bottom. With paddingPx 30, a right of 45 becomes 75 here and 135
        // in the camera padding.
        this.marginLeft = left + this.paddingPx;
        this.marginTop = top + this.paddingPx;
        this.marginRight = right + this.paddingPx;
        this.marginBottom = bottom + this.paddingPx;
        this.cameraController.setPadding(this.marginLeft, this.marginTop, this.marginRight, this.marginBottom);
        this.overlay.setMargin(this.marginLeft, this.marginTop, this.marginRight, this.marginBottom);
    }

    @Override
    public void setNaviStatus(int status) {
        this.naviStatus = status;
        // Status 1 maps to track mode 1 and status 3 to 2; any other value, including 2, resets it
        // to 0.
        int trackMode = 0;
        if (status == 1) {
            trackMode = 1;
        } else if (status == 3) {
            trackMode = 2;
            // For status 3 the map is recentred on mapController.b() at once via Z with c_2.a,
            // using 19 and zero for the other two values.
            this.map.t(0.5F, 0.5F);
            CameraPosition cameraPosition = new CameraPosition(
                    this.mapController.b(), 19.0F, 0.0F, 0.0F
            );
            this.map.Z(c_2.a(cameraPosition));
        }

        this.mapController.n(trackMode);
    }

    @Override
    public void updatePosition(MatchLocationEvent event) {
        // The overlay handles the update only when status is 1, following is on and no follow
        // animation is running; any other combination moves the camera directly.
        if (this.naviStatus == 1 && this.following && this.cameraFollowable) {
            this.overlay.updateMatchLocation(event);
        } else {
            this.cameraController.followMatchLocation(event);
        }

    }

    @Override
    public void updatePosition(INaviLocation location) {
        if (this.naviStatus == 1 && this.following && this.cameraFollowable) {
            this.overlay.updateNaviLocation(location);
        } else {
            this.cameraController.followNaviLocation(location);
        }

    }

    @Override
    public boolean updatePosition(boolean foreground, BindNaviLocation bindLocation, int floorIndex, boolean curGpsMatch, long displayDelayMs, BigInteger timestampSec) {
        // Both heading arguments take the same angle, and timestampSec.longValue() keeps only the
        // low 64 bits of a larger value. The boolean from mapController.f is returned as is.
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

    @Override
    public void zoomToLeftRoute(List<LatLng> avoidPoints, List<k_2> passed, Rect rect) {
        // No listener is given; CameraController checks for null before calling one.
        this.cameraController.showLeftRoute(avoidPoints, passed, rect, (DidiMap.a_2)null);
    }

    @Override
    public void zoomToPassIndex(List<LatLng> passIndexPoints, List<k_2> passed, Rect rect) {
        this.cameraController.showPassIndex(passIndexPoints, passed, rect, null);
    }

    /**
     * Maps a ratio within the area between the left and right margins to a ratio of the whole view
     * width. Before layout, when width or height is 0, it returns the base unchanged, which also
     * avoids dividing by zero.
     */
    private float computeHorizontalRatio(float basicHorizontalRatio) {
        View mapView = this.map.getMapView();
        if (mapView == null) {
            return basicHorizontalRatio;
        } else {
            if (mapView.getWidth() != 0 && mapView.getHeight() != 0) {
                // Worked example: width 1080, marginLeft 45, marginRight 45 and base 0.5 give (45 +
                // 990 * 0.5) / 1080 = 0.5.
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
                // The base value is ignored here; the point is placed above the bottom margin, the
                // offset and the road-name height. For height 2000, screenHeightPx 228,
                // marginBottom 45 and no road name, this gives (2000 − 114 − 45 − 28) / 2000 ≈
                // 0.91, which is clamped to 0.8. A height of 600 gives 413 / 600 ≈ 0.69, which is
                // kept.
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
        // Without a context screenHeightPx stays 0. Otherwise it comes from options.outHeight
        // divided by e_2.a, falling back to 228 when outHeight is not positive.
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
