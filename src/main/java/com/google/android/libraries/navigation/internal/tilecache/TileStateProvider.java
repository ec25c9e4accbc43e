/*
 * Returns the transform state computed for one tile, looked up by its id.
 */
package com.google.android.libraries.navigation.internal.tilecache;

import com.google.android.libraries.navigation.internal.transforms.TransformSet;

public interface TileStateProvider {
    TransformSet getTileState(long tileId);
}
