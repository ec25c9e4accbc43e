/*
 * Converts lane traffic segments into NavigationTrafficData for a window of route offsets.
 * buildTrafficData walks each segment, drops malformed ones and those outside the window, clips
 * the rest to the window, and shifts offsets so that the window start becomes zero. Each kept
 * segment becomes one stretch carrying its style, and the result wraps an immutable copy of the
 * list.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.NavigationRoadStretchRenderingData;
import com.google.android.libraries.navigation.NavigationTrafficData;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.guidance2.LaneDetails;
import com.google.android.libraries.navigation.internal.guidance2.LaneDetails.Traffic;
import com.google.android.libraries.navigation.internal.guidance2.LaneDetails.Traffic.Segment;
import com.google.android.libraries.navigation.internal.guidance2.LaneDetails.Traffic.Segment.Style;

import java.util.ArrayList;
import java.util.List;

/** Builds NavigationTrafficData out of lane details. */
public class TrafficDataBuilder {

    private TrafficDataBuilder() {
    }

    private static final String TAG = "bf";

    public static NavigationTrafficData buildTrafficData(
            LaneDetails laneDetails, int maxOffsetMeters, int minOffsetMeters) {

        // Construct the list of traffic stretches.
        List<NavigationRoadStretchRenderingData> trafficStretches = new ArrayList<>();
        // A null traffic field is read as the default instance, so the loop walks the default
        // segments instead of failing.
        for (Segment laneState : (laneDetails.traffic == null
                ? Traffic.DEFAULT_INSTANCE
                : laneDetails.traffic)
                .segments) {
            int laneStartM = laneState.offsetMeters;
            // Negative offsets or lengths mark unusable segments, which are skipped.
            if (laneStartM < 0) continue;
            int laneLengthM = laneState.lengthMeters;
            if (laneLengthM < 0) continue;
            int laneEndM = laneStartM + laneLengthM;
            // Half-open window test: with min 100 and max 500, a segment ending at exactly 100 or
            // starting at exactly 500 is skipped.
            if (laneEndM <= minOffsetMeters || laneStartM >= maxOffsetMeters) {
                continue;
            }
            // A stretch the builder rejects with IllegalArgumentException is dropped, and the loop
            // continues with the next segment.
            try {
                // Segment straddles the window start: with min 100, max 500, offset 50 and length
                // 600, the end 650 is clipped to 500, giving offset 0 and length 400.
                if (laneStartM < minOffsetMeters) {
                    if (maxOffsetMeters < laneEndM) {
                        laneEndM = maxOffsetMeters;
                    }
                    // Style codes that forNumber does not recognize map to UNKNOWN_STYLE.
                    trafficStretches.add(
                            new NavigationRoadStretchRenderingData.Builder()
                                    .setStyle(
                                            Style.forNumber(
                                                    laneState.styleCode) != null
                                                    ? Style.forNumber(laneState.styleCode)
                                                    : Style.UNKNOWN_STYLE)
                                    .setOffsetMeters(0)
                                    .setLengthMeters(laneEndM - minOffsetMeters)
                                    .build());
                } else {
                    // Segment starts inside the window: with min 100 and max 500, offset 450 and
                    // length 100 become offset 350 and length 50, while offset 200 and length 30
                    // become offset 100 and length 30.
                    trafficStretches.add(
                            new NavigationRoadStretchRenderingData.Builder()
                                    .setStyle(
                                            Style.forNumber(
                                                    laneState.styleCode) != null
                                                    ? Style.forNumber(laneState.styleCode)
                                                    : Style.UNKNOWN_STYLE)
                                    .setOffsetMeters(laneStartM - minOffsetMeters)
                                    .setLengthMeters(
                                            maxOffsetMeters < laneEndM
                                                    ? maxOffsetMeters - laneStartM
                                                    : laneState.lengthMeters)
                                    .build());
                }
            } catch (IllegalArgumentException ipe) {
                ipe.getMessage();
            }
        }
        // Stretches keep the order of their source segments.
        return new NavigationTrafficData(ImmutableList.copyOf(trafficStretches));
    }
}
