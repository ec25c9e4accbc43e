/*
 * Builds the container detector configuration for Nacho from remote toggles, with a one-way
 * downgrade. The static fields are seeded from ToggleConfig when the class loads. resolve() turns
 * enabled off for the rest of the process when three things hold: the downgrade toggle is on, the
 * refactor toggle is off, and Nacho has not initialized. In that case it also turns off the V2
 * flag in FlutterInit and tracks the event. It then builds the config and tracks the experiment
 * hit only once.
 */
package app.nacho;

import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.refactor.ContainerDetectorConfig;

import java.util.HashMap;

import app.context.TrackerProvider;
import app.driverconfig.ToggleConfig;
import app.flutter4.FlutterInit;

public class NachoDowngradeConfig {
    /**
     * Starts from the refactor toggle; once resolve() clears it, nothing here sets it back to
     * true, so later calls stay downgraded.
     */
    static boolean enabled;
    static int detectDelay;
    static int detectConfig;
    /**
     * Guards the hit tracking so it fires at most once per process, on the first resolve() that
     * returns an enabled config.
     */
    static boolean reported;

    static {
        enabled = ToggleConfig.Companion.getInstance().isNachoRefactorEnabled();
        detectDelay = ToggleConfig.Companion.getInstance().getDetectorDelay();
        detectConfig = ToggleConfig.Companion.getInstance().getDetectorConfig();
        reported = false;
    }

    public static ContainerDetectorConfig resolve() {
        boolean refactorEnabled = ToggleConfig.Companion.getInstance().isNachoRefactorEnabled();
        boolean downgradeEnabled = ToggleConfig.Companion.getInstance().isNachoDowngradeEnabled();
        // 如果Nacho降级逻辑开启，则判断是否需要降级
        if (downgradeEnabled && enabled && !refactorEnabled && !Nacho
                .getInstance()
                .isInitialized()) {
            // 如果Nacho降级逻辑开启，则恢复原有逻辑
            enabled = false;
            FlutterInit.setNachoV2Enabled(false);
            // 上报该降级逻辑
            TrackerProvider.byName("nacho").track("Nacho容器V2降级");
        }
        // The delay and config arguments are assignments that also overwrite the static fields, so
        // after a downgrade both fields hold 0 and the config is built with (false, 0, 0).
        ContainerDetectorConfig config = new ContainerDetectorConfig(
                enabled,
                detectDelay = enabled ? ToggleConfig.Companion.getInstance().getDetectorDelay() : 0,
                detectConfig = enabled ? ToggleConfig.Companion.getInstance().getDetectorConfig() : 0
        );
        // 配置生效才算命中该实验
        if (!reported && enabled) {
            HashMap<String, Object> map = new HashMap<>();
            // The reported values are the ones just passed into the config, re-read from
            // ToggleConfig in the constructor call above.
            map.put("detectDelay", detectDelay);
            map.put("detectConfig", detectConfig);
            TrackerProvider.byName("nacho").trackWithParams("命中Nacho容器改造一期", map);
            reported = true;
        }
        return config;
    }
}
