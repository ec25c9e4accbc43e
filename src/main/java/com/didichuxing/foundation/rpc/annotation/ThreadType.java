package com.didichuxing.foundation.rpc.annotation;

/** The thread a ResponseCallback is told on: the main thread, or the thread that did the call. */
public enum ThreadType {
    MAIN,
    UI_THREAD,
    WORKER
}
