/*
 * An abstract pair of a 3D model point and an enabled flag. It also exposes the default legend
 * style and icon identifier that go with it.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.flags.NavigationIds;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;

/**
 * Holds a model point and whether it is enabled.
 */
public abstract class RouteDisplayState {

    /**
     * The shared default legend style for entrance-direction icons, read without needing an
     * instance.
     */
    public static final LegendStyle defaultStyle = LegendStyle.LEGEND_STYLE_RECOMMENDED_ENTRANCE_DIRECTIONS_ICON;

    public static final SerializableIdentifiable defaultIcon = NavigationIds.entranceIcon;

    /**
     * Always returns an EventParamsFactory, so callers depend only on the abstract getters.
     */
    public static RouteDisplayState of(IntPoint3 model, boolean enabled) {
        return new EventParamsFactory(model, enabled);
    }

    public abstract IntPoint3 getModel();

    public abstract boolean isEnabled();
}
