package com.didi.sdk.onehotpatch;

import android.content.Context;

/**
 * Stand-in for the hot-patch engine, which is not rebuilt here: launching it loads no patch, so
 * the app runs its own classes.
 */
public final class ONEPatchFacade {

    private ONEPatchFacade() {
    }

    public static void launch(Context context) {
    }
}
