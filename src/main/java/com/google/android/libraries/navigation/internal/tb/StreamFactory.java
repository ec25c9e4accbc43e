/*
 * Each call wraps the shared LaneSet.EMPTY in a new ConstantProvider and returns that provider's
 * event field, which StreamSupplier.FACTORY uses as its stream source.
 */
package com.google.android.libraries.navigation.internal.tb;

import com.google.android.libraries.navigation.internal.tc.LaneSet;
import com.google.android.libraries.navigation.internal.wp.CallbackEvent;
import com.google.android.libraries.navigation.internal.wp.ConstantProvider;

public final class StreamFactory {
    public static CallbackEvent<LaneSet> createSharedStreams() {
        return new ConstantProvider<>(LaneSet.EMPTY).event;
    }
}
