/*
 * Declares the two calls for reading the app event type and recording a named event.
 */
package com.didiglobal.driver.core.gsui.main;

public interface AppEventService {
    String getAppEventType();

    void trackEvent(java.lang.String eventName);
}
