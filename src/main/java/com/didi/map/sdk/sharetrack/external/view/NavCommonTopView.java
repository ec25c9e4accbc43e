/*
 * Top navigation bar that inflates destination, intersection and loading child views and decides
 * which of them are shown. A travel stage from -1 to 4 is set by updateIntersection from distance
 * covered and event flags, and also by setRouteEnabled(false), onNaviStop and setMuteEnabled. Each
 * change re-runs refreshVisibility and is reported to the ChangeListener. Visibility also depends
 * on drawer slide progress and camera mode, and is left alone while the loading view is visible,
 * so setMuteEnabled and setTrafficEnabled hide and restore the children around loading.
 */
package com.didi.map.sdk.sharetrack.external.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.common.map.util.DLog;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didiglobal.R;

import org.jetbrains.annotations.NotNull;

import navcallback.CallbackHelper;

import app.traffic.model2.NavEventInfo;

import nav.skin.ChangeListener;
import nav.skin.NavSkinController;

/**
 * 导航顶部信息栏
 *
 */
public class NavCommonTopView extends LinearLayout implements NavSkinController {

    // 阶段：-1 未开始；0 开始；1 行驶中；2 接近目的地；3 即将到达；4 导航停止
    private int travelStage = -1;
    private final NavDestView destView;
    private final NavIntersectionView intersectionView;
    private final NavLoadingView loadingView;

    private String destination;
    private ChangeListener stageListener;
    private NavEventInfo intersectionInfo;

    /**
     * Sum of left-distance decreases reported for the same intersection. It is cleared only by
     * setRouteEnabled(false), and while below 100 it holds the stage at 0.
     */
    private int accumulatedDistance = 0;
    /**
     * Last choice made by refreshVisibility. setMuteEnabled and setTrafficEnabled read these flags
     * to hide and restore the children without recomputing.
     */
    private boolean showIntersection = false;
    private boolean showDestination = false;
    /**
     * Stays -1 until the drawer reports a slide; only the exact value 1 counts as expanded.
     */
    private float slideProgress = -1;
    private CameraMode cameraMode = CameraMode.NORTH_UP;

    public NavCommonTopView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public NavCommonTopView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NavCommonTopView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        View.inflate(context, R.layout.sharetrack_sdk_nav_common_top_view, this);
        destView = findViewById(R.id.view_dest);
        intersectionView = findViewById(R.id.view_intersection);
        loadingView = findViewById(R.id.view_loading);
    }

    private void refreshVisibility() {
        // While loading shows, the children stay as setMuteEnabled left them and the remembered
        // flags are not changed.
        if (loadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        // Expanded means the drawer is fully open or the camera is NORTH_UP; in that case, or
        // before any stage is set, only the destination shows. For example, a camera other than
        // NORTH_UP with progress 0 and stage 1 shows only the intersection.
        boolean isExpand = slideProgress == 1f || cameraMode == CameraMode.NORTH_UP;
        // 0/2: 目的地与路口都展示；1/3: 仅展示路口；其余: 仅展示目的地
        boolean showIntersection = false;
        boolean showDest = true;
        if (!isExpand && travelStage != -1) {
            switch (travelStage) {
                case 0:
                case 2:
                    showIntersection = true;
                    break;
                case 1:
                case 3:
                    showIntersection = true;
                    showDest = false;
                    break;
                default:
                    break;
            }
        }
        this.showDestination = showDest;
        this.showIntersection = showIntersection;
        destView.setVisibility(showDestination ? VISIBLE : GONE);
        intersectionView.setVisibility(showIntersection ? VISIBLE : GONE);
    }

    /**
     * Repeated stages are ignored, so the listener hears each change once, after visibility has
     * already been updated.
     */
    private void setTravelStage(int stage) {
        if (travelStage == stage) {
            return;
        }
        DLog.d("NavCommonTopView",
                "updateNavTravel -- mCurStage = " + travelStage + "  stage = " + stage);
        this.travelStage = stage;
        refreshVisibility();
        if (stageListener != null) {
            stageListener.notifyChange(travelStage);
        }
    }

    public int getNavTravelStage() {
        return travelStage;
    }

    @Override
    public void setChangeListener(ChangeListener listener) {
        this.stageListener = listener;
    }

    @Override
    public void setRouteEnabled(boolean enabled) {
        // Only disabling acts. From stopped stage 4 it returns to 1; otherwise it clears the
        // tracked intersection and distance and restarts at stage 0.
        if (enabled) return;
        if (travelStage == 4) {
            setTravelStage(1);
        } else {
            intersectionInfo = null;
            accumulatedDistance = 0;
            setTravelStage(0);
        }
    }

    @Override
    public void onDrawerSlide(float progress) {
        if (slideProgress == progress) {
            return;
        }
        DLog.d("NavCommonTopView",
                "onDrawerSlide -- mLastSlideProgress = " + slideProgress);
        // Every distinct progress is stored, but visibility is recomputed only at 0 and 1;
        // intermediate values take effect on the next refresh.
        slideProgress = progress;
        if (slideProgress == 1 || slideProgress == 0) {
            refreshVisibility();
        }
    }

    @Override
    public void onNaviStop() {
        setTravelStage(4);
    }

    @Override
    public void setVolumeLevel(int level) {
        destView.setState(level);
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        // Re-shows the children that setMuteEnabled hid. refreshVisibility then recomputes them,
        // unless the loading view is still visible.
        loadingView.stopLoading(enabled);
        if (showIntersection) {
            intersectionView.setVisibility(VISIBLE);
        }
        if (showDestination) {
            destView.setVisibility(VISIBLE);
        }
        refreshVisibility();
    }

    @Override
    public void setMuteEnabled(boolean enabled) {
        loadingView.startLoading(enabled);
        // The remembered flags are kept so setTrafficEnabled can restore the same children.
        if (showIntersection) {
            intersectionView.setVisibility(GONE);
        }
        if (showDestination) {
            destView.setVisibility(GONE);
        }
        if (travelStage == 4) {
            setTravelStage(1);
        }
    }

    @Override
    public void setCameraMode(CameraMode cameraMode) {
        if (this.cameraMode == cameraMode) {
            return;
        }
        this.cameraMode = cameraMode;
        refreshVisibility();
    }

    @Override
    public void updateIntersection(NavEventInfo eventInfo) {
        if (eventInfo == null) {
            return;
        }

        int curRoadId = eventInfo.getIntersection();
        int nextRoadId = eventInfo.getNextIntersection();

        intersectionView.setIntersection(curRoadId, nextRoadId);
        intersectionView.setLeftDistance((eventInfo.getLeftDistance()));

        // For a special intersection with a destination set, the destination name replaces the
        // next road name.
        if (eventInfo.isIntersectionSpecial() && !TextUtils.isEmpty(destination)) {
            intersectionView.setNextRoadName(destination);
        } else {
            intersectionView.setNextRoadName(eventInfo.getNextRoadName());
        }

        // Distance accumulates only when the same intersection is reported again: a left distance
        // of 500 followed by 430 adds 70. A different intersection adds nothing but becomes the
        // new reference.
        if (intersectionInfo != null && eventInfo.isSameIntersection(intersectionInfo)) {
            int curLeftDistance = eventInfo.getLeftDistance();
            int lastLeftDistance = intersectionInfo.getLeftDistance();
            accumulatedDistance += Math.abs(lastLeftDistance - curLeftDistance);
        }
        intersectionInfo = eventInfo;

        // 累计行驶不足100米时处于开始阶段
        if (accumulatedDistance < 100) {
            setTravelStage(0);
            DLog.d("updateIntersection", " 开始阶段 ");
        } else if (eventInfo.isSpecialAction()) {
            setTravelStage(2);
            DLog.d("updateIntersection", " 接近目的地 ");
        } else if (eventInfo.isIntersectionSpecial()) {
            setTravelStage(3);
            DLog.d("updateIntersection", " 即将到达");
        } else {
            setTravelStage(1);
            DLog.d("updateIntersection", " 行驶中 ");
        }
    }

    @Override
    public void updateEda(int naviTime, int naviDistance) {
        CallbackHelper.updateEda(this, naviTime, naviDistance);
    }

    @Override
    public void updateEtaEda(int naviTime, int naviDistance) {
        CallbackHelper.updateEtaEda(this, naviTime, naviDistance);
    }

    @Override
    public void setDestination(String destination) {
        DLog.d("NavCommonTopView", "setDestination -- destination = " + destination);
        // Stored for updateIntersection, which shows it as the next road name at special
        // intersections.
        this.destination = destination;
        destView.setDestAddress(destination);
    }
}
