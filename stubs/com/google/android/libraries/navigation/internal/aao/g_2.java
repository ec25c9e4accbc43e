// Stand-in for the navigation SDK's bundled logger (aao.g_2, not published): the members that the
// bundled sources call. Messages go to android.util.Log.
package com.google.android.libraries.navigation.internal.aao;

import android.util.Log;

public final class g_2 {
    private static final String TAG = "NavSdk";

    /** The log call that the bundled sources start from: no site, no stack. */
    public static final LogCall b = new LogCall(null, false);

    private final String name;

    private g_2(String name) {
        this.name = name;
    }

    /** A logger for the class with the given path. */
    public static g_2 a(String name) {
        return new g_2(name);
    }

    /** A logger with no name. */
    public static g_2 a() {
        return new g_2("");
    }

    @Override
    public String toString() {
        return name;
    }

    /** One log call being set up: where it comes from and whether the stack goes with it. */
    public static final class LogCall {
        private final o_2 site;
        private final boolean withStack;

        private LogCall(o_2 site, boolean withStack) {
            this.site = site;
            this.withStack = withStack;
        }

        public LogCall a(ah_2 stackSize) {
            return new LogCall(site, stackSize == ah_2.FULL);
        }

        public LogCall a(o_2 site) {
            return new LogCall(site, withStack);
        }

        /** Writes the formatted message. */
        public void a(String format, Object arg) {
            String message = String.format(format, arg);
            if (site != null) {
                message = site + ": " + message;
            }
            if (withStack) {
                Log.i(TAG, message, new Throwable());
            } else {
                Log.i(TAG, message);
            }
        }
    }
}
