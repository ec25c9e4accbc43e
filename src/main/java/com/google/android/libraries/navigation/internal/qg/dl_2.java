/*
 * Builds a layer spec for the tile source, a loader from the repository, and an overlay from both,
 * then registers the overlay in d and wraps it in a dk_2 handle. a(au_2) unregisters the overlay
 * of a handle again.
 */
package com.google.android.libraries.navigation.internal.qg;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.av_2;
import com.google.android.libraries.navigation.internal.styling.u_2;
import com.google.android.libraries.navigation.internal.render2.ar_2;
import com.google.android.libraries.navigation.internal.render2.au_2;
import com.google.android.libraries.navigation.internal.render2.bp_2;
import com.google.android.libraries.navigation.internal.overlays.s_2;

import java.util.concurrent.Executor;

/**
 * Creates tile overlays from a tile source and removes them again.
 */
public final class dl_2 implements ar_2 {

  /**
   * Shared ac_2 (0, 0, 0) that each new overlay receives before it is registered.
   */
  private static final com.google.android.libraries.navigation.internal.pi.ac_2 a =
      new com.google.android.libraries.navigation.internal.pi.ac_2(0, 0, 0);

  private final com.google.android.libraries.navigation.internal.qw.ad_2 b;
  private final com.google.android.libraries.navigation.internal.rq.bz_2 c;
  private final du_2 d;
  private final Resources e;

  public dl_2(
      com.google.android.libraries.navigation.internal.qw.ad_2 overlays,
      com.google.android.libraries.navigation.internal.rq.bz_2 tileRepository,
      du_2 registry,
      Resources resources) {
    this.b = overlays;
    this.c = tileRepository;
    this.d = registry;
    this.e = resources;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.pi.at_2 a(
      bp_2 tileSource, boolean visible, Executor executor) {
    // The same dn_2 goes to the overlay builder and to the handle, so the handle's a(float)
    // updates the object the overlay was built with.
    dn_2 opacityState = new dn_2();

    av_2 layerSpec = new av_2(tileSource.a(), u_2.GMM_API_TILE_OVERLAY);
    com.google.android.libraries.navigation.internal.rr.l_2 tileLoader =
        c.a(layerSpec, tileSource, executor);

    s_2 overlay =
        b.a(
            layerSpec, com.google.android.libraries.navigation.internal.rf.cd_2.a, tileLoader, e,
            opacityState, false);

    overlay.a(a);
    overlay.v = visible;
    // The overlay is registered before its handle exists, so it is already in the registry when
    // the caller gets the handle.
    d.a((com.google.android.libraries.navigation.internal.qw.c_2) overlay);

    com.google.android.libraries.navigation.internal.pi.at_2 renderer =
        new dk_2(overlay, tileLoader, opacityState);
    // The starting opacity 1.0 passes the range check and triggers a.t() once.
    renderer.a(1.0F);
    return renderer;
  }

  @Override
  public final void a(au_2 handle) {
    // A null handle passes the cast and is ignored. A handle of another type throws
    // ClassCastException.
    dk_2 renderer = (dk_2) handle;
    if (renderer != null) {
      d.b(renderer.a);
    }
  }
}
