/*
 * Reads experiment toggles that switch driver-app features (a reject-order education, a map
 * re-margin delay, serial orders with id) and reports whether the voice assistant component is
 * enabled. Each static method asks ExperimentManager again on every call, so a change in the
 * toggle shows up on the next read.
 */
package soltetix;

import config.BaseConfig;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

import org.jetbrains.annotations.NotNull;

/**
 * SolteTix configs
 *
 */
public final class SolteTixConfig extends BaseConfig {

    /**
     * The constructor is private, so this is the only instance; isEnabled is the one instance
     * method, so callers reach it through INSTANCE.
     */
    @NotNull
    public final static SolteTixConfig INSTANCE = new SolteTixConfig();

    public static boolean isRejectEducationShown() {
        ExperimentResult eResult = ExperimentManager.getToggle("driver_reject_order_block_education");
        if (eResult.isAllowed()) {
            // A missing param reads as 0, and equals compares by value, so only a value of exactly
            // 1 shows the education.
            Integer show = eResult.getParams().getIntParam("show_reject_education", 0);
            return Integer.valueOf(1).equals(show);
        }
        return false;
    }

    public static int getRemarginDelay() {
        ExperimentResult eResult = ExperimentManager.getToggleWithFlag("gd_android_solteTix_map_reMargin_delay", false);
        if (eResult.isAllowed()) {
            // The default 500 matches the fallback below, so a disallowed toggle and a missing
            // delay param give the same 500.
            return eResult.getParams().getParam("delay", 500);
        }
        return 500;
    }

    public static boolean isSerialOrderWithId() {
        return ExperimentManager.getToggleWithFlag("gd_serial_order_withid", false).isAllowed();
    }

    /** Whether an order card may be taken by voice: the voice assistant can listen here. */
    public boolean isEnabled() {
        return com.didiglobal.api.voiceAssistant.VoiceAssistantComponentProxy.getInstance().isEnable();
    }

    private SolteTixConfig() {
    }

}
