/*
 * Holds one process-wide MapEnvironment in static state and creates it lazily.
 * getOrCreateEnvironment first tries to obtain an environment reflectively from
 * NavApiEnvironmentManager. Only if that leaves the field null does it build one, either through a
 * component builder that also records the session dependencies or through MapEnvironmentFactory,
 * chosen by a flag. The static entry points are synchronized on the class, so concurrent callers
 * cannot interleave the check-then-create sequence.
 */
package com.google.android.libraries.navigation.internal.inject;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.StrictMode;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.environment.NavApiEnvironmentManager;
import com.google.android.libraries.navigation.internal.api.EnvironmentParams;
import com.google.android.libraries.navigation.internal.api.MapConfig;
import com.google.android.libraries.navigation.internal.add.MapStartupTracker;
import com.google.android.libraries.navigation.internal.common.ApplicationContexts;
import com.google.android.libraries.navigation.internal.common.StrictModeUtil;
import com.google.android.libraries.navigation.internal.env.MapEnvironment;
import com.google.android.libraries.navigation.internal.factory.MapEnvironmentFactory;
import com.google.android.libraries.navigation.internal.flags.EnvironmentFlags;
import com.google.android.libraries.navigation.internal.metrics2.MetricsCounters;

import java.lang.reflect.Method;

final class MapServiceProvider {

  @Nullable private static MapEnvironment mapEnvironment;
  /**
   * Set only on the component-builder path. It stays null when the factory path or the reflective
   * load supplies the environment.
   */
  @Nullable private static MapDependencies currentSession;

  @VisibleForTesting
  private static Context unwrapToApplication(Context c) {
    // Strips every wrapper layer before asking for the application context. For example, a
    // ContextThemeWrapper around an Activity is unwrapped to the Activity, then past it to the
    // Activity's own base context.
    while (c instanceof ContextWrapper) {
      c = ((ContextWrapper) c).getBaseContext();
    }
    return c.getApplicationContext();
  }

  private static synchronized void createEnvironment(
      EnvironmentParams params, MapConfig mapConfig, MapStartupTracker usageLog) {
    // Permits disk reads during creation. The finally block restores the saved policy even if
    // creation throws.
    StrictMode.ThreadPolicy policy = StrictModeUtil.permitDiskReads();
    try {

    if (EnvironmentFlags.useComponentBuilder()) {
      MapDependencies regular =
          ToastManager.builder()
              .params(params)
              .config(mapConfig)
              .usageLog(usageLog)
              .build();
      // Recorded before the environment is taken from it, so getCurrentSession reflects this
      // build.
      currentSession = regular;
      mapEnvironment = regular.environment();
    } else {
      mapEnvironment =
          MapEnvironmentFactory.create(
              unwrapToApplication(params.context),
              params.context.getPackageName(),
              params.getResources(),
              com.google.android.libraries.navigation.internal.aak.as_2.c(
                  new TimeFormatter(mapConfig.timeSource)),
              new MetricsCounters(),
              false,
              null,
              new Context2(params),
              null,
              null,
              null,
              null,
              null,
              mapConfig.environmentOptions,
              null,
              new StartupTrackerAdapter(usageLog));
    }
    } finally {
      StrictModeUtil.restore(policy);
    }
  }

  public static synchronized MapEnvironment getOrCreateEnvironment(
      EnvironmentParams params, MapConfig mapConfig, MapStartupTracker usageLog) {
    tryLoadEnvironment(params);
    // Reached with a null field only when the reflective load found nothing, so creation happens
    // at most once per process.
    if (mapEnvironment == null) {
      createEnvironment(params, mapConfig, usageLog);
    }
    return mapEnvironment;
  }

  @Nullable
  public static synchronized MapDependencies getCurrentSession() {
    return currentSession;
  }

  private static synchronized void tryLoadEnvironment(EnvironmentParams params) {
    // Skips the lookup once any environment exists, whether it was loaded or created.
    if (mapEnvironment != null) {
      return;
    }

    try {
      boolean reportingEnabled = NavApiEnvironmentManager.reportingEnabled;
      // If the method is missing or its invocation throws, the ReflectiveOperationException is
      // swallowed and the field stays null. The caller then falls back to createEnvironment.
      Method method = NavApiEnvironmentManager.class.getMethod("getOrCreate", Application.class);
      // getOrCreate of the Nav API returns a MapEnvironment
      mapEnvironment =
          (MapEnvironment) method.invoke(null, ApplicationContexts.getApplication(params.context));
    } catch (ReflectiveOperationException openError) {
      // The Nav API is not available; mapEnvironment stays null.
    }
  }
}
