/*
 * Keeps one process-wide boolean, goWalletHome, in a static field that static accessors read and
 * write. It starts false, and the INSTANCE singleton holds no state of its own.
 */
package com.didi.payment.base.backpath;

import org.jetbrains.annotations.NotNull;

public final class PixBackPath {
    private static boolean goWalletHome;
    @NotNull
    public static final PixBackPath INSTANCE;

    private PixBackPath() {
    }

    public static final boolean getGoWalletHome() {
        return goWalletHome;
    }

    public static void getGoWalletHome$annotations() {
    }

    public static final void setGoWalletHome(boolean goWalletHome) {
        PixBackPath.goWalletHome = goWalletHome;
    }

    static {
        INSTANCE = new PixBackPath();
    }
}
