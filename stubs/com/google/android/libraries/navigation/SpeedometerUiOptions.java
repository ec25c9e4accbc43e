/*
 * Stand-in for the navigation SDK's public class of this name (com.google.android.libraries.navigation,
 * not served by the registries): only the members that the app calls. The speedometer's background
 * and text colours for each alert severity, by day and by night.
 */
package com.google.android.libraries.navigation;

import java.util.EnumMap;
import java.util.Map;

public class SpeedometerUiOptions {
    final Map<SpeedAlertSeverity, Integer> backgroundDay;
    final Map<SpeedAlertSeverity, Integer> backgroundNight;
    final Map<SpeedAlertSeverity, Integer> textDay;
    final Map<SpeedAlertSeverity, Integer> textNight;

    SpeedometerUiOptions(Builder builder) {
        backgroundDay = new EnumMap<>(builder.backgroundDay);
        backgroundNight = new EnumMap<>(builder.backgroundNight);
        textDay = new EnumMap<>(builder.textDay);
        textNight = new EnumMap<>(builder.textNight);
    }

    public static class Builder {
        private final Map<SpeedAlertSeverity, Integer> backgroundDay = new EnumMap<>(SpeedAlertSeverity.class);
        private final Map<SpeedAlertSeverity, Integer> backgroundNight = new EnumMap<>(SpeedAlertSeverity.class);
        private final Map<SpeedAlertSeverity, Integer> textDay = new EnumMap<>(SpeedAlertSeverity.class);
        private final Map<SpeedAlertSeverity, Integer> textNight = new EnumMap<>(SpeedAlertSeverity.class);

        public Builder setBackgroundColorDayMode(SpeedAlertSeverity severity, int color) {
            backgroundDay.put(severity, color);
            return this;
        }

        public Builder setBackgroundColorNightMode(SpeedAlertSeverity severity, int color) {
            backgroundNight.put(severity, color);
            return this;
        }

        public Builder setTextColorDayMode(SpeedAlertSeverity severity, int color) {
            textDay.put(severity, color);
            return this;
        }

        public Builder setTextColorNightMode(SpeedAlertSeverity severity, int color) {
            textNight.put(severity, color);
            return this;
        }

        public SpeedometerUiOptions build() {
            return new SpeedometerUiOptions(this);
        }
    }
}
