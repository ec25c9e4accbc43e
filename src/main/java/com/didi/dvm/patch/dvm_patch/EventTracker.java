package com.didi.dvm.patch.dvm_patch;

import java.util.Map;

/** Where the patch manager sends its events (name and attributes). */
public abstract class EventTracker {
    public abstract void trackEvent(String name, Map params);
}
