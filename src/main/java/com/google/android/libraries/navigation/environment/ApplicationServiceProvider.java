package com.google.android.libraries.navigation.environment;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.appsettings.AppSettings;

/**
 * Factory used only through its static method, which builds app settings from an application.
 */
public final class ApplicationServiceProvider implements g_2 {
  public static AppSettings provideService(Application application) {
    return k_2.b(EnvironmentModule.createAppSettings(application));
  }

  // Only the static provideService method is used; this factory is never asked for an instance.
  @Override
  public final Object a() {
    // Calling this is an error, because no application is held here.
    throw new NoSuchMethodError();
  }
}
