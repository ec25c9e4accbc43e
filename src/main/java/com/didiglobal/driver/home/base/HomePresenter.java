/*
 * Base presenter for home-screen parts, registered as an AndroidX lifecycle observer. Each
 * lifecycle callback copies the owner's current state into currentState, so subclasses can check
 * where the screen is. The view is attached later through setView and stays null until then.
 * onCreate and onResume are also wrapped in trace begin/end calls.
 */
package com.didiglobal.driver.home.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.net.BffRequest;

import trace.TraceLogger;

import java.util.List;

public abstract class HomePresenter<V> implements DefaultLifecycleObserver {
    protected V view;

    protected Context context;

    /**
     * Null until the first callback runs. After that it holds whatever state the owner reports
     * during the latest callback, not the event that triggered it.
     */
    protected Lifecycle.State currentState;

    public HomePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        TraceLogger.begin("com.didiglobal.driver.home.base.HomePresenter", "onCreate");
        updateState(owner);
        TraceLogger.end("com.didiglobal.driver.home.base.HomePresenter", "onCreate");
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        TraceLogger.begin("com.didiglobal.driver.home.base.HomePresenter", "onResume");
        updateState(owner);
        TraceLogger.end("com.didiglobal.driver.home.base.HomePresenter", "onResume");
    }

    /**
     * The default returns null rather than an empty list, so callers must handle null when a
     * subclass supplies no requests.
     */
    public List<BffRequest> getItems(boolean visible) {
        return null;
    }

    public BffRequest getItem(boolean visible) {
        return null;
    }

    public Context getContext() {
        return this.context;
    }

    public V getView() {
        return this.view;
    }

    public void setView(V view) {
        this.view = view;
    }


    /**
     * DefaultLifecycleObserver
     */

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        updateState(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        updateState(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        updateState(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        updateState(owner);
    }

    /**
     * Package-private, so only classes in this package can call it. It reads the state from the
     * owner instead of deriving it from which callback ran.
     */
    void updateState(LifecycleOwner owner) {
        currentState = owner.getLifecycle().getCurrentState();
    }
}
