/*
 * Returns layout resource id 0 for any zoom button passed in.
 */
package com.didichuxing.map.quarovan.sdk.widget;

import androidx.annotation.LayoutRes;

public final class LayoutResolver {

    @LayoutRes
    public static int getNavLayoutRes(ZoomButton v) {
        return 0;
    }
}
