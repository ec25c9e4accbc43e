package com.didi.sdk.log;

/**
 * How much the app's log printer writes: FULL writes every message, NONE writes none.
 */
public enum LogLevel {
    FULL,
    NONE
}
