package com.didi.beatles.im.event;

/** Tells the open chat page that the driver's own common words changed. */
public class IMCustomWordRefreshEvent {
}
