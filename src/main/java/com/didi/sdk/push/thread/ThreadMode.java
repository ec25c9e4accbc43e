package com.didi.sdk.push.thread;

/**
 * The thread on which PushClient hands a message to a callback: MAIN on the main thread, ASYNC on
 * a pool thread, BACKGROUND on the push thread unless that is the main thread.
 */
public enum ThreadMode {
    MAIN,
    ASYNC,
    BACKGROUND
}
