package com.didi.onehybrid;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.didichuxing.driver.app.BaseApplication;

import app.jsbridge2.JsBridgeMethods;

/**
 * The web container's registry: the modules that pages may call through the bridge, each under
 * its name, and the container's settings.
 */
public final class FusionEngine {
    private static final Map<String, JsBridgeMethods> EXPORTED_MODULES = new ConcurrentHashMap<>();
    private static volatile b_2 config = new b_2(null);
    private static volatile boolean initialized;

    private FusionEngine() {
    }

    /**
     * Lets pages call the module's {@code JsBridgeMethod} methods under the given name; a later
     * export under the same name replaces the earlier one.
     */
    public static void export(String name, Class<?> moduleClass) {
        EXPORTED_MODULES.put(name, new JsBridgeMethods(name, moduleClass));
    }

    /**
     * Sets the engine up once, off the app's first frame: its settings get the application's
     * context. Later calls do nothing.
     */
    public static synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        config = new b_2(BaseApplication.getApplication());
    }

    public static Map<String, JsBridgeMethods> getExportedModules() {
        return EXPORTED_MODULES;
    }

    /**
     * The container's settings.
     */
    public static b_2 c() {
        return config;
    }
}
