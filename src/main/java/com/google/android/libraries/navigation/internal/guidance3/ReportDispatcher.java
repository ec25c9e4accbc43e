/*
 * Forwards guidance events from a location update onto the event bus and drops repeats. A guidance
 * event is posted only when its version differs from the last one seen for the same route guider
 * wrapper. An approaching event is posted every time one is present. reset forgets the remembered
 * version and wrapper.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.guidanceevents.ApproachingGuidanceEvent;
import com.google.android.libraries.navigation.internal.guidanceevents.GuidanceEvent;
import com.google.android.libraries.navigation.internal.locationupdate.OnLocationChangedResponse;
import com.google.android.libraries.navigation.internal.locationupdate.RouteGuiderWrapper;

public final class ReportDispatcher {
    public ReportDispatcher(EventBus2 session) {
        // -1 as the starting version lets the first guidance event through unless its version is
        // itself -1.
        this.lastVersion = -1;
        this.session = session;
        this.currentRoute = null;
    }

    public final void dispatch(OnLocationChangedResponse response, RouteGuiderWrapper currentState) {
        GuidanceEvent guidanceEvent = response.getGuidanceEvent();
        ApproachingGuidanceEvent approachingGuidanceEvent = response.getApproachingGuidanceEvent();
        if (guidanceEvent != null && isNewVersion(guidanceEvent, currentState)) {
            this.session.post(guidanceEvent);
        }
        // Approaching events skip the version check entirely.
        if (approachingGuidanceEvent != null) {
            this.session.post(approachingGuidanceEvent);
        }
    }

    public final void reset() {
        this.lastVersion = -1;
        this.currentRoute = null;
    }

    private final boolean isNewVersion(GuidanceEvent guidanceEvent, RouteGuiderWrapper currentState) {
        // A different wrapper object, compared by reference, restarts version tracking, so the
        // first event after a route change is treated as new.
        if (this.currentRoute != currentState) {
            this.lastVersion = -1;
            this.currentRoute = currentState;
        }
        // Example: versions 3, 3, 4 on one wrapper post the first and third events; the same
        // sequence after a wrapper change starts over.
        if (guidanceEvent.info.version == this.lastVersion) {
            return false;
        }
        this.lastVersion = guidanceEvent.info.version;
        return true;
    }

    private final EventBus2 session;
    private int lastVersion;
    private RouteGuiderWrapper currentRoute;
}
