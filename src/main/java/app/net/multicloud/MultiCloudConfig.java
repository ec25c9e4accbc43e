/*
 * Reads the g_multi_cloud experiment toggle to decide whether multi-cloud handling is on and how
 * often DNS checks run. Debug builds force it on and use a 10-second interval.
 */
package app.net.multicloud;

import experiment.ExperimentManager;
import experiment.ExperimentResult;
import app.startup.DebugFlags;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MultiCloudConfig {

    @NotNull
    public static final MultiCloudConfig INSTANCE = new MultiCloudConfig();

    private MultiCloudConfig() {
    }

    /**
     * Debug builds skip the experiment lookup entirely.
     */
    public static final boolean isMultiCloudEnabled() {
        if (DebugFlags.isDebug()) {
            return true;
        }
        return isMultiCloudFlagOn();
    }

    private static final boolean isMultiCloudFlagOn() {
        return ExperimentManager.queryToggle("g_multi_cloud", false).isAllow();
    }

    @Nullable
    public static final Integer getDnsIntervalSeconds() {
        if (DebugFlags.isDebug()) {
            return 10;
        }

        // When the toggle is allowed, returns its "i" parameter, defaulting to 180. Otherwise
        // returns null, which callers treat as "no configured interval".
        ExperimentResult result = ExperimentManager.queryToggle("g_multi_cloud", false);
        if (result.isAllow()) {
            return result.getExperiment().getIntParam("i", 180);
        }

        return null;
    }
}
