/*
 * Keeps one process-wide gate whose state follows a global setting read through SettingReader. The
 * first create call builds it, starts a background handler thread and registers a SettingObserver
 * on the setting's URI. isEnabled answers from the cached value and reads the setting only while
 * nothing is cached. Each change notification calls refresh to re-read the setting.
 */
package com.google.android.libraries.navigation.internal.gate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.HandlerThread;
import android.provider.Settings;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.gating.GateParams;
import com.google.android.libraries.navigation.internal.handler.LooperHandler;

/**
 * A gate backed by the "multi_cb" global system setting. The value is cached and refreshed
 * whenever the setting changes.
 */
final class CheckboxGate implements Gate {

  /**
   * Guards first construction in create; instance is volatile so the unlocked first check sees a
   * fully built gate.
   */
  private static final Object lock = new Object();

  private static volatile CheckboxGate instance;

  /** Context used to register the setting observer. */
  @SuppressLint("StaticFieldLeak") // The application context is stored in this field.
  private final Context context;

  private final SettingReader settingReader;

  private final Object cacheLock = new Object();

  /** The gate's cached value. */
  private Optional<Boolean> cachedValue = (Optional<Boolean>) (Optional) Absent.INSTANCE;

  private CheckboxGate(Context context, SettingReader settingReader) {
    this.context = context.getApplicationContext();
    this.settingReader = settingReader;
  }

  /**
   * Double-checked locking means only the first caller's settingReader is kept, and later calls
   * get the existing gate whatever they pass. The observer is registered before the instance is
   * published.
   */
  static CheckboxGate create(GateParams gateParams, SettingReader settingReader) {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          Context context = gateParams.getContext().getApplicationContext();
          CheckboxGate newGate = new CheckboxGate(context, settingReader);
          newGate.registerObserver();
          instance = newGate;
        }
      }
    }
    return instance;
  }

  private void registerObserver() {
    HandlerThread handlerThread = new HandlerThread("CheckboxObserverThread");
    handlerThread.start();
    SettingObserver observer =
        new SettingObserver(this, new LooperHandler(handlerThread.getLooper()));
    Uri uri = Settings.Global.getUriFor("multi_cb");
    context.getContentResolver().registerContentObserver(uri, false, observer);
  }

  /**
   * Holds cacheLock so a change notification and isEnabled never touch the cache at once; the lock
   * is reentrant, so isEnabled can call this while holding it. A missing setting returns false and
   * leaves the cache empty, so the next isEnabled reads again.
   */
  boolean refresh() {
    synchronized (cacheLock) {
      try {
        boolean value = settingReader.readBoolean("multi_cb");
        cachedValue = Optional.c(value);
        return value;
      } catch (Settings.SettingNotFoundException e) {
        return false;
      }
    }
  }

  @Override
  public boolean isEnabled() {
    synchronized (cacheLock) {
      return cachedValue.isPresent() ? cachedValue.a() : refresh();
    }
  }
}
