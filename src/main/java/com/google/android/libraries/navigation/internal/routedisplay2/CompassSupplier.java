/*
 * Holds the RenderEngine given at construction and returns that same reference from get(), so
 * MapViewController can hand it to MarkerManager as a DataProvider.
 */
package com.google.android.libraries.navigation.internal.routedisplay2;

import com.google.android.libraries.navigation.internal.providers.DataProvider;
import com.google.android.libraries.navigation.internal.render2.RenderEngine;

public final class CompassSupplier implements DataProvider {

    private RenderEngine compass;

    public CompassSupplier(RenderEngine compass) {
        this.compass = compass;
    }

    @Override
    public final Object get() {
        return this.compass;
    }
}
