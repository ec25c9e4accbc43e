/*
 * Extends LayerSource with four operations: adding a LabelHandle, exposing label handles through
 * an as_2 stream, returning a Feature as tile state, and taking a FrameworkTextKey as data source.
 */
package com.google.android.libraries.navigation.internal.rendering2;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.labels.Feature;
import com.google.android.libraries.navigation.internal.labels.LabelHandle;
import com.google.android.libraries.navigation.internal.mapapi.LayerSource;
import com.google.android.libraries.navigation.internal.route.FrameworkTextKey;

public interface LayerDataProvider extends LayerSource {
    void addLayer(LabelHandle labelHandle);

    as_2<LabelHandle> getDataStream();

    Feature getTileState();

    void setDataSource(FrameworkTextKey frameworkTextKey);
}
