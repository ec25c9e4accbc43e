// Stand-in for the DVM dynamic container (com.didi.dvm, not served by a registry): the container's
// engine, which renders server-sent pages and popups in its own Flutter engines, is not rebuilt.
// init keeps the application, in which DvmEngineManager makes the engines it is asked for.
package com.didi.dvm.dvm_container;

import android.app.Application;

public final class DvmContainerManager {

    private static volatile Application application;

    private DvmContainerManager() {
    }

    public static void init(Application app) {
        application = app;
    }

    static Application getApplication() {
        return application;
    }
}
