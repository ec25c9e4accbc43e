package com.didiglobal.driver.home.component.incomecard.topsheet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

/**
 * The income panel's sheet behaviour, which opens from the top: its state (BottomSheetBehavior's
 * state values), its half-expanded ratio and the callbacks that follow it. Only what the daily
 * income bar reads is here; the panel that drives it (TopXPopup) is not in the build.
 */
public class TopSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /** Hears the sheet's settled states and its slide. */
    public abstract static class TopSheetCallback {
        public abstract void onStateChanged(@NonNull View topSheet, int newState);

        public abstract void onSlide(@NonNull View topSheet, float slideOffset);
    }

    private final List<TopSheetCallback> callbacks = new ArrayList<>();
    private int state = BottomSheetBehavior.STATE_COLLAPSED;
    private float halfExpandedRatio = 0.5f;

    public void addTopSheetCallback(@NonNull TopSheetCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public int getState() {
        return state;
    }

    public float getHalfExpandedRatio() {
        return halfExpandedRatio;
    }
}
