/*
 * Receives single label add and remove events and whole request batches, and reports a store and
 * whether it is ready.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.styling.MapType2;

public interface LabelStateListener {
    MapType2 getStore();

    void onLabelAdded(LabelEvent event);

    void onBatch(LabelRequestBatch batch);

    void onLabelRemoved(LabelEvent event);

    boolean isReady();
}
