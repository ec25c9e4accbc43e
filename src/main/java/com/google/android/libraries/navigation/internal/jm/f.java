/*
 * Creates the two testdata directories and the non-forced cache directory, passing false for
 * waiting because g_2.b would otherwise wait on this very task.
 */
package com.google.android.libraries.navigation.internal.jm;

import android.content.Context;

final class f implements Runnable {
    private final Context a;

    f(Context context) {
        this.a = context;
    }

    @Override
    public final void run() {
        g_2.b(this.a, false, "testdata", false).mkdir();
        g_2.b(this.a, true, "testdata", false).mkdir();
        g_2.b(this.a, false, "cache", false).mkdir();
    }
}
