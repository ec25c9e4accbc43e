package com.didi.flutter.nacho;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.didi.flutter.nacho.refactor.ContainerDetectorConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.calratro.DefaultRouter;
import app.calratro.ErrorReporter;
import app.calratro.RouteListener;
import app.calratro.Router2;
import app.calratro.ScreenMetricsSource;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

/**
 * The Flutter container: it starts the engines it is built with (kept in FlutterEngineCache under
 * their ids, "_NACHO_ENGINE", "_BROAD_ORDER_ENGINE"), opens pages by path through its router, and
 * answers the Dart side's page requests on each engine (NachoPlugin).
 */
public final class Nacho {

    private static final Nacho INSTANCE = new Nacho();
    private static final NachoLogger LOGGER = new NachoLogger();

    private Application application;
    private final List<String> engineIds = new ArrayList<>();
    private Router2 router = new DefaultRouter();
    private RouteListener routeListener;
    private ErrorReporter errorReporter;
    private ScreenMetricsSource nativeInfoProvider;
    private ContainerDetectorConfig config;
    private final PageStack pageStack = new PageStack();
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private boolean initialized;
    private boolean v2Enabled = true;

    private Nacho() {
    }

    public static Nacho getInstance() {
        return INSTANCE;
    }

    public static Builder builder(Application application) {
        return new Builder(application);
    }

    /** The router that pages are registered with and opened through. */
    public static Router2 router() {
        return INSTANCE.router;
    }

    public static NachoLogger getLogger() {
        return LOGGER;
    }

    /**
     * The engine running under engineId; null when none was started.
     */
    public FlutterEngine getEngine(String engineId) {
        return FlutterEngineCache.getInstance().get(engineId);
    }

    /** The engine of the first engine added: the one pages open on by default. */
    public FlutterEngine getMainEngine() {
        return getEngine(getDefaultEngineId());
    }

    public String getDefaultEngineId() {
        return engineIds.isEmpty() ? null : engineIds.get(0);
    }

    /** The engine under key when one runs under that id, else the main engine. */
    public FlutterEngine findEngine(String key) {
        FlutterEngine engine = getEngine(key);
        return engine != null ? engine : getMainEngine();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setConfig(ContainerDetectorConfig config) {
        this.config = config;
    }

    public ContainerDetectorConfig getConfig() {
        return config;
    }

    /** Pages move to the new container while its config is on. */
    public boolean isPageMigrationEnabled() {
        return config != null && config.enabled;
    }

    /** Whether a close request from the Dart side leaves native pages open: this container closes them. */
    public boolean keepsNativePages() {
        return false;
    }

    /** Whether pages use the second container; the downgrade (NachoDowngradeConfig) turns it off. */
    public boolean isV2Enabled() {
        return v2Enabled;
    }

    public void setV2Enabled(boolean enabled) {
        v2Enabled = enabled;
    }

    public PageStack getPageStack() {
        return pageStack;
    }

    public ErrorReporter getErrorReporter() {
        return errorReporter;
    }

    /** The activity last resumed that is not yet destroyed; null when none is. */
    public Activity getTopActivity() {
        return topActivity.get();
    }

    /**
     * Opens the page at url with params through the router; one it cannot open is reported.
     */
    public boolean openPage(Context context, String url, Map<String, Object> params) {
        HashMap<String, Object> map = params == null ? null : new HashMap<>(params);
        boolean opened = router.openWithParams(context, url, map);
        if (!opened && errorReporter != null) {
            errorReporter.reportError("nacho_open_page", url, params);
        }
        return opened;
    }

    /** A route started its page itself (customLaunch): the container logs it. */
    public void onPageLaunched() {
        LOGGER.info("page launched by its route");
    }

    /** Same as onPageLaunched. */
    public void onPageOpened() {
        onPageLaunched();
    }

    void onPageOpened(Context context, String route) {
        if (routeListener != null) {
            routeListener.onOpen(context, route);
        }
    }

    void onPageClosed(Context context, String route) {
        if (routeListener != null) {
            routeListener.onClose(context, route);
        }
    }

    Object getNativeInfo() {
        return nativeInfoProvider == null ? new HashMap<>() : nativeInfoProvider.getScreenMetrics(application);
    }

    /** Plugin of that class attached to the engine; null when none is. */
    public Object getPlugin(FlutterEngine engine, Class<? extends io.flutter.embedding.engine.plugins.FlutterPlugin> pluginClass) {
        return engine == null ? null : engine.getPlugins().get(pluginClass);
    }

    public enum LaunchMode {
        /** The engines are started by start(). */
        Immediate
    }

    public static final class Builder {
        private final Application application;
        private final List<StringListBuilder> engines = new ArrayList<>();
        private ErrorReporter errorReporter;
        private RouteListener routeListener;
        private ScreenMetricsSource nativeInfoProvider;
        private Router2 router;

        Builder(Application application) {
            this.application = application;
        }

        public Builder errorReporter(ErrorReporter reporter) {
            errorReporter = reporter;
            return this;
        }

        public Builder routeListener(RouteListener listener) {
            routeListener = listener;
            return this;
        }

        public Builder launchMode(LaunchMode mode) {
            return this;
        }

        public Builder addEngine(StringListBuilder engine) {
            engines.add(engine);
            return this;
        }

        public Builder nativeInfoProvider(ScreenMetricsSource provider) {
            nativeInfoProvider = provider;
            return this;
        }

        public Builder router(Router2 router) {
            this.router = router;
            return this;
        }

        /** Starts each engine (kept under its id, with the container's plugins on it). */
        public void start() {
            Nacho nacho = INSTANCE;
            nacho.application = application;
            nacho.errorReporter = errorReporter;
            nacho.routeListener = routeListener;
            nacho.nativeInfoProvider = nativeInfoProvider;
            if (router != null) {
                nacho.router = router;
            }
            nacho.engineIds.clear();
            for (StringListBuilder config : engines) {
                FlutterEngine engine = new FlutterEngine(application, config.build());
                engine.getPlugins().add(new NachoPlugin());
                engine.getPlugins().add(new LifecycleEventDispatcher());
                FlutterEngineCache.getInstance().put(config.getName(), engine);
                nacho.engineIds.add(config.getName());
            }
            if (!nacho.initialized) {
                application.registerActivityLifecycleCallbacks(new TopActivityTracker());
            }
            nacho.initialized = true;
        }
    }

    private static final class TopActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            INSTANCE.topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            INSTANCE.topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (INSTANCE.topActivity.get() == activity) {
                INSTANCE.topActivity = new WeakReference<>(null);
            }
        }
    }
}
