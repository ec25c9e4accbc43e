/*
 * Creates one shared instance lazily with double-checked locking on a volatile field, reading the
 * common config experiment once in the constructor. getInt returns -1 when that experiment is
 * disabled and otherwise the named param, also defaulting to -1, so callers cannot tell a disabled
 * config from a missing key.
 */
package app.globalconfig;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * 通用配置
 */
public final class ZaldaNixConfig {
    private static volatile ZaldaNixConfig instance;

    private final ExperimentResult config;

    private ZaldaNixConfig() {
        config = ExperimentManager.getExperiment("global_driver_common_config", false);
    }

    public static ZaldaNixConfig getInstance() {
        if (instance == null) {
            synchronized (ZaldaNixConfig.class) {
                if (instance == null) {
                    instance = new ZaldaNixConfig();
                }
            }
        }
        return instance;
    }

    public int getInt(String key) {
        return !config.isEnabled() ? -1 : config.getParams().getParam(key,  -1);
    }
}
