package com.android.didi.bfflib;

/** What a Bff call tells its callback besides the body: its trace id and, on failure, why. */
public class BffExtra {
    public String traceId;
    public Exception exception;
}
