/*
 * Re-centres the map ("best view") automatically after the user stops touching it, by driving a
 * delayed task on the main-thread handler. Touch-down cancels the pending task, and touch-up
 * notifies the listener and posts the task 9000 ms later. In NORTH_UP mode the task repeats every
 * 3000 ms. A camera-mode change arms a one-shot flag that the next map-stable event consumes, but
 * only in NORTH_UP. Gesture callbacks are registered only by setListener, and detach unregisters
 * them and drops every posted task.
 */
package com.didi.map.sdk.sharetrack.gmap.view;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.map3.EmptyGestureListener;

import com.didi.common.map.CommonMap;
import com.didi.map.sdk.nav.car.CameraMode;

import map.listener.GestureListener;

public class BestViewHandler {
    private BestViewListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraMode cameraMode = CameraMode.CAR_HEAD_UP;
    /**
     * Set by onCameraModeChange and cleared only by an onMapStable that arrives while in NORTH_UP;
     * in any other mode it stays set until a later stable event after switching into NORTH_UP.
     */
    private boolean pendingBestView = false;
    private final CommonMap map;
    private final GestureListener gestureListener = new EmptyGestureListener() {
        @Override
        public void onMapStable() {
            super.onMapStable();
            if (pendingBestView && cameraMode == CameraMode.NORTH_UP) {
                pendingBestView = false;
                if (listener != null) {
                    listener.doBestView();
                }
            }
        }

        @Override
        public boolean onUp(float x, float y) {
            if (listener != null) {
                listener.onTouchUp();
            }
            // Each touch-up queues a run 9000 ms out; a new onDown within that window removes it,
            // so the camera only resets after 9 s without touching.
            handler.postDelayed(bestViewTask, 9000);
            return false;
        }

        @Override
        public boolean onDown(float x, float y) {
            handler.removeCallbacks(bestViewTask);
            return false;
        }
    };
    private final Runnable bestViewTask = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.doBestView();
            }
            // Self-rescheduling while in NORTH_UP: a run at 9000 ms after touch-up repeats at
            // 12000, 15000 ms and so on, until onDown, a mode change or detach removes it.
            if (cameraMode == CameraMode.NORTH_UP) {
                handler.postDelayed(this, 3000);
            }
        }
    };

    public BestViewHandler(@NonNull CommonMap map) {
        this.map = map;
    }

    public void setListener(BestViewListener listener) {
        this.listener = listener;
        map.addGestureListener(gestureListener);
    }

    public void detach() {
        map.removeGestureListener(gestureListener);
        handler.removeCallbacksAndMessages(null);
    }

    public void onCameraModeChange(CameraMode newMode) {
        pendingBestView = true;
        cameraMode = newMode;
        // removeCallbacks drops every queued instance, so after switching into NORTH_UP exactly
        // one run is pending 3000 ms out, and leaving NORTH_UP stops the repeating loop.
        handler.removeCallbacks(bestViewTask);
        if (cameraMode == CameraMode.NORTH_UP) {
            handler.postDelayed(bestViewTask, 3000);
        }
    }

    /**
     * 地图上的监听
     */
    public interface BestViewListener {
        void onTouchUp();

        void doBestView();
    }
}
