/*
 * Gives access to lane sets as callback events; FACTORY delegates to StreamFactory, so its events
 * are backed by LaneSet.EMPTY.
 */
package com.google.android.libraries.navigation.internal.tb;

import com.google.android.libraries.navigation.internal.tc.LaneSet;
import com.google.android.libraries.navigation.internal.wp.CallbackEvent;

public interface StreamSupplier {
    public static final StreamSupplier FACTORY = StreamFactory::createSharedStreams;

    CallbackEvent<LaneSet> provideStreams();
}
