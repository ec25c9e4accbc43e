package utils;

import app.thread.ThreadManager;

/**
 * The collection SDK's start at its init: it starts the SDK's worker thread, on which the
 * detection controller loads its models and watermarks images, so that the first collection does
 * not wait for it.
 */
public final class Bootstrap {

    private Bootstrap() {
    }

    public static void init() {
        ThreadManager.getWorkerHandler();
    }
}
