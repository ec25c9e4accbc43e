/*
 * Embeds a Flutter view in a FrameLayout through a FlutterViewHost, and serves as that host's
 * callbacks for the engine, initial route, render mode and extra parameters. Both constructors
 * start from an empty Bundle, so every setting takes its fallback value. The engine is looked up
 * by id from the Nacho singleton, and the host is released when the container leaves the window.
 */
package com.didi.flutter.nacho;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.android.FlutterTextureView;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.engine.FlutterEngine;

import java.util.HashMap;

public class NachoFlutterViewContainer extends FrameLayout implements FlutterViewHost.HostCallbacks {

    private FlutterViewHost viewHost;

    private String engineId;
    private String routePath;
    private BundleMapData extraParams;

    public NachoFlutterViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFromBundle(new Bundle());
    }

    public NachoFlutterViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromBundle(new Bundle());
    }

    /**
     * With the empty Bundle from the constructors, engineId becomes "_NACHO_ENGINE", routePath
     * becomes "" and extraParams stays null.
     */
    private void initFromBundle(Bundle params){
        engineId = params.getString("PARAM_KEY_ENGINE_ID", "_NACHO_ENGINE");
        routePath = params.getString("PARAM_KEY_ROUTE_PATH", "");

        viewHost = new FlutterViewHost(this);

        extraParams = (BundleMapData) params.getSerializable("param_key_extra_params");

        // The host's view fills this FrameLayout as its only child.
        addView(viewHost.getView());
    }

    @Override
    public void onFlutterSurfaceViewCreated(@NonNull FlutterSurfaceView flutterSurfaceView) {

    }

    @Override
    public void onFlutterTextureViewCreated(@NonNull FlutterTextureView flutterTextureView) {

    }

    @Nullable
    @Override
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        // Returns whatever the Nacho singleton has registered under engineId, possibly null.
        return Nacho.getInstance().getEngine(engineId);
    }

    @Override
    public String getCurEngineId() {
        return engineId;
    }

    @NonNull
    @Override
    public String getDartEntrypointFunctionName() {
        return null;
    }

    @Override
    public @Nullable String getInitialRoute() {
        return routePath;
    }

    @Override
    public RenderMode getRenderMode() {
        return RenderMode.surface;
    }

    @Override
    public HashMap<String, String> getExtParams() {
        // Returns null when no extra parameters were supplied, which is the case with an empty
        // Bundle.
        return null != extraParams ? extraParams.toHashMap() : null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Releases the host's resources each time the container is detached.
        if(null != viewHost){
            viewHost.release();
        }
    }
}
