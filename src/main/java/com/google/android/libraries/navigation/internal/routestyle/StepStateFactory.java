package com.google.android.libraries.navigation.internal.routestyle;

import com.google.android.libraries.navigation.internal.directions.TravelMode2;

/** Provides a step state for a given travel mode. */
public interface StepStateFactory {
  /** Returns the step state for the given input. */
  StepState createStyle(TravelMode2 mode, boolean selected);
}
