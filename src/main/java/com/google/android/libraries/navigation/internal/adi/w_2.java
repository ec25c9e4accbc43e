/*
 * a() decides under the object lock whether the map counts as loaded, passes that to the dy_2
 * manager, and then notifies the listener if one is set. The container, camera source controller
 * and world state provider are bound together by a(h, f, ac_2); the readiness state and listener
 * have their own setters, and until the container and controller are bound a() reports false. b()
 * and d() copy the listener or provider under the lock and call it outside. Any RemoteException
 * from the listener is rethrown as RuntimeRemoteException.
 */
package com.google.android.libraries.navigation.internal.adi;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.libraries.geo.mapcore.renderer.cg_2;
import com.google.android.libraries.navigation.internal.ada.t_2;
import com.google.android.libraries.navigation.internal.add.bu_2;
import com.google.android.libraries.navigation.internal.add.dy_2;
import com.google.android.libraries.navigation.internal.camera5.ac_2;
import com.google.android.libraries.navigation.internal.mapdelegate.br_2;
import com.google.android.libraries.navigation.internal.pd.h;

/**
 * Tracks whether the map has loaded and notifies the registered callback.
 */
public final class w_2 implements cg_2 {
  @Nullable private h b;
  @Nullable private com.google.android.libraries.navigation.internal.adj.f c;
  @Nullable private ac_2 d;
  @Nullable private br_2 f_2;
  @Nullable private bu_2 e;
  @NonNull private final dy_2 a;

  public w_2(@NonNull dy_2 mapLoadedCallbackManager) {
    this.a = t_2.a(mapLoadedCallbackManager, "mapLoadedCallbackManager");
    synchronized (this) {
      this.b = null;
      this.c = null;
      this.d = null;
      this.f_2 = null;
      this.e = null;
    }
  }

  /** Bind the components needed to determine the map loaded state. */
  public synchronized void a(
      @NonNull h mapContainer,
      @NonNull com.google.android.libraries.navigation.internal.adj.f cameraSourceController,
      @NonNull ac_2 worldStateProvider) {
    this.b = t_2.a(mapContainer, "mapContainer");
    this.c = t_2.a(cameraSourceController, "cameraSourceController");
    this.d = t_2.a(worldStateProvider, "worldStateProvider");
  }

  @Override
  public void b() {
    br_2 mapLoadedListener;
    synchronized (this) {
      // The listener is copied under the lock and called outside it, so the remote call runs
      // without holding the object lock.
      mapLoadedListener = this.f_2;
    }

    if (mapLoadedListener != null) {
      try {
        mapLoadedListener.b();
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
    }
  }

  @Override
  public void d() {
    ac_2 worldStateProvider;
    synchronized (this) {
      worldStateProvider = this.d;
    }

    if (worldStateProvider != null) {
      worldStateProvider.d();
    }
  }

  @Override
  public void a() {
    synchronized (this) {
      boolean isLoading = false;
      boolean mapIsLoaded;
      // Loading applies only once a readiness state is set and either its b() or c() check is
      // true.
      if (this.e != null
          && (this.e.b() || this.e.c())) {
        isLoading = true;
      }

      if (isLoading && this.b != null) {
        // While loading, only the container state decides whether the map counts as loaded.
        int state = this.b.b();
        mapIsLoaded = state == com.google.android.libraries.navigation.internal.pd.f.a
            || state == com.google.android.libraries.navigation.internal.pd.f.f
            || state == com.google.android.libraries.navigation.internal.pd.f.e;
      } else {
        // Otherwise the map counts as loaded only when the container reports x() and the camera
        // source controller reports d(); either one being unbound gives false.
        boolean tileContainerIsReady = this.b != null && this.b.x();
        boolean cameraAnimationControllerIsIdle = this.c != null && this.c.d();
        mapIsLoaded = tileContainerIsReady && cameraAnimationControllerIsIdle;
      }

      // The manager is told on every call, whether or not a listener is set.
      this.a.a(mapIsLoaded);

      br_2 mapLoadedListener;
      // The lock is already held here, so this reentrant block adds no extra exclusion.
      synchronized (this) {
        mapLoadedListener = this.f_2;
      }

      if (mapLoadedListener == null) {
        return;
      }

      try {
        mapLoadedListener.a();
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
    }
  }

  @Override
  public void e() {
    // Intentionally left blank.
  }

  public synchronized void a(@NonNull bu_2 readinessState) {
    this.e = readinessState;
  }

  public synchronized void a(@Nullable br_2 mapLoadedListener) {
    this.f_2 = mapLoadedListener;
  }

  @Override
  public void c() {
    // Reports the map as not loaded without notifying the listener.
    this.a.a(false);
  }
}
