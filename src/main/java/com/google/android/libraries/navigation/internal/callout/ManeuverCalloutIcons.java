/*
 * Maneuver callout variant of CalloutIconCache. When the flag asks for them, callout and title
 * icons come from the renderer's maneuver legend styles. Maneuver icons are drawn in the maneuver
 * icon color through createIcon, so recycle releases them.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.render.BitmapDescriptor;
import com.google.android.libraries.navigation.internal.render.IconRenderer;
import com.google.android.libraries.navigation.internal.res.ColorResources;
import com.google.android.libraries.navigation.internal.routing4.Origin;

public final class ManeuverCalloutIcons extends CalloutIconCache {
    /**
     * Three top alignments in a fixed order, from TOP_RIGHT through TOP to TOP_LEFT.
     */
    public static final ImmutableList<Decoration.Alignment> ANCHOR_ORDER = ImmutableList.of(Decoration.Alignment.TOP_RIGHT, Decoration.Alignment.TOP, Decoration.Alignment.TOP_LEFT);

    @Override
    public final BitmapDescriptor createCalloutTitleIcon(boolean z) {
        // A false flag returns null and creates no icon.
        if (z) {
            return this.renderer.createLegendIcon(LegendStyle.LEGEND_STYLE_MANEUVER_CALLOUT_TITLE);
        }
        return null;
    }

    @Override
    public final BitmapDescriptor createCalloutIcon(boolean z) {
        // As with the title icon, a false flag yields null.
        if (z) {
            return this.renderer.createLegendIcon(LegendStyle.LEGEND_STYLE_MANEUVER_CALLOUT);
        }
        return null;
    }

    @Override
    public final BitmapDescriptor createManeuverIcon(Origin origin) {
        return createIcon(origin, ColorResources.maneuverIcon);
    }

    public ManeuverCalloutIcons(IconRenderer iconRenderer, Resources resources, boolean z) {
        super(iconRenderer, resources, z);
    }
}
