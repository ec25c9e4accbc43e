/*
 * Decides when the map camera should snap back to its best view after user interaction, and tells
 * the NavListener through onCameraUpdate. Timing runs on a main-looper Handler with two chained
 * runnables: start() posts resumeRunnable after a timeout, while onTouchUp() posts idleRunnable
 * after 10 s, which clears userOverride and posts resumeRunnable 100 ms later. pause() and reset()
 * cancel both; onMapStable() is a second path that refreshes once 10 s have passed since the last
 * touch-up or onDetach() forced it. pause, onTouchUp, onMapStable and both runnables return early
 * while routeContract is null.
 */
package app.navview;

import android.os.Handler;
import android.os.Looper;

import com.didi.map.sdk.nav.car.CameraMode;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.quarovan.sdk.modules.bestview.BestViewMode;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper;
import com.didichuxing.map.quarovan.sdk.widget.ZoomButton;

import app.debug2.DebugLog;
import mapconfig.MapLayerFlags;

public class BestViewController implements BestView{
    private BestViewMode mode = BestViewMode.BESTVIEW;
    private boolean touching = false;
    /**
     * Set by onDetach so the next onMapStable refreshes without waiting 10 s; cleared once used,
     * and by pause and reset.
     */
    private boolean forceStable = false;
    /**
     * Wall-clock time of the last touch-up; it stays 0 until then, so onMapStable treats a
     * never-touched map as long idle.
     */
    private long lastTouchTime = 0L;
    private NavListenerBase routeContract;
    /**
     * Bound to the main looper, so both runnables run on the main thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
    };
    private NavListener listener;
    /**
     * Marks that the next resume should refresh the map; set on touch-up, consumed by
     * resumeRunnable or when the zoom button is hidden.
     */
    private boolean zoomPending = false;
    private MapLayerFlags config;
    /**
     * 该标记用于记录用户是否有手动操作地图（包括但不限于拖动和点击）
     */
    public boolean userOverride;
    private CameraMode cameraMode;
    private IQuaroVanContract$IViewInternal viewInternal;
    public BestViewController(IQuaroVanContract$IViewInternal viewInternal, MapLayerFlags config) {
        this.viewInternal = viewInternal;
        this.config = config;
    }

    @Override
    public void start(NavListenerBase routeContract,boolean zoomPending, int timeout) {
        if (routeContract == null) {
            DebugLog.debug("BestViewImpl", "startLooper  return  contract = null");
            return;
        }
        // A zoomPending call overrides an earlier user override; without it, a standing override
        // blocks the restart.
        if (zoomPending){
            userOverride = false;
        }
        if(userOverride){
            DebugLog.debug("BestViewImpl", "startLooper  return  mUserFlag = true");
            return;
        }
        // Example: a timeout of -50 is clamped to 0, so the resume is posted with no delay.
        if (timeout < 0) {
            timeout = 0;
        }
        this.zoomPending = zoomPending;
        this.routeContract = routeContract;
        if (handler != null) {
            // Dropping both queued runnables first keeps a single resumeRunnable pending.
            handler.removeCallbacks(idleRunnable);
            handler.removeCallbacks(resumeRunnable);
            handler.postDelayed(resumeRunnable, timeout);
        }
    }

    @Override
    public void pause() {
        if(routeContract == null){
            return;
        }
        // Setting userOverride stops any later resume from moving the camera until idleRunnable or
        // start(zoomPending) clears it.
        touching = true;
        forceStable = false;
        if (handler != null) {
            userOverride = true;

            handler.removeCallbacks(idleRunnable);
            handler.removeCallbacks(resumeRunnable);
        }
        // In overview mode with the "all" nav tag, the zoom button state is refreshed for the
        // current day/night mode.
        if (mode == BestViewMode.OVERVIEW && hasMapSkin()) {
            String tag = getNavTag();
            if (tag != null && tag.compareTo("all") == 0) {
                boolean isDark = NightModeHelper.isNightModeActive(viewInternal.getApplicationContext());
                viewInternal.getMapSkin().getZoomButton().setZoomState(isDark,true);
            }
        }
    }

    @Override
    public void onTouchUp() {
        if(routeContract == null){
            return;
        }
        DebugLog.debug("BestViewImpl", "onTouchUp");
        touching = false;
        lastTouchTime = System.currentTimeMillis();
        zoomPending = true;
        //这里在触摸之后显示按钮
        if (config.showZoomButtonOnTouchUp) {
            if (hasMapSkin()) {
                viewInternal.getMapSkin().getZoomButton().show();
            }
        }

        if (handler != null) {
            // After 10 s without another pause, idleRunnable lifts the override and schedules a
            // resume.
            handler.postDelayed(idleRunnable, 10000L);
        }
    }

    @Override
    public void reset() {
        if (mode == BestViewMode.BESTVIEW && hasMapSkin()) {
            viewInternal.getMapSkin().getZoomButton().hide();
            zoomPending = false;

        }
        // Clearing routeContract makes pause, onTouchUp, onMapStable and both runnables no-ops
        // until start() supplies a contract again.
        routeContract = null;
        touching = false;
        userOverride = false;
        forceStable = false;
        lastTouchTime = 0;
        if (handler != null) {
            handler.removeCallbacks(idleRunnable);
            handler.removeCallbacks(resumeRunnable);
        }
    }

    @Override
    public void onDetach() {
        forceStable = true;
        if (mode == BestViewMode.BESTVIEW && hasMapSkin()) {
            viewInternal.getMapSkin().getZoomButton().hide();
            zoomPending = false;
        }
        if (handler != null) {
            handler.removeCallbacks(idleRunnable);
            handler.removeCallbacks(resumeRunnable);
        }
        // In the isJp case the override is simply dropped; otherwise, with the "all" nav tag the
        // override stays on for 10 s before idleRunnable releases it.
        if(viewInternal != null && MapUtils.isJp(viewInternal.getApplicationContext())){
            userOverride = false;
            return;
        }
        //全览模式，强制设置用户按钮状态为true
        if (hasMapSkin()) {
            String tag = getNavTag();
            if ("all".equals(tag)) {
                userOverride = true;
                if (handler != null) {
                    handler.postDelayed(idleRunnable, 10000L);
                }
            } else {
                userOverride = false;
            }
        }
    }



    @Override
    public void onMapStable() {
        if(routeContract == null){
            return;
        }
        // With lastTouchTime still 0 this is huge, so an untouched map passes the 10 s test.
        long duration = System.currentTimeMillis() - lastTouchTime;
        if(touching || mode != BestViewMode.BESTVIEW){
            return;
        }
        // Example: touch-up at t=0 and stable at t=12000 ms gives 12000 > 10000, so the refresh
        // runs; at t=4000 it waits unless forceStable is set.
        if(duration > 10000L || forceStable){
            forceStable = false;
            if(viewInternal != null && MapUtils.isJp(viewInternal.getApplicationContext())){
                // In the isJp case with a head-up camera and a pending zoom, the listener
                // refreshes the map without touching the zoom button.
                if(cameraMode != null && cameraMode == CameraMode.CAR_HEAD_UP && zoomPending){
                    if (listener != null) {
                        listener.onCameraUpdate(false,true);
                    }
                    return;
                }
            }
            if (hasMapSkin() && viewInternal.getMapSkin().getZoomButton().isZoomEnabled()) {
                ZoomButton zoomButton = viewInternal.getMapSkin().getZoomButton();
                zoomButton.hide();
                zoomButton.setForceZoomBack(false);
                if (listener != null) {
                    listener.onCameraUpdate(false, true);
                }
            }
        }
    }


    /**
     * Returns an empty string rather than null when there is no zoom button or tag, so callers can
     * compare it directly.
     */
    public String getNavTag() {
        if (hasMapSkin() && viewInternal.getMapSkin().getZoomButton().getNavMoveTag() != null) {
            return viewInternal.getMapSkin().getZoomButton().getNavMoveTag().toString();
        } else {
            return "";
        }
    }

    /**
     * Guards every zoom-button access: view, skin and button must all be non-null.
     */
    private boolean hasMapSkin() {
        return viewInternal != null &&  viewInternal.getMapSkin() !=  null &&  viewInternal.getMapSkin().getZoomButton() != null;
    }

    /**
     * Releasing the override before the 100 ms resume lets resumeRunnable pass its userOverride
     * check.
     */
    private final Runnable idleRunnable = new Runnable() {
        @Override
        public void run() {
            if(routeContract == null){
                return;
            }
            userOverride = false;
            handler.postDelayed(resumeRunnable, 100);
        }
    };

    /**
     * Only best-view mode can pass refreshMap as true: the isJp branch passes zoomPending, the
     * other branch passes true only when an enabled zoom button was hidden; zoomPending is cleared
     * either way.
     */
    private final Runnable resumeRunnable = new Runnable() {
        @Override
        public void run() {
            if(routeContract == null){
                return;
            }
            if (!userOverride && listener != null) {
                if (mode == BestViewMode.BESTVIEW) {
                    if(viewInternal != null && MapUtils.isJp(viewInternal.getApplicationContext())){
                        if(zoomPending){
                            listener.onCameraUpdate(false,true);
                        }else{
                            listener.onCameraUpdate(false, false);
                        }
                        zoomPending = false;
                        return;
                    }

                    zoomPending = false;
                    if (hasMapSkin() && viewInternal.getMapSkin().getZoomButton().isZoomEnabled()) {
                        ZoomButton zoomButton = viewInternal.getMapSkin().getZoomButton();
                        zoomButton.hide();
                        zoomButton.setForceZoomBack(false);
                        listener.onCameraUpdate(false, true);
                    } else {
                        listener.onCameraUpdate(false, false);
                    }
                } else {
                    // 全览模式时，refreshMap标记传false
                    listener.onCameraUpdate(false, false);
                }
            }
        }

    };

    @Override
    public void setMode(BestViewMode mode) {
        this.mode = mode;
    }


    @Override
    public void setListener(NavListener listener) {
        this.listener = listener;
    }

    @Override
    public BestViewMode getMode() {
        return mode;
    }


    @Override
    public void setCameraMode(CameraMode cameraMode) {
        this.cameraMode = cameraMode;
    }
}
