/*
 * Tracks the newest history token during a session and decides which incoming traffic reports to
 * accept. Session start registers a ReportUpdateListener with the route registry on the given
 * executor, and session end unregisters it; both clear all state. The listener and setToken
 * overwrite currentReport. tryAccept parks a non-enabled report as pending until takeToken
 * promotes its timestamp to lastAcceptedTimestamp. A sender timestamp must be greater than the
 * current entry's and the last accepted one to pass.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.guidance2.AlertSettings;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.registry.RouteRegistry;
import com.google.android.libraries.navigation.internal.session.Session;
import com.google.android.libraries.navigation.internal.session.SessionListener;
import com.google.android.libraries.navigation.internal.style.LatLng;

import java.util.concurrent.Executor;

public final class HistoryTokenTracker implements SessionListener {
    HistoryTokenTracker(RouteRegistry registry, Executor executor) {
        this.registry = registry;
        this.executor = executor;
        this.listener = new ReportUpdateListener(this);
    }

    @Override
    public final void onSessionStart(Session session) {
        this.registry.register(this.listener, this.executor);
        reset();
    }

    @Override
    public final void onSessionEnd(boolean success) {
        this.registry.unregister(this.listener);
        reset();
    }

    public final void reset() {
        this.currentReport = null;
        this.pendingReport = null;
        // -1 lets any sender value of 0 or more pass the last-accepted check.
        this.lastAcceptedTimestamp = -1L;
    }

    /**
     * Returns the report only when tryAccept parks it as pending, and null otherwise, including
     * when an enabled report replaced the token.
     */
    final AlertSettings acceptIfNew(AlertSettings report, long sender) {
        if (tryAccept(report, sender)) {
            return report;
        }
        return null;
    }

    private final boolean tryAccept(AlertSettings report, long sender) {
        // A report without the bit of value 8 set in bitField0 has no history token, so it is
        // dropped with a warning.
        if ((report.bitField0 & 8) == 0) {
            Logger.warn("Found traffic report without history token");
            return false;
        } else if (this.currentReport != null && sender <= this.currentReport.timestamp) {
            return false;
        } else {
            // Example: with lastAcceptedTimestamp 40, a sender of 40 or less is refused and 41 may
            // pass. A sender older than the pending report is refused as well.
            if (sender <= this.lastAcceptedTimestamp) {
                return false;
            }
            if (this.pendingReport != null && sender < this.pendingReport.timestamp) {
                return false;
            }
            // If the timestamp and the report object both match the pending one, the report is a
            // repeat and falls through to return false.
            if (this.pendingReport == null || sender != this.pendingReport.timestamp || report != this.pendingReport.report) {
                // An enabled report replaces the current token right away instead of waiting as pending.
                if (report.enabled) {
                    // setToken resets first, so this also drops any pending report and the last
                    // accepted timestamp.
                    setToken(report.historyToken, sender);
                    return false;
                }
                this.pendingReport = new PendingReport(report, sender);
                return true;
            }
            return false;
        }
    }

    public final LatLng takeToken() {
        if (this.pendingReport != null) {
            // Once promoted, a later report must carry a larger sender value to be accepted.
            this.lastAcceptedTimestamp = this.pendingReport.timestamp;
            this.pendingReport = null;
        }
        return currentToken();
    }

    public final void setToken(LatLng token, long sender) {
        // Clearing before storing means a new token always starts with no pending report and a -1
        // last accepted timestamp.
        reset();
        this.currentReport = new HistoryEntry(token, sender);
    }

    private LatLng currentToken() {
        HistoryEntry report = this.currentReport;
        if (report == null) {
            return null;
        }
        return report.token;
    }

    private final RouteRegistry registry;
    private final Executor executor;
    private final ReportUpdateListener listener;
    /**
     * Public because ReportUpdateListener writes it directly.
     */
    public HistoryEntry currentReport;
    private PendingReport pendingReport;
    private long lastAcceptedTimestamp;
}
