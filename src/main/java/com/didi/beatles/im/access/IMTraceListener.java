package com.didi.beatles.im.access;

import java.util.Map;

/** The host's own tracker of the messaging pages' events, when it hands one. */
public interface IMTraceListener {

    void trackEvent(String name, Map<String, ?> values);
}
