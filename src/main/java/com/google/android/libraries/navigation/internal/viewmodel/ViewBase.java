/*
 * Declares the view-model operations a controller exposes: session, route and zoom-bound setters,
 * feature and following toggles, enable and disable, reset, clear, recenter, and access to the
 * CompassController.
 */
package com.google.android.libraries.navigation.internal.viewmodel;

import com.google.android.libraries.navigation.internal.compass.CompassController;
import com.google.android.libraries.navigation.internal.events3.PromptBase;
import com.google.android.libraries.navigation.internal.navstatus.MapFeature;
import com.google.android.libraries.navigation.internal.session.SessionState;

/** Operations on the map view model. */
public interface ViewBase {
  void setState(SessionState state);

  void setRoute(PromptBase route);

  void setMinZoom(Float minZoom);

  /**
   * Varargs allow zero features, and following is passed separately from the feature list.
   */
  void setFeatures(boolean following, MapFeature... features);

  void setMaxZoom(Float maxZoom);

  CompassController getCompass();

  void enable();

  void reset();

  void disable();

  void startFollowing();

  void stopFollowing();

  void clear();

  void recenter();
}
