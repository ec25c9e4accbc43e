package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.tracker.PerfTracker;
import hummer.bridge.HummerLogger;
import hummer.engine.HummerEngineConfig;

/**
 * The Hummer setup of each name space (origin), as HummerEngine.init registers it.
 */
public final class HummerRegistry {

    private static final Map<String, HummerEngineConfig> CONFIGS = new ConcurrentHashMap<>();

    private HummerRegistry() {
    }

    public static void register(HummerEngineConfig config) {
        CONFIGS.put(config.nameSpace, config);
    }

    /**
     * The setup registered for the name space; null when none is.
     */
    public static HummerEngineConfig getConfig(String nameSpace) {
        return nameSpace == null ? null : CONFIGS.get(nameSpace);
    }

    /**
     * The log listener of the origin's setup; null when none is registered.
     */
    public static HummerLogger.LogListener getLogListener(String origin) {
        HummerEngineConfig config = origin == null ? null : CONFIGS.get(origin);
        return config == null ? null : config.logListener;
    }

    /**
     * The performance tracker of the origin's setup; null when none is registered.
     */
    public static PerfTracker getTracker(String origin) {
        HummerEngineConfig config = origin == null ? null : CONFIGS.get(origin);
        return config == null ? null : config.tracker;
    }
}
