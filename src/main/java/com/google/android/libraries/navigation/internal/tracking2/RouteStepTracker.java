/*
 * Records timing entries while travelling along a route. Each onStep call checks whether the new
 * step directly follows the previous one and whether the latest fix (the public field route) is
 * within 100 m of the previous step's point. If so, it may arm a pending entry with an anchor
 * value and a start time. On the next consecutive step, if the fix is still near, recordEntry
 * builds a Bounds from the elapsed time and step values and appends it. copyEntriesTo copies all
 * entries into a RouteRequest builder, and any break in the step chain clears pending.
 */
package com.google.android.libraries.navigation.internal.tracking2;

import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.actions.RouteRequest;
import com.google.android.libraries.navigation.internal.actions.RouteRequest.Bounds;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * Records step timing entries while travelling along a route.
 */
public final class RouteStepTracker {
    /** Latest location fix, used to check proximity to the previous step. */
    public LocationUpdate2 route;

    /**
     * Lower bound on step.duration for arming an entry.
     */
    private static final int MIN_DELAY_MS = 300;
    /**
     * Largest distance from the fix to the previous step's point that still counts as on route.
     */
    private static final int MAX_DELTA_METERS = 100;
    /**
     * Both the distance already covered and the distance remaining must exceed this to arm an
     * entry.
     */
    private static final int MIN_STEP_METERS = 1000;

    /**
     * Step from the last onStep call; replaced on every call, including with null, which breaks
     * the chain.
     */
    private Origin previousStep;
    /**
     * Value from computeDelta at arming; written into routeEstimate only when it differs from the
     * step's estimate.
     */
    private int anchorValue;
    /**
     * elapsedRealtime at arming; recordEntry measures elapsed seconds from it.
     */
    private long startTimeMs;
    private final List<Bounds> entries = new ArrayList<>();
    private boolean pending;

    /** Adds the recorded entries to the given builder. */
    public final void copyEntriesTo(RouteRequest.Builder recording) {
        for (final Bounds entry : entries) {
            recording.addBounds(entry);
        }
    }

    /**
     * Handles advancing to a new step; a pending entry is recorded once the location fix is near the
     * previous step.
     */
    public final void onStep(Route route, Origin step) {
        // Continuation is checked by identity, so only the exact object passed last time counts as
        // the previous step.
        if (route != null && previousStep != null && step != null && step.previous == previousStep) {
            int steps = route.polyline.points.length / 2;
            // The step index must be below half the length of route.polyline.points, and a fix
            // must exist; otherwise pending is cancelled.
            if (step.index < steps && this.route != null) {
                boolean onRoute =
                        this.route .distanceToPoint(previousStep.point) <= MAX_DELTA_METERS;
                // The step armed on the last call is now previousStep, so its own point is checked
                // before recording.
                if (pending && onRoute) {
                    recordEntry(previousStep);
                }
                // Cleared after any recording, so each arming yields at most one entry.
                pending = false;
                if (onRoute) {
                    if (step.duration >= MIN_DELAY_MS) {
                        double distanceFromStart = route.cumulativeDistances[previousStep.index];
                        double distanceToGo = route.getLength() - route.cumulativeDistances[step.index];
                        // For example, with route length 5000, previous step at 1500 and this step
                        // at 3200, the distances are 1500 from the start and 1800 to go. Both
                        // exceed 1000, so the entry is armed.
                        if (distanceFromStart > MIN_STEP_METERS && distanceToGo > MIN_STEP_METERS) {
                            pending = true;
                            anchorValue = computeDelta(route, step);
                            startTimeMs = SystemClock.elapsedRealtime();
                        }
                    }
                }
            } else {
                pending = false;
            }
        } else {
            pending = false;
        }
        previousStep = step;
    }

    private final void recordEntry(Origin step) {
        // Truncated to whole seconds, for example 2999 ms gives 2.
        int durationSeconds = (int) ((SystemClock.elapsedRealtime() - startTimeMs) / 1000L);
        int nextValue = step.estimate ;
        Bounds.Builder builder = (Bounds.Builder) Bounds.defaultInstance.o();
        if (!builder.b.y()) {
            builder.o();
        }
        Bounds message = (Bounds) builder.b;
        message.bitField0_ |= 1;
        message.estimate = nextValue;
        int anchor = anchorValue;
        // routeEstimate and its bit 2 are set only when the anchor differs from the step's
        // estimate.
        if (nextValue != anchor) {
            if (!builder.b.y()) {
                builder.o();
            }
            message = (Bounds) builder.b;
            message.bitField0_ |= 2;
            message.routeEstimate = anchor;
        }
        if (!builder.b.y()) {
            builder.o();
        }
        message = (Bounds) builder.b;
        message.bitField0_ |= 4;
        message.elapsedSeconds = durationSeconds;
        int stepDuration = step.duration;
        if (!builder.b.y()) {
            builder.o();
        }
        message = (Bounds) builder.b;
        message.bitField0_ |= 8;
        message.duration = stepDuration;
        entries.add((Bounds) builder.m());
    }

    /** Rounded difference between the route's values at the previous step and at this step. */
    private static int computeDelta(Route route, Origin step) {
        // Difference of route.timeAtDistance at the previous and current steps' cumulative
        // distances, rounded; for example, 400.4 and 350.0 give 50. When reached from onStep,
        // step.previous is always non-null, so the 0.0 branch is not taken there.
        double prevDistance = step.previous == null ? 0.0 : route.timeAtDistance(route.cumulativeDistances[step.previous .index]);
        double nextDistance = route.timeAtDistance(route.cumulativeDistances[step.index]);
        return (int) Math.round(prevDistance - nextDistance);
    }
}
