/*
 * Runs on the handler passed in and, on any change, re-reads the setting into CheckboxGate's
 * cache, ignoring selfChange and the URI.
 */
package com.google.android.libraries.navigation.internal.gate;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * Observes settings changes and notifies the {@link CheckboxGate}.
 */
final class SettingObserver extends ContentObserver {
  private final CheckboxGate owner;

  SettingObserver(CheckboxGate owner, Handler handler) {
    super(handler);
    this.owner = owner;
  }

  @Override
  public void onChange(boolean selfChange, Uri uri) {
    owner.refresh();
  }
}
