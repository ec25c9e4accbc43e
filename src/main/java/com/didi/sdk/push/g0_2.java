package com.didi.sdk.push;

/**
 * Listener of the push connection's result events, registered with a0.
 */
public interface g0_2 {

    void a(d0_2 event);
}
