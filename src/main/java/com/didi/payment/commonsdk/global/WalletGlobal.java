/*
 * Stores the Application passed to init; getAppContext returns null until init runs.
 */
package com.didi.payment.commonsdk.global;

import android.app.Application;

public class WalletGlobal {

    private static Application mApp;

    @Deprecated
    public static Application getAppContext() {
        return mApp;
    }

    public static void init(Application app){
        mApp = app;
    }
}
