/*
 * A FrameLayout that embeds a Flutter view and answers the delegate's queries for engine id,
 * route, extra parameters, render mode and engine. Construction reads those values from the
 * argument bundle into fields, builds a delegate and adds the view it creates. Every later query
 * is answered from those fields. Detaching tears the delegate down and drops it, and attaching
 * again builds a fresh one.
 */
package com.didiglobal.driver.main.container;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.flutter.nacho.Nacho;

import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.android.FlutterTextureView;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.engine.FlutterEngine;

import java.util.HashMap;

/**
 * Hosts a Flutter view whose engine is looked up by id from Nacho. The whole delegate lifecycle
 * runs at construction (or on a re-attach) and on detach.
 */
public class DFlutterViewContainer extends FrameLayout implements FlutterContainerDelegate.ContainerHost {

    private FlutterContainerDelegate containerDelegate;

    private String initialRoute;
    private BundleMapData extraParamsData;
    private String engineId;

    public DFlutterViewContainer(@NonNull Context context, Bundle args) {
        super(context);
        initFromBundle(args);
    }

    private void initFromBundle(Bundle args) {
        // Missing keys fall back to defaults: a fixed engine name and an empty route. The delegate
        // only replaces a null route with "/", so an empty route is sent unchanged.
        engineId = args.getString("PARAM_KEY_ENGINE_ID", "_NACHO_ENGINE");
        initialRoute = args.getString("PARAM_KEY_ROUTE_PATH", "");
        containerDelegate = new FlutterContainerDelegate(this);
        // An absent entry leaves this null, and getExtParams then returns null; a stored value of
        // another type throws ClassCastException here.
        extraParamsData = (BundleMapData) args.getSerializable("param_key_extra_params");
        // Must follow the extra-params read, because createView starts the delegate at once and
        // its onCreate report includes getExtParams().
        addView(containerDelegate.createView());
    }

    @Override
    public String getCurEngineId() {
        return engineId;
    }

    @Override
    public HashMap<String, String> getExtParams() {
        return extraParamsData != null ? extraParamsData.getExtraParams() : null;
    }

    @Override
    public RenderMode getRenderMode() {
        // Surface mode makes the delegate build a FlutterSurfaceView with a transparent
        // background.
        return RenderMode.surface;
    }

    @NonNull
    @Override
    public String getDartEntrypointFunctionName() {
        // The delegate treats a null or empty name as "main", so this runs the default Dart
        // entrypoint.
        return null;
    }

    @Nullable
    @Override
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        // If this returns null, the delegate creates its own engine and destroys it on detach.
        return Nacho.getInstance().getEngine(engineId);
    }

    @Nullable
    @Override
    public String getInitialRoute() {
        return initialRoute;
    }

    @Override
    public void onFlutterSurfaceViewCreated(@NonNull FlutterSurfaceView flutterSurfaceView) {

    }

    @Override
    public void onFlutterTextureViewCreated(@NonNull FlutterTextureView flutterTextureView) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view detached before lost its delegate; re-attaching builds a new one and its view.
        if (containerDelegate == null) {
            removeAllViews();
            containerDelegate = new FlutterContainerDelegate(this);
            addView(containerDelegate.createView());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs pause, stop and destroy on the delegate, after which the delegate rejects further
        // calls, so it is dropped.
        if (containerDelegate!=null) {
            containerDelegate.onDetach();
            containerDelegate = null;
        }
    }

    public DFlutterViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated from a layout there are no arguments, so an empty bundle yields the default
        // engine id and an empty route.
        initFromBundle(new Bundle());
    }

    public DFlutterViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromBundle(new Bundle());
    }
}
