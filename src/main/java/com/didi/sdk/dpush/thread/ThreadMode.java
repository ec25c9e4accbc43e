package com.didi.sdk.dpush.thread;

/**
 * The thread on which a push.PushListener receives its messages; PushListenerAdapter maps it onto
 * the push client's own ThreadMode.
 */
public enum ThreadMode {
    MAIN,
    ASYNC,
    BACKGROUND
}
