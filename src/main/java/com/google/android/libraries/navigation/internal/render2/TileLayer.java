/*
 * A ManagedOverlay configured by EntryList options, with no members added.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.legend.EntryList;

public interface TileLayer extends ManagedOverlay<TileLayer, EntryList> {
}
