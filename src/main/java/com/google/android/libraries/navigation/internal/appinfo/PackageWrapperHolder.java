/*
 * Lazily builds one PackageHelper per holder, bound to the application context when one exists,
 * and returns that same helper on every later call, whatever context is passed then.
 */
package com.google.android.libraries.navigation.internal.appinfo;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

/** Singleton container for the {@link PackageHelper} instance. */
public final class PackageWrapperHolder {

  @Nullable private PackageHelper wrapper = null;

  public static PackageWrapperHolder instance = new PackageWrapperHolder();

  @VisibleForTesting
  public final synchronized PackageHelper getWrapper(Context context) {
    // Being synchronized keeps concurrent first calls from each creating a helper.
    if (wrapper == null) {
      Context appContext =
          context.getApplicationContext() != null ? context.getApplicationContext() : context;
      wrapper = new PackageHelper(appContext);
    }
    return wrapper;
  }
}
