/*
 * Supplies, through the cc_2 method a(), the map that AudioController.flagMap returns for the
 * owning controller when passed true; DisabledFlagsProvider differs only by passing false.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.messages6.ce_2;

import java.util.Map;

final class EnabledFlagsProvider implements cc_2 {
  /**
   * Controller handed to flagMap on each a() call; set once in the constructor.
   */
  private final AudioController owner;

  EnabledFlagsProvider(AudioController owner) {
    this.owner = owner;
  }

  private Map<AudioController.Key, ce_2> getEnabled() {
    return AudioController.flagMap(owner, true);
  }

  @Override
  public final Object a() {
    return getEnabled();
  }
}
