/*
 * Contract for turning a style, text labels and route style keys, under a device configuration and
 * the selected, night and car-routing flags, into an immutable list of LocationInfo2 entries.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.res.Configuration;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.render.Style;

public interface StyleProvider {
    ImmutableList<LocationInfo2> provideStyle(Configuration configuration, Style style, ImmutableList<String> labels, ImmutableList<RouteStyleKey> routeStyleKeys, boolean isSelected, boolean isNight, boolean carRouting);
}
