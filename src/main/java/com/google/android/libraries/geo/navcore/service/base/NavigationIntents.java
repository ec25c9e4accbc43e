package com.google.android.libraries.geo.navcore.service.base;

import android.content.Context;
import android.content.Intent;

public final class NavigationIntents {
  /** Creates a new {@code Intent} suitable to abort navigation sessions in effect. */
  public static Intent abortIntent(final Context context) {
    // The receiving service must read this exact extra key; renaming it on one side breaks abort.
    return new Intent(context, NavigationService.class).putExtra("abortcurrentsession", true);
  }
}
