package com.didichuxing.omega.sdk.common.collector;

import android.os.Debug;

/**
 * The memory collector of the analytics SDK, as {@code app.perf.DeviceMemoryConfig} calls it:
 * {@link #b()} is the process's proportional set size, in kB.
 */
public final class i_2 {

    private i_2() {
    }

    public static String b() {
        return Debug.getPss() + "kB";
    }
}
