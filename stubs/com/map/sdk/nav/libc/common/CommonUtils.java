// Stand-in for the navigation engine's (libc) unit helper: density-independent pixels to
// screen pixels at the device's density. The engine itself is not rebuilt.
package com.map.sdk.nav.libc.common;

import android.content.res.Resources;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static int dp2pixel(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
