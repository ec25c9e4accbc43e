/*
 * Gates access to a road-snapped location provider behind a one-way flag: allowPermissionsAndTerms
 * must run first, after which each getRoadSnappedLocationProvider call builds a new
 * LocationListenerRegistry from the registry's NavEnvironment. Class loading also constructs a
 * CameraHelper with the main-thread executor and a new single-thread executor.
 */
package com.google.android.libraries.navigation.internal.roadsnap;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.futures.MainThreadExecutor;
import com.google.android.libraries.navigation.internal.headerbinding.NavEnvironment;
import com.google.android.libraries.navigation.internal.headerbinding.NavEnvironmentRegistry;
import com.google.android.libraries.navigation.internal.guidance8.LocationListenerRegistry;
import com.google.android.libraries.navigation.internal.routing6.NavigationListener;
import com.google.android.libraries.navigation.internal.camera.CameraHelper;

import java.util.concurrent.Executors;

public final class RoadSnappedLocationProviders {
   private static boolean permissionsAllowed;

   public static NavigationListener getRoadSnappedLocationProvider() {
      Checks.checkState(permissionsAllowed, "You must call permissionsAllowedAndTermsAccepted() before you can access the RoadSnappedLocationProvider.");
      // Also needs NavEnvironmentRegistry configured, or its own state check fails.
      NavEnvironment env = NavEnvironmentRegistry.getOrCreate2();
      return new LocationListenerRegistry(env.getRoadSnapSource(), env.getRouteConfig());
   }

   public static void allowPermissionsAndTerms() {
      // Once set, nothing in this class clears the flag again.
      permissionsAllowed = true;
   }

   static {
      // The created instance is not kept.
      new CameraHelper(MainThreadExecutor.INSTANCE, Executors.newSingleThreadExecutor());
      permissionsAllowed = false;
   }
}
