/*
 * Holds per-session traffic prompt state and two route-update filters built from the navigation
 * state's incident and log configuration. The constructor turns the incident options' report
 * windows into a severity map. It then builds a congestion filter keyed on a guidance spec's
 * filter flag and a closure filter keyed on a spec bit, each with its own type-to-percent map and
 * limit. onSessionStart resets the counter, timestamp and both ID sets, and onRouteUpdate passes
 * the same route data to both filters in turn.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.base.Function;
import com.google.android.libraries.navigation.internal.collect.Categories;
import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.collect.CategoryMapBuilder;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.PromptExtras;
import com.google.android.libraries.navigation.internal.locationupdate.RouteGuiderWrapper;
import com.google.android.libraries.navigation.internal.messages3.IncidentReport;
import com.google.android.libraries.navigation.internal.messages6.LogConfig;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.routeupdates.RouteUpdateHandler;
import com.google.android.libraries.navigation.internal.session.Session;
import com.google.android.libraries.navigation.internal.session.SessionListener;
import com.google.android.libraries.navigation.internal.sets.LinkedSet;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Set;

public final class TrafficLayerState implements SessionListener {
    TrafficLayerState(EventBus2 session, CacheGate settings, ClientSettings historyTracker, NavState layer, Clock clock) {
        this.session = session;
        this.settings = settings;
        this.trafficData = layer;
        CategoryMapBuilder soFar = new CategoryMapBuilder<>();
        Iterator it = this.trafficData.getIncidentConfig().getOptions().windows.iterator();
        while (it.hasNext()) {
            IncidentReport.Options.ReportWindow window = (IncidentReport.Options.ReportWindow) it.next();
            // The window's percent is the stored value, and its type field chooses the key.
            int type = window.percent;
            // Only percentages within 0..100 are taken over.
            if (type >= 0 && type <= 100) {
                // An unknown type number falls back to INCIDENT_ROAD_CLOSED, so several unknown
                // types map to that one key. Example: an unknown type with percent 30 becomes
                // INCIDENT_ROAD_CLOSED to 30, while any window with percent 120 is skipped.
                PromptExtras existingExtras = PromptExtras.forNumber(window.type);
                if (existingExtras == null) {
                    existingExtras = PromptExtras.INCIDENT_ROAD_CLOSED;
                }
                soFar.put(existingExtras, Integer.valueOf(type));
            }
        }
        this.severityMap = soFar.build();
        this.historyTracker = historyTracker;
        this.listener = clock;
        this.seenIds = new LinkedSet<>();
        this.pendingIds = new LinkedSet<>();
        // Congestion filter: an output passes when its guidance spec's filter, or the default
        // filter if none is set, is enabled. Its type-to-percent map comes from the incident
        // anchors and its limit from the incident radius.
        this.congestionFilter = new ReportFilter(output -> {
            AudioOutput.GuidanceSpec.Filter filter = (output.specCase == 22
                    ? (AudioOutput.GuidanceSpec) output.spec
                    : AudioOutput.GuidanceSpec.DEFAULT_INSTANCE).filter;
            return (filter == null ? AudioOutput.GuidanceSpec.Filter.DEFAULT_INSTANCE : filter).enabled;
        }, CategoryMap.of(Categories.of((Iterable) this.trafficData.getIncidentConfig().getAnchors())
                .toMap((Function<IncidentReport.Anchor, AbstractMap.SimpleImmutableEntry>) anchor -> {
            // Anchors use the same fallback key for unknown types, but their percents are taken
            // without the 0 to 100 range check.
            PromptExtras existingExtras2 = PromptExtras.forNumber(anchor.type);
            if (existingExtras2 == null) {
                existingExtras2 = PromptExtras.INCIDENT_ROAD_CLOSED;
            }
            return new AbstractMap.SimpleImmutableEntry<>(existingExtras2, Integer.valueOf(anchor.percent));
        })), this.trafficData.getIncidentConfig().getRadius());
        // Closure filter: an output passes when its spec's bitField0 has the 0x1000 bit set, using
        // the default spec unless specCase is 22. Types and percents come from the log options,
        // and the limit is their default value.
        this.closureFilter = new ReportFilter(output -> ((output.specCase == 22
                ? (AudioOutput.GuidanceSpec) output.spec
                : AudioOutput.GuidanceSpec.DEFAULT_INSTANCE).bitField0 & 0x1000) != 0,
                CategoryMap.of(Categories.of((Iterable) this.trafficData.getInfo().getLogOptions().options)
                .toMap((Function<LogConfig.LogOptions.Option, AbstractMap.SimpleImmutableEntry>) option -> {
            PromptExtras existingExtras2 = PromptExtras.forNumber(option.type);
            if (existingExtras2 == null) {
                existingExtras2 = PromptExtras.INCIDENT_ROAD_CLOSED;
            }
            return new AbstractMap.SimpleImmutableEntry<>(existingExtras2, Integer.valueOf(option.percent));
        })), this.trafficData.getInfo().getLogOptions().defaultValue);
    }

    @Override
    public final void onSessionStart(Session session) {
        // Starts each session with a zero count and timestamp and empty ID sets; onSessionEnd
        // leaves them as they are.
        this.reportCount = 0;
        this.lastTimestamp = 0L;
        this.pendingIds.clear();
        this.seenIds.clear();
    }

    @Override
    public final void onSessionEnd(boolean success) {
    }

    /**
     * The congestion filter runs before the closure filter, and each clears and rebuilds its own
     * matches from the same data.
     */
    final void onRouteUpdate(RouteGuiderWrapper routeStats) {
        this.congestionFilter.onRouteUpdate(routeStats);
        this.closureFilter.onRouteUpdate(routeStats);
    }

    private final EventBus2 session;
    private final CacheGate settings;
    private final NavState trafficData;
    private final CategoryMap<PromptExtras, Integer> severityMap;
    private final ClientSettings historyTracker;
    private final Clock listener;
    private final Set<Long> seenIds;
    private final Set<Long> pendingIds;
    private int reportCount;
    private long lastTimestamp;
    private final RouteUpdateHandler congestionFilter;
    private final RouteUpdateHandler closureFilter;
}
