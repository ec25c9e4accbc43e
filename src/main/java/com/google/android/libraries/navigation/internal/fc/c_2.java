/*
 * Adapts a Runnable to the jo.ac_2 callback: every a(result) runs it and ignores result.
 */
package com.google.android.libraries.navigation.internal.fc;

/** Refreshes the zoom when the result arrives. */
public final class c_2 implements com.google.android.libraries.navigation.internal.jo.ac_2 {
    private Runnable refreshZoom;

    public c_2(Runnable refreshZoom) {
        this.refreshZoom = refreshZoom;
    }

    @Override
    public final void a(Object result) {
        refreshZoom.run();
    }
}
