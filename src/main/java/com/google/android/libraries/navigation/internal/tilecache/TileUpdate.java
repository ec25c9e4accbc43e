/*
 * Describes one overlay's part in tile tracking. It carries the render info handed to listeners
 * when a state changes and the features it places on tiles. It also holds the transform state it
 * recorded for each tile id, which the registry compares against the state it recomputes.
 */
package com.google.android.libraries.navigation.internal.tilecache;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.proto.Feature;
import com.google.android.libraries.navigation.internal.render.RenderInfo;
import com.google.android.libraries.navigation.internal.transforms.TransformSet;

public interface TileUpdate {
    RenderInfo getRenderInfo();

    ImmutableList<Feature> getFeatures();

    ImmutableMap<Long, TransformSet> getTileStates();
}
