package com.didi.beatles.im.access.core;

/** The messaging pushes: a push for the session whose chat page is open is held there rather than notified. */
public final class IMPushEngine {
    /** The session of the open chat page; 0 when none is open. */
    public static volatile long holdMessageSessionId;

    private IMPushEngine() {
    }
}
