package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;

import java.util.List;

/** Picks a marker for a click. */
public interface MarkerPicker {
  /** Chooses one of the given markers for the given click point. */
  Styled pickMarker(List<Styled> markers, IntPoint3 click);
}
