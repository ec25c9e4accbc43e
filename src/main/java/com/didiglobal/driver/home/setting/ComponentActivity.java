/*
 * Activity base that hands its lifecycle to a presenter delegate returned by createPresenter.
 * onCreate builds and attaches the delegate, installs the delegate's view as full-screen content,
 * then forwards the create event. Every other lifecycle override calls super first and then
 * forwards a string event, which dispatchLifecycleEvent maps to the matching presenter method.
 * onCreate and onResume are wrapped in trace start and end calls.
 */
package com.didiglobal.driver.home.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.driver.core.app.base.RawActivity;

import trace.TraceLogger;

import mvp.MvpDelegate;

public abstract class ComponentActivity extends RawActivity {

    /**
     * Null until onCreate runs initPresenter; every forwarded event dereferences it, so dispatch
     * relies on onCreate having run first.
     */
    protected MvpDelegate<?, ?> presenter;

    /**
     * 创建Presenter
     * @return presenter实例
     */
    @NonNull
    protected abstract MvpDelegate<?, ?> createPresenter();

    private void initPresenter() {
        presenter = createPresenter();
        // Attaches this activity before the view is read or any event is sent.
        presenter.attach(this);
    }

    /**
     * Unknown event strings reach default and are ignored; only on_create passes the saved state
     * bundle on.
     */
    private void dispatchLifecycleEvent(String event, @Nullable Bundle savedInstanceState) {
        switch (event) {
            case "on_create":
                presenter.getPresenter().onCreate(savedInstanceState);
                break;
            case "on_start":
                presenter.getPresenter().onStart();
                break;
            case "on_restart":
                presenter.getPresenter().onRestart();
                break;
            case "on_resume":
                presenter.getPresenter().onResume();
                break;
            case "on_pause":
                presenter.getPresenter().onPause();
                break;
            case "on_stop":
                presenter.getPresenter().onStop();
                break;
            case "on_destroy":
                presenter.getPresenter().onDestroy();
                break;
            case "on_lowmemory":
                presenter.getPresenter().onLowMemory();
                break;
            default:
                break;
        }
    }

    private void initContentView() {
        // Reads the view through the delegate, so initPresenter must run first; the view is then
        // forced to fill the window in both directions.
        View view = presenter.getView2().getView();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(view);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        TraceLogger.traceStart("com.didiglobal.driver.home.setting.ComponentActivity", "onCreate");
        super.onCreate(savedInstanceState);
        initPresenter();
        initContentView();
        // Forwarded after setContentView, so the presenter's onCreate runs with its view already
        // installed as content.
        dispatchLifecycleEvent("on_create", savedInstanceState);
        TraceLogger.traceEnd("com.didiglobal.driver.home.setting.ComponentActivity", "onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispatchLifecycleEvent("on_destroy", null);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        dispatchLifecycleEvent("on_lowmemory", null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        dispatchLifecycleEvent("on_pause", null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        dispatchLifecycleEvent("on_restart", null);
    }

    @Override
    protected void onResume() {
        TraceLogger.traceStart("com.didiglobal.driver.home.setting.ComponentActivity", "onResume");
        super.onResume();
        dispatchLifecycleEvent("on_resume", null);
        TraceLogger.traceEnd("com.didiglobal.driver.home.setting.ComponentActivity", "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        dispatchLifecycleEvent("on_start", null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        dispatchLifecycleEvent("on_stop", null);
    }
}
