/*
 * Abstract ConfigMarker whose subclasses supply an ImmutableList of CostProfile.IconVariant values
 * through getItems; it keeps no state of its own.
 */
package com.google.android.libraries.navigation.internal.results;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.directions.CostProfile;
import com.google.android.libraries.navigation.internal.markers.ConfigMarker;

public abstract class ItemsBase implements ConfigMarker {
    public abstract ImmutableList<CostProfile.IconVariant> getItems();
}
