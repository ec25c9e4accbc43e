package com.didi.flutter.nacho;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.flutter.embedding.android.FlutterActivity2;
import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * A Flutter page of the container: it shows its route on a container engine ("_engine_id", else
 * the default one) and tells the Dart side of the page's life (LifecycleEventDispatcher).
 */
public class NachoFlutterActivity extends FlutterActivity2 {

    private String engineId;
    private String pageId;

    public static IntentBuilder intentBuilder(Class<? extends NachoFlutterActivity> activityClass) {
        return new IntentBuilder(activityClass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        engineId = getIntent().getStringExtra("_engine_id");
        if (engineId == null) {
            engineId = Nacho.getInstance().getDefaultEngineId();
        }
        pageId = savedInstanceState != null ? savedInstanceState.getString("_nacho_pageID")
                : UUID.randomUUID() + "@" + getInitialRoute();
        super.onCreate(savedInstanceState);
        Map<String, String> extra = new HashMap<>();
        extra.put("initial_route", getInitialRoute());
        dispatch("onCreate", extra, getPageParams());
        Nacho.getInstance().onPageOpened(this, getInitialRoute());
    }

    @Override
    protected void onResume() {
        super.onResume();
        dispatch("onResume", null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        dispatch("onPause", null, null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("_nacho_pageID", pageId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        dispatch("onDestroy", null, null);
        Nacho.getInstance().onPageClosed(this, getInitialRoute());
        super.onDestroy();
    }

    private void dispatch(String event, Map<String, String> extra, Map<String, ?> params) {
        Object dispatcher = Nacho.getInstance().getPlugin(getFlutterEngine(), LifecycleEventDispatcher.class);
        if (dispatcher != null) {
            ((LifecycleEventDispatcher) dispatcher).dispatchLifecycle(pageId, event, engineId, extra, params);
        }
    }

    @Override
    public FlutterEngine provideFlutterEngine(Context context) {
        FlutterEngine engine = Nacho.getInstance().getEngine(engineId);
        if (engine == null) {
            engineId = Nacho.getInstance().getDefaultEngineId();
            engine = Nacho.getInstance().getEngine(engineId);
        }
        return engine;
    }

    public String getPageId() {
        return pageId;
    }

    /** Whether the page's Flutter content is on; a page of the container is unless it says otherwise. */
    public boolean isFlutterEnabled() {
        return true;
    }

    /** The params the page was opened with ("_params"); empty when none. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getPageParams() {
        Serializable params = getIntent().getSerializableExtra("_params");
        return params instanceof Map ? (Map<String, Object>) params : new HashMap<>();
    }

    /** The intent that opens a page of the container in activityClass. */
    public static class IntentBuilder {
        private final Class<? extends NachoFlutterActivity> activityClass;
        private String initialRoute = "/";
        private HashMap<Object, Object> params;
        private FlutterActivityLaunchConfigs.BackgroundMode backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque;

        public IntentBuilder(Class<? extends NachoFlutterActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public IntentBuilder initialRoute(String route) {
            initialRoute = route;
            return this;
        }

        public IntentBuilder params(Map<?, ?> map) {
            params = map == null ? null : new HashMap<>(map);
            return this;
        }

        public IntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode mode) {
            backgroundMode = mode;
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, activityClass)
                    .putExtra(EXTRA_INITIAL_ROUTE, initialRoute)
                    .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode.name());
            if (params != null) {
                intent.putExtra("_params", params);
            }
            return intent;
        }
    }
}
