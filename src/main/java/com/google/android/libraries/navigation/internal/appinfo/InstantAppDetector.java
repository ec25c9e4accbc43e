package com.google.android.libraries.navigation.internal.appinfo;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.compat.SdkVersionChecks;

/** Static utility class to detect whether the app is running as an Instant App. */
public final class InstantAppDetector {
  @Nullable private static Boolean cachedResult;
  private static Context cachedContext;

  /**
   * Returns true if the app is currently running as an Instant App.
   *
   * <p>The result is cached for the application context.
   *
   * @param context Context in which to detect this. A Context is required.
   */
  public static synchronized boolean isInstantApp(Context context) {
    // Our cache is invalidated when the context changes.
    Context appContext = context.getApplicationContext();
    // Identity comparison: a different application context forces a fresh lookup.
    if (cachedContext != null && cachedResult != null && cachedContext == appContext) {
      return cachedResult;
    }

    // Cleared first so a failed lookup never leaves a stale result paired with the old context.
    cachedResult = null;
    if (SdkVersionChecks.supportsInstantAppCheck()) {
      cachedResult = appContext.getPackageManager().isInstantApp();
    } else {
      // Check to see if the runtime is present.
      try {
        // Uses the caller's class loader, not the application context's, to probe for the runtime
        // class.
        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
        cachedResult = true;
      } catch (ClassNotFoundException e) {
        cachedResult = false;
      }
    }
    // Stored only after a result is computed, so an exception here leaves the cache empty.
    cachedContext = appContext;
    return cachedResult;
  }
}
