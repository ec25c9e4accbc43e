/*
 * Declares a factory that builds an immutable list of Itinerary updates from an Origin, a
 * preceding NoticeEntry and secondary text.
 */
package com.google.android.libraries.navigation.internal.instruction;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.sv.Itinerary;
import com.google.android.libraries.navigation.internal.routing4.NoticeEntry;
import com.google.android.libraries.navigation.internal.routing4.Origin;

/** Trip message factory. */
public interface TripUpdateFactory {
  ImmutableList<Itinerary> createUpdate(Origin origin, NoticeEntry before, String secondaryText);
}
