/*
 * Supplies the step list's data as a ThemeSource: the groups are one expandable card per
 * destination, and getStyleSet returns the first header state. updateSteps must be called with
 * fresh navigation state. It first refreshes the shared StepDescriptionBuilder, then picks the
 * header and rebuilds or updates the destination cards. Finally it notifies bindings, and
 * StepListSpec then reads getGroups and getStyleSet to build its rows.
 */
package com.google.android.libraries.navigation.internal.steplist;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ViewBindings2;
import com.google.android.libraries.navigation.internal.turnicon.TurnIconRegistry;
import com.google.android.libraries.navigation.internal.cards.ItemInfo2;
import com.google.android.libraries.navigation.internal.cards.ItemState;
import com.google.android.libraries.navigation.internal.directions3.ExpandableCardImpl;
import com.google.android.libraries.navigation.internal.events3.PickUpTipsHandler;
import com.google.android.libraries.navigation.internal.guidance6.GuidanceOperations;
import com.google.android.libraries.navigation.internal.maneuvers.Maneuver;
import com.google.android.libraries.navigation.internal.navui.HeaderState;
import com.google.android.libraries.navigation.internal.routing4.Stop;
import com.google.android.libraries.navigation.internal.theme.ThemeSource;
import com.google.android.libraries.navigation.internal.time.SpannableFormatter;
import com.google.android.libraries.navigation.internal.timing.Clock;
import com.google.android.libraries.navigation.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class StepListModel implements ThemeSource {

    /**
     * Destination cards in route order; they are reused in place while the number of destinations
     * stays the same.
     */
    private final List<ExpandableCardImpl> destinations;
    private final Context context;
    private final StepDescriptionBuilder stepFormatter;
    /**
     * First state of the last list given to updateSteps, or null when that list was empty.
     */
    private HeaderState headerStep;

    public StepListModel(Context context, Clock clock, Resources resources, SpannableFormatter builderFactory, SpannableFormatter.StyleBuilder builderFactoryConfig, GuidanceOperations guidanceOperations) {
        this.destinations = new ArrayList();
        this.context = context;
        this.stepFormatter = new StepDescriptionBuilder(context, clock, resources, builderFactory, builderFactoryConfig, guidanceOperations);
    }

    @Override
    public List<? extends ItemInfo2> getGroups() {
        return this.destinations;
    }

    public void updateSteps(PickUpTipsHandler pickUpTipsHandler, boolean useAltColors, List<? extends HeaderState> list, ChipItem listener) {
        stepFormatter.updateDescription(pickUpTipsHandler, useAltColors);
        // StepListSpec shows this state as the header in place of item 0 of the first group, which
        // rebuildDestinations fills from the same list element.
        if (!list.isEmpty()) {
            headerStep = list.get(0);
        } else {
            this.headerStep = null;
            Logger.report("Unexpected state: no header steps.");
        }
        List<Stop> stops = pickUpTipsHandler.navigationState.getRouteState().route.getStops();
        rebuildDestinations(list, stops, listener);
        ViewBindings2.notifyChanged(this);
    }

    /**
     * Groups consecutive steps by destination. For example, with steps [turn, turn, DEST, turn,
     * DEST], group 0 gets the three colour schemes up to the first DEST and the name of stop 1.
     * Group 1 gets the next two colour schemes and the name of stop 2. Steps after the last DEST
     * join no group.
     */
    private final void rebuildDestinations(List<? extends HeaderState> styleList, List<Stop> stops, ChipItem listener) {
        int destinations = 0;
        for (HeaderState headerState : styleList) {
            TurnIconRegistry.ManeuverType stepManeuverType = headerState.getPrimaryStyle();
            if (stepManeuverType != null && stepManeuverType.maneuver == Maneuver.DESTINATION) {
                destinations++;
            }
        }
        // A different destination count discards all cards, so new ones are created below with the
        // current listener. With the same count, the existing cards are updated and keep their old
        // listener.
        if (destinations != this.destinations.size()) {
            this.destinations.clear();
        }
        List<ItemState> cardColorSchemes = new ArrayList();
        int destinationCount = 0;
        for (HeaderState headerState : styleList) {
            cardColorSchemes.add(headerState.getColorScheme());
            TurnIconRegistry.ManeuverType stepManeuverType = headerState.getPrimaryStyle();
            if (stepManeuverType != null && stepManeuverType.maneuver == Maneuver.DESTINATION) {
                // Stop 0 is the origin, so destination n is stop n + 1.
                int nextCount = destinationCount + 1;
                // The stops list needs at least destinations + 1 entries, or get throws
                // IndexOutOfBoundsException.
                String stepName = stops.get(nextCount).getName(true);
                if (this.destinations.size() > destinationCount) {
                    this.destinations.get(destinationCount).update(stepName, cardColorSchemes);
                } else {
                    ExpandableCardImpl expandableCard = new ExpandableCardImpl(context, stepName, destinationCount, false, cardColorSchemes, -1);
                    expandableCard.setListener(listener);
                    this.destinations.add(expandableCard);
                }
                // A new list is started for the next group, so each card keeps the list it was
                // given.
                cardColorSchemes = new ArrayList();
                destinationCount = nextCount;
            }
        }
    }

    @Override
    public HeaderState getStyleSet() {
        return this.headerStep;
    }

    /**
     * Returns the step formatter.
     */
    public StepDescriptionBuilder getStepFormatter() {
        return this.stepFormatter;
    }

    /**
     * Returns the step description.
     */
    public CharSequence getDescription() {
        return stepFormatter.getDescription();
    }

}
