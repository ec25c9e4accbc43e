/*
 * Callback that receives map frame events and reports whether it is active.
 */
package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.mapstate.FrameEvent;

public interface FrameListener {
    void onFrame(FrameEvent event);

    boolean isActive();
}
