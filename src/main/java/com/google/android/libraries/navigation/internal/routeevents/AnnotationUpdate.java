/*
 * Event marker carrying a list of string labels, stored exactly as given.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.events.ConfigMarker;

public final class AnnotationUpdate implements ConfigMarker {
  public final ImmutableList<String> labels;

  public AnnotationUpdate(ImmutableList<String> labels) {
    this.labels = labels;
  }
}
