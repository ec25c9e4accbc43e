package com.didi.beatles.im.access;

import com.didi.beatles.im.access.core.IMNotifyLister;

/**
 * The host's help to the messaging engine: the engine hands it the listener that the host's push
 * channel calls when a messaging push arrives.
 */
public interface IMAssister {

    void createPushChannel(IMNotifyLister listener);
}
