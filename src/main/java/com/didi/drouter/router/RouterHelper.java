package com.didi.drouter.router;

/**
 * Finishes requests whose handler route holds them (hold = true): the caller's callback runs on
 * release, with whatever the handler put into the result by then.
 */
public final class RouterHelper {

    private RouterHelper() {
    }

    public static void release(Request request) {
        if (request != null) {
            request.release();
        }
    }
}
