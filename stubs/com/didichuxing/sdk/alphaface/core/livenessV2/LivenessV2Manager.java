/*
 * Stand-in for the alphaface liveness SDK's engine (a camera SDK with native face models that no
 * registry serves). There is no face detector here: every frame is seen as holding no face
 * (status 0), so no action is ever done and no frame collected; once the option's total timeout
 * has passed since the first frame, the listener is told of the timeout and frames are ignored
 * until restart. The engine stops when the screen's lifecycle is destroyed.
 */
package com.didichuxing.sdk.alphaface.core.livenessV2;

import android.os.SystemClock;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import liveness.LivenessListener;
import liveness.LivenessOption;

public class LivenessV2Manager {

    public static final int STATUS_NO_FACE = 0;

    private final LivenessOption option;
    private long startTime = -1;
    private boolean stopped;

    public LivenessV2Manager(LivenessOption option, Lifecycle lifecycle) {
        this.option = option;
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                stopped = true;
            }
        });
    }

    public void processFrame(byte[] data, int width, int height, int rotation, int format,
                             int bestFrameCount, int actionFrameCount, int envFrameCount, boolean mirror) {
        if (stopped) {
            return;
        }
        LivenessListener listener = option.getListener();
        long now = SystemClock.uptimeMillis();
        if (startTime < 0) {
            startTime = now;
            listener.onDetectStart();
        }
        if (now - startTime >= option.getTotalTimeout()) {
            stopped = true;
            listener.onTimeout();
            return;
        }
        listener.onStatusChanged(STATUS_NO_FACE);
    }

    public void restart() {
        startTime = -1;
        stopped = false;
        option.getListener().onRestart();
    }
}
