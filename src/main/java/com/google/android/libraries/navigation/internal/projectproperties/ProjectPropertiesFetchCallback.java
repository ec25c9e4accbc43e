/*
 * Applies the outcome of the project-properties RPC to the repository that sent it. On success it
 * turns the returned platforms into properties, caches and saves them, and notifies waiting
 * listeners. On failure it notifies them that there is no result. Both paths clear
 * fetchInProgress, so a later addListener can start a new fetch.
 */
package com.google.android.libraries.navigation.internal.projectproperties;

import com.google.android.libraries.navigation.internal.request.RequestContext;
import com.google.android.libraries.navigation.internal.network.RequestStatus;
import com.google.android.libraries.navigation.internal.network.RpcCallback;
import com.google.android.libraries.navigation.internal.style.ConsentList;
import com.google.android.libraries.navigation.internal.telemetry2.EventInfo;
import com.google.android.libraries.navigation.internal.telemetry2.PlatformList;

/**
 * Callback used by {@code ProjectPropertiesRepository} while fetching for the project properties.
 */
final class ProjectPropertiesFetchCallback
        implements RpcCallback<EventInfo, PlatformList> {

    private final ProjectPropertiesRepository cb;

    ProjectPropertiesFetchCallback(
            ProjectPropertiesRepository cb) {
        this.cb = cb;
    }

    @Override
    public void onSuccess(
            RequestContext context, PlatformList result) {
        // Locks the repository itself, the monitor that guards cached, fetchInProgress and the
        // listener list.
        synchronized (cb) {
            cb.cached =
                    ProjectProperties.fromEnums(
                            new ConsentList(result.platforms, PlatformList.platformsByNumber));
            cb.fetchInProgress = false;
            // Saved values let fromSettings answer later, before any new fetch.
            ProjectProperties.saveTo(cb.cached, cb.settings);
            cb.notifyListeners(cb.cached);
        }
    }

    @Override
    public void onFailure(RequestContext context, RequestStatus result) {
        synchronized (cb) {
            cb.fetchInProgress = false;
            cb.notifyFailure(result);
        }
    }
}
