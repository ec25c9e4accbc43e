/*
 * Builds MyLocationController instances through a static method that forwards its fourteen
 * arguments unchanged. The interface method a() always throws NoSuchMethodError, so the static
 * create method is the only way this class produces a controller.
 */
package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.messages3.az_2;
import com.google.android.libraries.navigation.internal.messages6.bj_2;
import com.google.android.libraries.navigation.internal.messages6.gs_2;
import com.google.android.libraries.navigation.internal.je.d_2;

import java.util.concurrent.Executor;

/** Factory for {@link MyLocationController}. */
public final class LocationMarkerAnimatorFactory implements com.google.android.libraries.navigation.internal.aih.g_2 {
  /**
   * Passes every argument straight to the MyLocationController constructor in the same order it is
   * declared here. No argument is checked, copied or transformed, so a null argument reaches the
   * constructor as null.
   */
  public static MyLocationController create(
          az_2 markerManager,
          bj_2 layerMediatorProvider,
          com.google.android.libraries.navigation.internal.aee.w_2 layerOptions,
          com.google.android.libraries.navigation.internal.aee.m_2 shape,
          com.google.android.libraries.navigation.internal.hz.c_2<gs_2> imageProviderFactory,
          com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
          com.google.android.libraries.navigation.internal.hk.g_2 rmiContext,
          d_2 settings,
          as_2<com.google.android.libraries.navigation.internal.bx.b_2> recenterTimeout,
          com.google.android.libraries.navigation.internal.by.a_2 tracePreference,
          Executor executor,
          com.google.android.libraries.navigation.internal.ob.a_2 coroutine,
          com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.et.c_2> resources,
          com.google.android.libraries.navigation.internal.eh.a_2 markerWrapper) {
    return new MyLocationController(
            markerManager,
            layerMediatorProvider,
            layerOptions,
            shape,
            imageProviderFactory,
            eventBus,
            rmiContext,
            settings,
            recenterTimeout,
            tracePreference,
            executor,
            coroutine,
            resources,
            markerWrapper);
  }

  /**
   * Throws NoSuchMethodError on every call, so instances of this factory never return an object
   * through this method.
   */
  @Override
  public final Object a() {
    throw new NoSuchMethodError();
  }
}
