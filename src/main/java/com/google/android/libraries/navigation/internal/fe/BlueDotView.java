package com.google.android.libraries.navigation.internal.fe;

import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.dotmodel.FrameState;

/**
 * Contract for driving the blue dot: a visibility switch, hiding all layers, and an update from
 * FrameState and MapState.
 */
public interface BlueDotView {

  /** Set the visibility of the blue dot. */
  void setVisible(boolean isVisible);

  /** Hides all of the layers. */
  void hideAll();

  /**
   * Update the view given the frame state.
   *
   * @param state the current frame state
   * @param mapState the current map state
   */
  void update(FrameState state, MapState mapState);
}
