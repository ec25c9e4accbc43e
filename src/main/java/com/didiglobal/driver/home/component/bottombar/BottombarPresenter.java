/*
 * Bottom-bar presenter that overrides every lifecycle callback without calling super, so the base
 * updateState never runs and currentState stays null. onCreate and onResume only emit trace
 * begin/end pairs, and the other callbacks are empty.
 */
package com.didiglobal.driver.home.component.bottombar;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.didiglobal.driver.home.base.HomePresenter;

import trace.TraceLogger;

public class BottombarPresenter extends HomePresenter<BottombarView> {


    /**
     * Passes a null context, so getContext returns null for this presenter. The constructor is
     * protected, so only subclasses or same-package code can create it.
     */
    protected BottombarPresenter() {
        super(null);
    }


    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        TraceLogger.begin("com.didiglobal.driver.home.component.bottombar.BottombarPresenter", "onCreate");
        TraceLogger.end("com.didiglobal.driver.home.component.bottombar.BottombarPresenter", "onCreate");
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        TraceLogger.begin("com.didiglobal.driver.home.component.bottombar.BottombarPresenter", "onResume");
        TraceLogger.end("com.didiglobal.driver.home.component.bottombar.BottombarPresenter", "onResume");
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }
}
