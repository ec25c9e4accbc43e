/*
 * Declares a single-method contract that turns an Origin into an immutable list of Itinerary
 * values, the only operation this type exposes.
 */
package com.google.android.libraries.navigation.internal.instruction;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.sv.Itinerary;
import com.google.android.libraries.navigation.internal.routing4.Origin;

/** Interface for producing itineraries for an origin. */
public interface BadgeProvider {
  ImmutableList<Itinerary> getBadge(Origin origin);
}
