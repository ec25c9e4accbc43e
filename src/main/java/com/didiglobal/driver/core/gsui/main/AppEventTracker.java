/*
 * Forwards app-event calls to the AppEventService implementation that ServiceLocator supplies,
 * through a single instance created on the first getInstance call. The lookup happens once; if it
 * yields null, getAppEventType returns null and trackEvent does nothing.
 */
package com.didiglobal.driver.core.gsui.main;

import app.services.ServiceLocator;

public final class AppEventTracker implements AppEventService {

    private final AppEventService service;

    private AppEventTracker() {
        this.service = ServiceLocator.load(AppEventService.class).get();
    }

    public static final AppEventTracker getInstance() {
        return AppEventTrackerInstanceHolder.instance;
    }

    private static final class AppEventTrackerInstanceHolder {
        static final AppEventTracker instance = new AppEventTracker();
    }

    @Override
    public final String getAppEventType() {
        final AppEventService service = this.service;
        return service != null ? service.getAppEventType() : null;
    }

    @Override
    public final void trackEvent(java.lang.String eventName) {
        final AppEventService service = this.service;
        if (service != null) {
            service.trackEvent(eventName);
        }
    }
}
