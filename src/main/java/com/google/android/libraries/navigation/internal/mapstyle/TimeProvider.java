package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.styling.StyleOptions;

/**
 * A snapshot of the values held by a {@link UserInfoApi}.
 */
public interface TimeProvider {

  /**
   * Each getter returns one part of a single snapshot, so values read from the same TimeProvider
   * belong together.
   */
  SelectionState getSelectionState();

  EnabledState getEnabledState();

  LoginInfo getLoginInfo();

  StyleMappings getStyleMappings();

  MapConfig getMapConfig();

  StyleOptions getStyleOptions();
}
