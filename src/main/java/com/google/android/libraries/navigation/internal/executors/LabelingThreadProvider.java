/*
 * Exposes the descriptor in NavigationFeatureFlags.LABELING_THREAD through the Factory interface.
 * The class is stateless, so LabelingThreadHolder keeps a single shared instance.
 */
package com.google.android.libraries.navigation.internal.executors;

import com.google.android.libraries.navigation.internal.diinternal.Factory;
import com.google.android.libraries.navigation.internal.diinternal.Preconditions;
import com.google.android.libraries.navigation.internal.thread.ThreadDescriptor;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

public final class LabelingThreadProvider implements Factory {
    private static ThreadDescriptor provideLabelingThread() {
        // The flag field is read on every call, so the result is whatever the field holds at the
        // time of the call.
        return Preconditions.checkNotNull(NavigationFeatureFlags.LABELING_THREAD);
    }

    @Override
    public final Object get() {
        return provideLabelingThread();
    }
}
