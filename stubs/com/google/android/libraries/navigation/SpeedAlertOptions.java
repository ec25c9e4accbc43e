/*
 * Stand-in for the navigation SDK's public class of this name (com.google.android.libraries.navigation,
 * not served by the registries): only the members that the app calls. The speeding thresholds (percent over the limit per severity) and the upgrade delay.
 */
package com.google.android.libraries.navigation;

import java.util.EnumMap;
import java.util.Map;

public class SpeedAlertOptions {
    private final Map<SpeedAlertSeverity, Float> thresholds;
    private final double upgradeSeconds;

    private SpeedAlertOptions(Map<SpeedAlertSeverity, Float> thresholds, double upgradeSeconds) {
        this.thresholds = thresholds;
        this.upgradeSeconds = upgradeSeconds;
    }

    public static class Builder {
        private final Map<SpeedAlertSeverity, Float> thresholds = new EnumMap<>(SpeedAlertSeverity.class);
        private double upgradeSeconds;

        public Builder setSpeedAlertThresholdPercentage(SpeedAlertSeverity severity, float percentage) {
            thresholds.put(severity, percentage);
            return this;
        }

        public Builder setSeverityUpgradeDurationSeconds(double seconds) {
            upgradeSeconds = seconds;
            return this;
        }

        public SpeedAlertOptions build() {
            return new SpeedAlertOptions(new EnumMap<>(thresholds), upgradeSeconds);
        }
    }
}
