/*
 * Tickable renderer with separate setters for enabled state, visibility and opacity, plus one
 * listener slot.
 */
package com.google.android.libraries.navigation.internal.render2;

public interface OpacityRenderer extends Tickable {
  void setEnabled(boolean enabled);

  void setVisible(boolean isVisible);

  void setOpacity(float opacity);

  void setListener(OpacityListener listener);
}
