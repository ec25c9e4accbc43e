/*
 * Settings for the container error check: on/off, a delay in milliseconds, and a bit mask of which
 * checks to run, read with ContainerErrorDetector.hasFlag. The CHECK_ constants are separate bits,
 * so flags 0x11 turns on the engine and visibility checks but not the text-input one.
 */
package com.didi.flutter.nacho.refactor;

import androidx.annotation.Nullable;

public class ContainerDetectorConfig {
    public static final int CHECK_ENGINE = 1;
    public static final int CHECK_VIEW_VISIBILITY = 0x10;
    public static final int CHECK_TEXTINPUT = 0x100; //是否检测 TextInputPlugin的连接性
    public int delayMillis;
    public boolean enabled;
    public int flags;

    public ContainerDetectorConfig(boolean enabled, int delayMillis, int flags) {
        this.enabled = enabled;
        this.delayMillis = delayMillis;
        this.flags = flags;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        } else if (obj == this) {
            return true;
        }

        if (obj.getClass() != this.getClass()) {
            return false;
        }

        ContainerDetectorConfig another = (ContainerDetectorConfig) obj;

        return another.enabled == this.enabled &&
                another.delayMillis == this.delayMillis &&
                another.flags == this.flags;
    }

    /**
     * Null-safe; a zero or negative delay counts as no delay.
     */
    static boolean hasDelay(ContainerDetectorConfig config) {
        return config != null && config.delayMillis > 0;
    }
}
