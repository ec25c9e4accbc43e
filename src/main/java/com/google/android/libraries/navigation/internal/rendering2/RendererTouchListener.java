/*
 * Joins TileImage and SpatialItem into a single interface type without adding any methods.
 */
package com.google.android.libraries.navigation.internal.rendering2;

import com.google.android.libraries.navigation.internal.mapapi.TileImage;
import com.google.android.libraries.navigation.internal.spatialindex.SpatialItem;

public interface RendererTouchListener extends TileImage, SpatialItem {
}
