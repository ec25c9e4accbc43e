/*
 * A label state listener that can also append its LayoutSpecs to a caller's list builder and
 * report whether it is still loading.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;

public interface TileSource extends LabelStateListener {
    void addFeatures(ImmutableListBuilder<LayoutSpec> builder);

    boolean isLoading();
}
