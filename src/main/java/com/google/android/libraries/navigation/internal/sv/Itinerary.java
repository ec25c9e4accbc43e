/*
 * Value type listing sections. builder() hands out a builder already holding an empty section
 * list, so sections are present even if setSections is never called.
 */
package com.google.android.libraries.navigation.internal.sv;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

public abstract class Itinerary {
  // Sections of this itinerary.
  public abstract ImmutableList<Section> getSections();

  public static ItineraryBuilder builder() {
    return new ItineraryBuilderImpl().setSections(ImmutableList.of());
  }
}
