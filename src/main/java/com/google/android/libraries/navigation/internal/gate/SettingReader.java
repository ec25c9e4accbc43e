package com.google.android.libraries.navigation.internal.gate;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads global Android system settings.
 */
final class SettingReader {

  private final Context context;

  /**
   * Creates a new instance of the setting reader.
   */
  protected SettingReader(Context context) {
    // Keeps the application context so a short-lived context is not retained.
    this.context = context.getApplicationContext();
  }

  private int readInt(String name) throws Settings.SettingNotFoundException {
    return Settings.Global.getInt(context.getContentResolver(), name);
  }

  protected boolean readBoolean(String name) throws Settings.SettingNotFoundException {
    // Only exactly 1 counts as true; 0, 2 or -1 all read as false.
    return readInt(name) == 1;
  }
}
