package com.didi.onehybrid;

import android.content.Context;

/**
 * The web container's settings, which the host may extend. By default no page's resources are
 * taken over by the container.
 */
public class b_2 {
    protected final Context appContext;

    public b_2(Context context) {
        this.appContext = context == null ? null : context.getApplicationContext();
    }

    public boolean shouldIntercept(Context context, String url) {
        return false;
    }
}
