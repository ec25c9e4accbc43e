/*
 * Config marker that carries a collection of building levels. The collection is stored by
 * reference, so later changes by its owner show through.
 */
package com.google.android.libraries.navigation.internal.indoorevents;

import com.google.android.libraries.navigation.internal.events.ConfigMarker;
import com.google.android.libraries.navigation.internal.indoor.BuildingLevel;

import java.util.Collection;

public class ItemCollection implements ConfigMarker {
    public final Collection<BuildingLevel> levels;

    public ItemCollection(Collection<BuildingLevel> collection) {
        this.levels = collection;
    }
}
