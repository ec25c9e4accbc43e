package com.google.android.libraries.navigation.internal.routing6;

import com.google.android.libraries.navigation.internal.routing4.Route;

/** Interface for listener subscription to segment events. */
public interface SegmentListener {

   /** Called when new routing segments are available. */
   public void onSegment(Route mRoute);
}
