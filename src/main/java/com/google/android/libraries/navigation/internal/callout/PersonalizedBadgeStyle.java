/*
 * Chooses and writes the route badge for a callout panel, as a RouteStyleBase variant whose init
 * hook does nothing and whose supportsBadge reports false. applyBadge ranks the route's conditions
 * to pick one badge id. It stores that id with the route name in a Response2 message on the panel
 * spec builder. For personalized routes that have a metadata title, it also sets that title.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Equality;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.db.Preferences;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.events.EventParamsFactory;
import com.google.android.libraries.navigation.internal.flags.ProtoFieldKeys;
import com.google.android.libraries.navigation.internal.flags.VisualElements;
import com.google.android.libraries.navigation.internal.formatting.DistanceFormatter;
import com.google.android.libraries.navigation.internal.guidance2.BadgeInfo;
import com.google.android.libraries.navigation.internal.guidance2.RestrictionInfo;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.labelstyle.LabelFeatures;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.platerestriction.PlateRestriction;
import com.google.android.libraries.navigation.internal.render.StyleFactory;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.RouteLegs;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.textproto.ResponseHolder;

public final class PersonalizedBadgeStyle extends RouteStyleBase {
    public PersonalizedBadgeStyle(DataProvider<StyleFactory> styleProvider, PlateRestriction plateRestriction, Context applicationContext, Preferences userPreferences, DistanceFormatter distanceFormatter, StyleProviderFactory legendStyleProviderFactory, NavState navState) {
        super(styleProvider, plateRestriction, applicationContext, userPreferences, distanceFormatter, legendStyleProviderFactory, navState);
    }

    /**
     * Does nothing for this style.
     */
    @Override // com.google.android.libraries.navigation.internal.callout.RouteStyleBase
    protected final void onInit() {
    }

    /**
     * The first matching case wins, in this order: personalized route; legs carrying a
     * personalized badge; a less-fuel-consumption rule (two-wheeler variant when the legs' travel
     * mode is two-wheeler); electric engine; a tolls rule; alternate route (badge value looked up
     * on the context's route with defaultBadge as key); otherwise defaultBadge. Example: a
     * non-personalized route with null legs and a less-fuel rule gets fuelEfficientBadge, because
     * the two-wheeler test needs non-null legs.
     */
    @Override // com.google.android.libraries.navigation.internal.callout.RouteStyleBase
    public final void applyBadge(GenericNaviController context, LayoutSpec.LayoutSpecBuilder panelSpecBuilder, boolean isAlternate, Route route) {
        // The restriction rules come from the context's route context, vehicle type and travel
        // mode, not from the route argument.
        ImmutableList<RestrictionInfo.RestrictionRule> rules = RouteStyleBase.getRestrictionRules(context.getRouteContext(), context.getVehicleType(), context.getTravelMode());
        RouteLegs routeLegs = route.legs;
        boolean hasPersonalized = routeLegs != null && routeLegs.hasBadge(BadgeInfo.BadgeType.BADGE_PERSONALIZED);
        int style;
        if (route.personalized) {
            style = ProtoFieldKeys.personalizedRouteBadge.getValue();
        } else if (hasPersonalized) {
            style = VisualElements.personalizedBadge.getValue();
        } else if (RouteStyleBase.containsRuleType(rules, RestrictionInfo.RestrictionRule.RuleType.TYPE_LESS_FUEL_CONSUMPTION)) {
            RouteLegs routeLegs2 = route.legs;
            if (routeLegs2 != null && Equality.equal(EventParamsFactory.getTravelMode(routeLegs2), TravelMode2.TWO_WHEELER)) {
                style = VisualElements.twoWheelerFuelEfficientBadge.getValue();
            } else {
                style = VisualElements.fuelEfficientBadge.getValue();
            }
        } else if (context.getRouteContext().options.getEngine().isElectric()) {
            style = VisualElements.electricBadge.getValue();
        } else if (RouteStyleBase.containsRuleType(rules, RestrictionInfo.RestrictionRule.RuleType.TYPE_TOLLS_YES)) {
            style = VisualElements.tollsBadge.getValue();
        } else if (isAlternate) {
            style = ((SerializableIdentifiable) context.getRouteContext().getRoute().getStyleValue(VisualElements.defaultBadge)).getValue();
        } else {
            style = VisualElements.defaultBadge.getValue();
        }
        // An id of -1 skips the badge message entirely; the title step below still runs either
        // way.
        if (style != -1) {
            ProtoMessage.GeneratedBuilder badgeBuilder2 = (ResponseHolder.Response2.ResponseBuilder) ResponseHolder.Response2.defaultInstance.newBuilder();
            if (!badgeBuilder2.instance.isBuilt()) {
                badgeBuilder2.copyOnWrite();
            }
            ResponseHolder.Response2 badge = (ResponseHolder.Response2) badgeBuilder2.instance;
            // Presence bits are paired with fields: 8 with the badge id and 2 with the label, so a
            // written badge ends with first = 10 if it started at 0.
            badge.first |= 8;
            badge.second = style;
            String label = route.getName();
            if (!badgeBuilder2.instance.isBuilt()) {
                badgeBuilder2.copyOnWrite();
            }
            ResponseHolder.Response2 labeledBadge = (ResponseHolder.Response2) badgeBuilder2.instance;
            // A null route name throws NullPointerException here, after the id is set on the
            // builder but before anything reaches the panel spec.
            label.getClass();
            labeledBadge.first |= 2;
            labeledBadge.label = label;
            ProtoMessage build = badgeBuilder2.build();
            LabelFeatures.setResponse(panelSpecBuilder, (ResponseHolder.Response2) build);
        }
        // getTitle is read twice, and checkNotNull guards the second read.
        if (route.personalized && route.getMetadata().getTitle() != null) {
            LabelFeatures.setTitle(panelSpecBuilder, Checks.checkNotNull(route.getMetadata().getTitle()));
        }
    }

    /**
     * Returns false unconditionally, whatever applyBadge writes.
     */
    @Override // com.google.android.libraries.navigation.internal.callout.RouteStyleBase
    protected final boolean supportsBadge() {
        return false;
    }
}
