package com.google.android.libraries.navigation.internal.callout;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.LatLngBounds;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.StringUtils2;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ListUtils;
import com.google.android.libraries.navigation.internal.cyclic.ArrayResources;
import com.google.android.libraries.navigation.internal.formatting.DistanceFormatter;
import com.google.android.libraries.navigation.internal.formatting.LabelFormatter;
import com.google.android.libraries.navigation.internal.routenames.StringResources;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.RouteGeometry;
import com.google.android.libraries.navigation.internal.guidance2.WaypointMatchResult;
import com.google.android.libraries.navigation.internal.weather.TemperatureFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Generates label strings for a given route based on whether we are labeling based on distance or
 * time, the current distance/time information, the contents of the route, and other options.
 */
public final class DurationLabel extends RequestConfig
{

    /**
     * Gets a label for the given route.
     *
     * @param routeState        supplies the bounds; the route's own bounds are used when it has
     *                          none.
     */
    public static DurationLabel fromRouteState(Route mainRoute, RouteGeometry routeState)
    {
        // Route state bounds take priority; the route's own bounds are used only when the state
        // has none.
        LatLngBounds bounds = routeState.getBounds();
        if (bounds == null)
        {
            bounds = mainRoute.getBounds();
        }
        return new DurationLabel(mainRoute, bounds.toPolyline());

    }

    public static DurationLabel fromLocation(Route route, Polyline polyline)
    {
        return new DurationLabel(route, polyline);
    }

    /**
     * Gets the (possibly multiline) text label for the route.
     *
     * @param type               defines the required label content.
     * @param timeRemaining      time remaining to the destination of the route.
     * @param distanceRemaining  distance remaining to the destination of the route.
     * @param round              whether to round the values in the labels, or show the full
     *                           value.
     * @param isRoute            if set to true, the route's name is not used as the label.
     * @param compactOneLine     if set to true, joins the label into one line.
     * @param context            the context.
     * @param chipAffordanceText optional temperature added as a second line to a one-line label.
     * @param distFormatter      the formatter that we use to format all distance labels.
     * @return the lines of the label text.
     */
    public final ImmutableList<String> getTextLines(TimeOrDistance type, int timeRemaining,
                                              int distanceRemaining, boolean round, boolean isRoute,
                                              boolean compactOneLine, Context context,
                                              WaypointMatchResult.TemperatureInfo chipAffordanceText,
                                              DistanceFormatter distFormatter)
    {
        List<String> lines = null;

        // Only TIME and DISTANCE exist, so lines is always set; the null check below guards
        // against a new mode that has no case here.
        switch (type)
        {
            case TIME:
                lines = buildLines(timeRemaining, round, isRoute, compactOneLine, context);
                break;
            case DISTANCE:
                lines = distFormatter.format(distanceRemaining, round,
                        false,
                        this.route.distanceUnits, compactOneLine);
                break;

        }

        Checks.checkNotNull(lines);

        // Temperature is only added to a one-line label, so the result has at most two lines from
        // this step.
        if (chipAffordanceText != null && lines.size() == 1)
        {
            String temperatureLabelEntry =
                    String.format(
                            "%s %s", TemperatureFormatter.format(chipAffordanceText),
                            chipAffordanceText.unitSymbol);
            // This adds to the list it was given, so the list built above must be mutable.
            lines.add(temperatureLabelEntry);
        }
        return ImmutableList.copyOf(lines);
    }

    /**
     * Returns the string at the given index, wrapping around the array of cyclic strings.
     */
    public static String getCyclicString(Resources resources, int seed)
    {
        String[] cycleStrings = resources.getStringArray(ArrayResources.CYCLIC_ARRAY);
        // The seed must not be negative, because a negative remainder gives an invalid index; a
        // seed of 7 with 3 strings picks index 1.
        return cycleStrings[seed % cycleStrings.length];
    }


    private final List<String> buildLines(int time, boolean round,
                                    boolean isRoute, boolean compactOneLine, Context context)
    {
        List<String> lines = new ArrayList<>();

        String navigationText = this.route.name;
        // The route name is used only for a named route with non-empty text that is not asked to
        // show its duration.
        if (!this.route.isNamed() || isRoute || StringUtils2
                .isNullOrEmpty(navigationText))
        {

            String[] durationLabels = LabelFormatter.format(
                    context, time, round, !isRoute, this.route.isNamed(),
                    LabelFormatter.Option.DEFAULT);

            // A two-part duration is joined with a space when one compact line is requested;
            // otherwise each part gets its own line.
            if (compactOneLine && durationLabels[1] != null)
            {
                // ListUtils.asList replaces the list made above, so its mutability decides whether
                // a temperature line can be added later.
                lines =
                        ListUtils.asList(
                                String.format("%s %s", durationLabels[0], durationLabels[1]));

            } else
            {
                // The first duration part is required; the second is optional.
                lines.add(Checks.checkNotNull(durationLabels[0]));
                if (durationLabels[1] != null)
                {
                    lines.add(durationLabels[1]);
                }
            }
        } else
        {
            lines = ListUtils.asList(context.getString(StringResources.ROUTE_NAME, navigationText));
        }
        return lines;
    }

    private DurationLabel(Route mainRoute, Polyline boundingBox)
    {
        super(mainRoute, boundingBox);
    }
}
