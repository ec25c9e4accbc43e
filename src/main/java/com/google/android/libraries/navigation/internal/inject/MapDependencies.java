/*
 * Declares accessors for a map model and its map settings.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.model.MapModel;

interface MapDependencies {
  MapModel getMapModel();

  MapSettings getMapSettings();
}
