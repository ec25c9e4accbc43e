package com.didi.beatles.im.access.core;

/**
 * Told by the host's push channel that a messaging push has arrived: its tag and the push type.
 */
public interface IMNotifyLister {

    void onPushArrive(String tag, int type);
}
