/*
 * Adapts the owner cl_2 to the pi.as_2 interface. Each tile request stores the tile and floored
 * zoom in one reused cq_2, reads the owner's map type while holding the owner's lock, and hands
 * the tile, context and map type to the ct_2 builder.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.aak.ax_2;
import com.google.android.libraries.navigation.internal.styling.ak_2;
import com.google.android.libraries.navigation.internal.pi.ap_2;
import com.google.android.libraries.navigation.internal.labels.ep_2;

final class cr_2 implements com.google.android.libraries.navigation.internal.pi.as_2 {

  private final cl_2 e;

  private final cq_2 c;

  private final ax_2<ep_2> a;

  private final ct_2 b;

  private final com.google.android.libraries.navigation.internal.afh.dj_2 d;

  cr_2(cl_2 owner, ax_2 tileFilter, ct_2 builder) {
    this(owner, tileFilter, builder, null);
  }

  @Override
  public final ap_2 a(ep_2 tile, float zoom) {
    // Zoom 12.7 becomes 12. The same cq_2 serves every call, so it carries only the most recent
    // tile and zoom.
    c.a(tile, (int) Math.floor(zoom));
    ak_2.b_2 mapType = null;
    cl_2 lock = e;
    synchronized (lock) {
      mapType = cl_2.c(lock);
    }
    return b.a(tile, c, mapType);
  }

  cr_2(cl_2 owner, ax_2 tileFilter, ct_2 builder,
      com.google.android.libraries.navigation.internal.afh.dj_2 dataSource) {
    e = owner;
    c = new cq_2(owner, 0);
    a = tileFilter;
    b = builder;
    d = dataSource;
  }

  @Override
  public final ap_2 a() {
    return b.a();
  }

  @Override
  public final boolean a(ep_2 tile) {
    // Whether a tile is accepted is decided only by the filter given at construction.
    return a.a(tile);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.afh.dj_2 b() {
    return d;
  }

}
