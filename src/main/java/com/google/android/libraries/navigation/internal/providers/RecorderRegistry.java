/*
 * Process-wide registry that routes events to a single Recorder, starting with a discarding
 * NoOpRecorder until setInstance() installs a replacement.
 */
package com.google.android.libraries.navigation.internal.providers;

import androidx.annotation.ChecksSdkIntAtLeast;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.batch.PickUpTipsHandler;
import com.google.android.libraries.navigation.internal.logging.LogLevel2;
import com.google.android.libraries.navigation.internal.logging.Logger2;

/** A static-accessible registry of event recorder instances. */
public class RecorderRegistry {
    private static final Logger2 LOGGER = Logger2.forClass("com/google/android/libraries/navigation/internal/xj/av");
    private static final RecorderRegistry DEFAULT_INSTANCE = new RecorderRegistry(new NoOpRecorder());
    private static volatile RecorderRegistry instance;
    private static volatile boolean firstAccess;
    public final Recorder recorder;

    static {
        firstAccess = true;
        instance = DEFAULT_INSTANCE;
    }

    RecorderRegistry(Recorder recorder) {
        this.recorder = Checks.checkNotNull(recorder);
    }

    public static RecorderRegistry getInstance() {
        // Only the first getInstance() call made while the default is still installed raises the
        // default logger to FULL; later calls skip this.
        if (instance == DEFAULT_INSTANCE && firstAccess) {
            firstAccess = false;
            Logger2.DEFAULT.setLevel(LogLevel2.FULL);
        }
        return instance;
    }

    static synchronized void setInstance(RecorderRegistry registry) {
        // The first replacement wins: once a non-default registry is installed, every later call
        // is ignored.
        if (isInstanceSet()) return;
        instance = registry;
    }

    public final void record(PickUpTipsHandler event) {
        recorder.record(event);
    }

    @ChecksSdkIntAtLeast(api = 17)
    public static boolean isAtLeastApi17() {
        // Always true; the annotation lets lint treat callers as already guarded for API 17.
        return true;
    }

    private static boolean isInstanceSet() {
        // Identity comparison, so only the exact default object counts as unset.
        return instance != DEFAULT_INSTANCE;
    }
}
