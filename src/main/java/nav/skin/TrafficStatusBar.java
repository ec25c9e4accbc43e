/*
 * Bar that shows traffic state from a list of TrafficStatusData; it can be shown, hidden, faded
 * and destroyed.
 */
package nav.skin;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.traffic.model2.TrafficStatusData;

public interface TrafficStatusBar {
  /**
   * Accepts a null list.
   */
  void setRoadList(@Nullable List<TrafficStatusData> roadList);
  void onBarShow();
  void hide();
  void setBarVisible(boolean isShow);
  void setBarAlpha(float factor);
  void destroy();

  /** Shows that the GPS signal is weak. */
  default void setGpsWeak(boolean weak) {
  }
}
