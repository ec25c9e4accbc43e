/*
 * Adapts an IncidentReport to IncidentReportOrBuilder while reporting each data read. create
 * derives an EventSource with track(28) and keeps it, together with the Receiver, for the
 * wrapper's life. Each data accessor tracks its own number on that source, passes the Receiver to
 * accept, then returns the delegate's answer unchanged. getDefaultInstanceForType answers from
 * IncidentReport's default instance, and isInitialized forwards without recording.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.events.EventSource;
import com.google.android.libraries.navigation.internal.navstate2.Receiver;
import com.google.android.libraries.navigation.internal.protobuf.MessageLite;

import java.util.List;

// Records an event for each accessor call before delegating to the wrapped report.
public final class WrappedProvider implements IncidentReportOrBuilder {
    private final IncidentReport delegate;
    private final EventSource eventSource;
    private final Receiver receiver;

    private WrappedProvider(IncidentReport incidentReport, EventSource eventSource, Receiver receiver) {
        this.delegate = incidentReport;
        this.eventSource = eventSource;
        this.receiver = receiver;
    }

    @Override
    public final int getRadius() {
        // The event is recorded before the delegate is asked, so it is logged even if the delegate
        // throws; every accessor here follows that order.
        this.eventSource.track(165).accept(this.receiver);
        return this.delegate.getRadius();
    }

    @Override
    public final IncidentReport.ReportDetails getDetails() {
        this.eventSource.track(161).accept(this.receiver);
        return this.delegate.getDetails();
    }

    @Override
    public final IncidentReport.ReportOptions getOptions() {
        this.eventSource.track(142).accept(this.receiver);
        return this.delegate.getOptions();
    }

    @Override
    public final List<IncidentReport.IncidentEntry> getIncidents() {
        this.eventSource.track(109).accept(this.receiver);
        // The list comes back exactly as the delegate returns it, so reads made through the list
        // itself are not tracked.
        return this.delegate.getIncidents();
    }

    @Override
    public final List<IncidentReport.Anchor> getAnchors() {
        this.eventSource.track(189).accept(this.receiver);
        return this.delegate.getAnchors();
    }

    @Override
    public final boolean hasOptionsFlag() {
        this.eventSource.track(184).accept(this.receiver);
        return this.delegate.hasOptionsFlag();
    }

    @Override
    public final boolean hasDetailsFlag() {
        this.eventSource.track(160).accept(this.receiver);
        return this.delegate.hasDetailsFlag();
    }

    public static IncidentReportOrBuilder create(IncidentReport incidentReport, EventSource eventSource, Receiver receiver) {
        return new WrappedProvider(incidentReport, eventSource.track(28), receiver);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return IncidentReport.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return this.delegate.isInitialized();
    }
}
