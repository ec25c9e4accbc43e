/*
 * Supplies, through the cc_2 method a(), the map that AudioController.flagMap returns for the
 * owning controller when passed false; EnabledFlagsProvider is identical except that it passes
 * true.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.messages6.ce_2;

import java.util.Map;

final class DisabledFlagsProvider implements cc_2 {
  /**
   * Controller handed to flagMap on each a() call; set once in the constructor.
   */
  private final AudioController owner;

  DisabledFlagsProvider(AudioController owner) {
    this.owner = owner;
  }

  private Map<AudioController.Key, ce_2> getDisabled() {
    return AudioController.flagMap(owner, false);
  }

  @Override
  public final Object a() {
    return getDisabled();
  }
}
