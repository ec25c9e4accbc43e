/*
 * Keeps one text card per route stop and refreshes the cards from live navigation state.
 * updateDescription uses stepsChanged to compare the route's stops with a cached copy. It then
 * either builds new StepCard objects or rewrites the existing cards in place. Each stop after the
 * origin gets its leg distance, coloured by delay, and an arrival time, and bindings are notified
 * at the end. The getters only read what the last update stored, so they return null until one has
 * run.
 */
package com.google.android.libraries.navigation.internal.steplist;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.google.android.libraries.navigation.internal.bindings.ViewBindings2;
import com.google.android.libraries.navigation.internal.cards.CardPlaceholder;
import com.google.android.libraries.navigation.internal.cards.SpannedTextCard;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.directions3.StepCard;
import com.google.android.libraries.navigation.internal.events3.PickUpTipsHandler;
import com.google.android.libraries.navigation.internal.guidance6.GuidanceOperations;
import com.google.android.libraries.navigation.internal.guidance2.LaneDetails;
import com.google.android.libraries.navigation.internal.guidance2.RouteRequest2;
import com.google.android.libraries.navigation.internal.dd.RouteHelper;
import com.google.android.libraries.navigation.internal.routeservice.CueTextUtils;
import com.google.android.libraries.navigation.internal.routeservice.TripUtil;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.Stop;
import com.google.android.libraries.navigation.internal.state.RouteState;
import com.google.android.libraries.navigation.internal.time.DurationFormatter;
import com.google.android.libraries.navigation.internal.time.SpannableFormatter;
import com.google.android.libraries.navigation.internal.timing.Clock;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTimeZone;

public class StepDescriptionBuilder implements CardPlaceholder {

    /**
     * Holds one card per stop in stop order, with index 0 as the origin. It starts empty and is
     * replaced only when the stop list changes.
     */
    private ImmutableList<SpannedTextCard> formattedSteps;
    private final Resources resources;
    private final Clock clock;
    private final Context context;
    private final SpannableFormatter builderFactory;
    private final SpannableFormatter.StyleBuilder builderFactoryConfig;
    private final SpannedTextCard.Marker stepListener = new NoOpStepListener(this);
    private CharSequence description;
    /**
     * Copy of the stops seen at the last change, used by stepsChanged; it is null before the first
     * update.
     */
    private Stop[] steps;

    public StepDescriptionBuilder(Context ctx, Clock clock, Resources resources, SpannableFormatter builderFactory, SpannableFormatter.StyleBuilder builderConfig, GuidanceOperations guidanceOperations) {
        this.context = ctx;
        this.resources = resources;
        this.clock = clock;
        this.builderFactory = builderFactory;
        this.builderFactoryConfig = builderConfig;
        this.formattedSteps = ImmutableList.of();
    }

    public Spanned getNextStopText() {
        // Index 1 is the first stop after the origin; with fewer than two cards, null is returned.
        if (formattedSteps.size() >= 2) {
            return formattedSteps.get(1).getText();
        }
        return null;
    }

    public Spanned getNextStopSubText() {
        if (formattedSteps.size() >= 2) {
            return formattedSteps.get(1).getSubText();
        }
        return null;
    }

    public void updateDescription(PickUpTipsHandler pickUpTipsHandler, boolean useAltColors) {
        RouteState routeState = pickUpTipsHandler.navigationState.getRouteState();
        Route route = pickUpTipsHandler.getSession().getRoute();
        ImmutableListBuilder createdSteps = new ImmutableList.MutableOptionSet();

        // When changed is false, the stops equal the cached array, so the loop below updates the
        // cards in formattedSteps by index instead of creating new ones.
        boolean changed = stepsChanged(route.getStops());
        if (changed && route.getStops() != null) {
            steps = route.getStops().toArray(new Stop[0]);
        }
        boolean valid = CueTextUtils.isValid(routeState);
        int[] stopDistances = route.getStopDistances(routeState.getPosition());
        // Both arrays are indexed by leg, and leg i ends at stop i + 1. Distances are cumulative,
        // as the subtraction below shows, and ETAs are seconds from now.
        int[] stopEtas = route.getStopEtaSeconds(routeState.getPosition(), false);
        for (int stopIndex = 0; stopIndex < route.waypoints.size(); stopIndex++) {
            Stop stop = route.getStops().get(stopIndex);
            SpannableString spannableString = new SpannableString("");
            int legIndex;
            SpannableStringBuilder spanned = null;
            // The origin, a leg without data and an invalid route state each leave spanned null
            // and the text empty. For example, cumulative distances [1200, 3500] give stop 1 a leg
            // of 1200 and stop 2 a leg of 3500 - 1200 = 2300.
            if (stopIndex > 0 && (legIndex = stopIndex - 1) < stopDistances.length && valid) {
                // Distance of this leg only, not the total from the start.
                int distance = stopIndex > 1 ? stopDistances[legIndex] - stopDistances[stopIndex - 2] : stopDistances[legIndex];
                Spanned distanceText = CueTextUtils.formatLimitedText(this.context.getResources(), distance, this.builderFactoryConfig);
                LaneDetails.DelaySeverity delaySeverity = routeState.getDelaySeverity(legIndex);
                // The distance text is coloured by the leg's delay severity and becomes the card's
                // subtext.
                spanned = this.builderFactory.fromObject((Object) distanceText).addForegroundColor(TripUtil.getDelayColor(this.resources, delaySeverity, useAltColors)).format("%s");
                if (legIndex < stopEtas.length) {
                    // Adds the ETA to the clock's current time in seconds to get an absolute
                    // arrival time; for example, 600 s at 1,000,000,000 ms gives 1,000,600 s.
                    long j = stopEtas[legIndex] + TimeUnit.MILLISECONDS.toSeconds(this.clock.currentTimeMillis());
                    RouteRequest2 timeZoneInfo = route.details.request.destinations.get(legIndex).timeZoneInfo;
                    if (timeZoneInfo == null) {
                        timeZoneInfo = RouteRequest2.DEFAULT_INSTANCE;
                    }
                    // Only IDs that Joda-Time knows are passed to forID, which would otherwise
                    // throw; unknown IDs fall back to the device's default zone.
                    DateTimeZone zone = DateTimeZone.getAvailableIDs().contains(timeZoneInfo.timeZoneId)
                            ? DateTimeZone.forID(timeZoneInfo.timeZoneId)
                            : DateTimeZone.getDefault();
                    CharSequence timeText = DurationFormatter.ZonedTimeText.create(this.context, j, zone.toTimeZone(), timeZoneInfo.timeFormat).text;
                    SpannableString spannableString2 = new SpannableString(timeText);
                    spannableString = spannableString2;

                }
                // Only the leg to stop 1 feeds description; if that leg is skipped above, the
                // previous description stays.
                if (stopIndex == 1) {
                    this.description = distanceText;
                }
            }
            if (changed) {
                String stopName = stop.getName(true);
                // The origin is never flagged; a later stop is flagged when it is flagged itself
                // or when RouteHelper.hasEnoughUnflagged holds for the whole stop list.
                boolean flagged = stopIndex > 0 && (stop.isFlagged() || RouteHelper.hasEnoughUnflagged(route.getStops()));
                Context context = this.context;
                boolean isLast = stopIndex == route.waypoints.size() - 1;
                boolean selected = stop.isSelected();
                SpannedTextCard.Marker marker = this.stepListener;
                StepCard spannedTextCard = new StepCard(stopIndex, context, isLast, selected, flagged, stopName, spanned, spannableString, marker, stopIndex > 0 && route.details.legs.length >= stopIndex ? route.details.legs[stopIndex - 1].style : null, null);
                createdSteps.add(spannedTextCard);
            } else {
                // In-place update: the time text becomes the card's text and the distance its
                // subtext, and the leg style is set when that leg exists.
                SpannedTextCard spannedTextCard2 = this.formattedSteps.get(stopIndex);
                spannedTextCard2.setSubText(spanned);
                spannedTextCard2.setText(spannableString);
                if (stopIndex > 0 && route.details.legs.length >= stopIndex) {
                    spannedTextCard2.setStyle(route.details.legs[stopIndex - 1].style);
                }
            }
        }

        if (changed) {
            this.formattedSteps = (ImmutableList) createdSteps.build();
        }
        CueTextUtils.getDelayType(routeState, valid);
        ViewBindings2.notifyChanged(this);
    }

    private final boolean stepsChanged(ImmutableList<Stop> stops) {
        if (this.steps == null || stops.size() != this.steps.length) {
            return true;
        }
        // Compares position by position with equals, so the same stops in a different order also
        // count as changed.
        for (int i = 0; i < stops.size(); i++) {
            if (!this.steps[i].equals(stops.get(i))) {
                return true;
            }
        }
        return false;
    }

    public CharSequence getDescription() {
        return this.description;
    }

}
