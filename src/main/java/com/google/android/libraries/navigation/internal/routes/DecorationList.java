/*
 * Abstract, config-marked list of decorations, each pairing a Route with Rect bounds; the static
 * of factories hide the DecorationListImpl and DecorationImpl implementations.
 */
package com.google.android.libraries.navigation.internal.routes;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.config.ConfigMarker;
import com.google.android.libraries.navigation.internal.routing4.Route;

public abstract class DecorationList implements ConfigMarker {
    public abstract eb_2<Decoration> getDecorations();
    /**
     * Each call returns a new DecorationListImpl over the given list.
     */
    public static DecorationList of(eb_2<Decoration> decorations) {
        return new DecorationListImpl(decorations);
    }
    public abstract static class Decoration {
        public abstract Route getLayerStyle();
        public abstract Rect getBounds();

        public static Decoration of(Route layerStyle, Rect bounds) {
            return new DecorationImpl(layerStyle, bounds);
        }
    }
}
