/*
 * Maps a display setting to one of four display-mode int metrics, chosen by its mode's ordinal,
 * and calls reset on that metric with the given index.
 */
package com.google.android.libraries.navigation.internal.framerate;

import com.google.android.libraries.navigation.internal.metrics.IoUtils;
import com.google.android.libraries.navigation.internal.metrics2.IntMetric;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.render.DisplaySetting;

public final class SettingsApplier {
    public static void applySetting(MetricsRecorder recorder, int index, DisplaySetting param) {
        // Ordinals 0 to 3 select DISPLAY_MODE_0 to DISPLAY_MODE_3; any other ordinal changes no
        // metric.
        switch (param.getMode().ordinal()) {
            case 0:
                ((IntMetric) recorder.getCounter(IoUtils.DISPLAY_MODE_0)).reset(index);
                break;
            case 1:
                ((IntMetric) recorder.getCounter(IoUtils.DISPLAY_MODE_1)).reset(index);
                break;
            case 2:
                ((IntMetric) recorder.getCounter(IoUtils.DISPLAY_MODE_2)).reset(index);
                break;
            case 3:
                ((IntMetric) recorder.getCounter(IoUtils.DISPLAY_MODE_3)).reset(index);
                break;
        }
    }
}
