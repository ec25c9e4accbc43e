package com.didi.flutter.nacho;

import android.content.Context;
import android.os.Bundle;

import com.didi.flutter.nacho.refactor.ContainerDetectorConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.flutter.embedding.android.FlutterFragment2;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * A Flutter page of the container inside a native page: it shows its route on a container engine
 * ("_engine_id", else the default one) and tells the Dart side of the page's life
 * (LifecycleEventDispatcher), as NachoFlutterActivity does for a whole activity.
 */
public class NachoFlutterFragment extends FlutterFragment2 {

    private static final String ARG_ENGINE_ID = "_engine_id";
    private static final String ARG_PARAMS = "_params";
    private static final String ARG_DETECTOR = "_detector_config";

    private String engineId;
    private String pageId;

    public static Builder builder(Class<? extends NachoFlutterFragment> fragmentClass) {
        return new Builder(fragmentClass);
    }

    @Override
    public void onAttach(Context context) {
        Bundle args = getArguments();
        engineId = args != null ? args.getString(ARG_ENGINE_ID) : null;
        if (engineId == null) {
            engineId = Nacho.getInstance().getDefaultEngineId();
        }
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageId = savedInstanceState != null ? savedInstanceState.getString("_nacho_pageID")
                : UUID.randomUUID() + "@" + getInitialRoute();
        Map<String, String> extra = new HashMap<>();
        extra.put("initial_route", getInitialRoute());
        dispatch("onCreate", extra, getPageParams());
        Nacho.getInstance().onPageOpened(getContext(), getInitialRoute());
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch("onResume", null, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch("onPause", null, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("_nacho_pageID", pageId);
    }

    @Override
    public void onDestroy() {
        dispatch("onDestroy", null, null);
        Nacho.getInstance().onPageClosed(getContext(), getInitialRoute());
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
        return Nacho.getInstance().getEngine(engineId);
    }

    public String getEngineId() {
        return engineId;
    }

    /** The params the page was built with ("_params"); empty when none. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getPageParams() {
        Serializable params = getArguments() == null ? null : getArguments().getSerializable(ARG_PARAMS);
        return params instanceof Map ? (Map<String, Object>) params : new HashMap<>();
    }

    /** The checks to run after the page resumes, as the builder was given them; null when none. */
    public ContainerDetectorConfig getDetectorConfig() {
        int[] values = getArguments() == null ? null : getArguments().getIntArray(ARG_DETECTOR);
        return values == null ? null : new ContainerDetectorConfig(values[0] != 0, values[1], values[2]);
    }

    /** Builds a container fragment of the given class: its engine, route, params and checks. */
    public static class Builder extends FlutterFragment2.NewEngineFragmentBuilder {
        private String engineId;
        private HashMap<Object, Object> params;
        private ContainerDetectorConfig config;

        public Builder(Class<? extends NachoFlutterFragment> fragmentClass) {
            super(fragmentClass);
        }

        /** The container engine to run on; the default one when none is given. */
        public Builder engineId(String engineId) {
            this.engineId = engineId;
            return this;
        }

        public Builder params(Map<?, ?> map) {
            params = map == null ? null : new HashMap<>(map);
            return this;
        }

        public Builder config(ContainerDetectorConfig config) {
            this.config = config;
            return this;
        }

        @Override
        protected Bundle createArgs() {
            Bundle args = super.createArgs();
            if (engineId != null) {
                args.putString(ARG_ENGINE_ID, engineId);
            }
            if (params != null) {
                args.putSerializable(ARG_PARAMS, params);
            }
            if (config != null) {
                args.putIntArray(ARG_DETECTOR, new int[]{config.enabled ? 1 : 0, config.delayMillis, config.flags});
            }
            return args;
        }
    }
}
