package com.google.android.libraries.navigation.internal.contextservices;

import android.app.Application;
import android.content.Context;

import com.google.android.libraries.navigation.internal.entrypoints.ServiceLookup;
import com.google.android.libraries.navigation.internal.entrypoints.ServiceManager;
import com.google.android.libraries.navigation.internal.logging.LogLevel2;
import com.google.android.libraries.navigation.internal.logging.Logger2;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Acquires context services and caches them per {@link Context}.
 */
public final class ServiceLocator {
  /**
   * The logger name is kept as given and is unrelated to this class's package path.
   */
  private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/aa/c");

  /**
   * Keys are weak, so an entry goes away once its context is collected, and values are weak, so a
   * cached handle does not keep itself alive; a cleared reference just triggers re-creation.
   */
  private static final WeakHashMap<Context, WeakReference<ServiceHandle>> cache =
      new WeakHashMap<>();

  /**
   * Returns the service for {@code context}, or the one supplied by the {@link ServiceFactory}
   * entry point if the context has none.
   *
   * @param context the context of the service request.
   */
  public static ServiceHandle getService(Context context) {
    // A handle found or created for the context wins over the entry-point fallback.
    ServiceHandle handle = getCached(context);
    if (handle != null) return handle;
    // Reached for Application contexts and for contexts with no provider, so the factory entry
    // point must always be registered.
    return ServiceManager.get(ServiceFactory.class)
        .getService();
  }

  /**
   * Returns the cached {@link ServiceHandle} for {@code context}, creating and caching it if
   * needed. Returns {@code null} if no service was found.
   */
  private static ServiceHandle getCached(Context context) {
    ServiceHandle service;
    synchronized (cache) {
      // Map access is locked, but concurrent callers may both miss and each create a handle;
      // the last put wins.
      WeakReference<ServiceHandle> reference = cache.get(context);
      service = reference != null ? reference.get() : null;
    }

    if (service != null) return service;

    // A null result is not cached, so a context without a provider is looked up again on every
    // call.
    service = createService(context);
    if (service != null) {
      synchronized (cache) {
        cache.put(context, new WeakReference<ServiceHandle>(service));
      }
    }

    return service;
  }

  /**
   * Attempts to create a {@link ServiceHandle}.
   *
   * <p>Returns {@code null} if no service was found.
   */
  private static ServiceHandle createService(Context context) {
    // Application contexts are refused before lookup and never cached.
    if (context instanceof Application) {
      // Application contexts have no context services.
      Logger2.api.withLevel(LogLevel2.MEDIUM);
      return null;
    }

    // Empty lookup yields null rather than throwing.
    return (ServiceHandle) ServiceLookup.find(ServiceProvider.class, context)
        .transform(ServiceProvider::create)
        .orNull();
  }
}
