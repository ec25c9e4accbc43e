package com.didi.beatles.im.access.core;

/**
 * A listener that the host adds to the messaging engine for the messages it receives.
 */
public interface IMMessageListener {
}
