/*
 * Holds one map marker's state, keyed by the string id a, and forwards each change to the manager
 * b. Most mutable fields are read and written under the lock on this, and most public entry points
 * call j.a() first. Most setters return early on an unchanged value; otherwise they call a(int)
 * with a change code: 0 position, 1 icon, 2 anchor, 3 flat, 4 rotation, 5 draggable, 6 visible, 7
 * title, 8 snippet, 9 info window anchor, 10 alpha, 11 z-index. These calls are dropped once z
 * marks removal. The old icon state m goes to h.c before it is replaced, and the new one goes to
 * h.b after.
 */
package com.google.android.libraries.navigation.internal.add;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.navigation.internal.ada.t_2;
import com.google.android.libraries.navigation.internal.ada.y_2;
import com.google.android.libraries.navigation.internal.adt.a_2.a_3.a_4;
import com.google.android.libraries.navigation.internal.ail.b_2;
import com.google.android.libraries.navigation.internal.ail.z_2;
import com.google.android.libraries.navigation.internal.lifecycle.i_2;
import com.google.android.libraries.navigation.internal.overlay3.r_2;

public final class er_2 extends com.google.android.libraries.navigation.internal.np.q_2 {
  /**
   * Default options. a(MarkerOptions) reports each option that differs from these defaults.
   */
  private static final MarkerOptions f = new MarkerOptions();
  /**
   * Tag value wrapping null. D starts here and is reset to it on removal.
   */
  private static final i_2 g = com.google.android.libraries.navigation.internal.na.m_2.a((Object) null);
  private final w_2 h;

  public es_2 c;

  private final hd_2 i;
  public final ev_2 b;
  public final String a;

  public long d = 0L;
  public int e;
  private float r;
  private float l;

  private LatLng k;
  private boolean s;
  private boolean q;
  /**
   * Set once, under the lock, by F(). After that, change notifications and info bubble calls are
   * skipped.
   */
  private boolean z;
  private final y_2 j;
  private i_2 D;

  /**
   * Copied from options.c. The value 1 selects the advanced-marker paths for icon handling and
   * removal reporting.
   */
  private int B = 0;
  private String C;

  private m_2 m;
  private float o;
  private float p;

  private float x;
  private float y;

  private String v;
  private String w;
  private float A;
  private boolean t;
  /**
   * Optional icon view. While it is set, K() follows the view's visibility instead of t.
   */
  private View n;
  private boolean u;

  public er_2(
      String id,
      MarkerOptions options,
      ev_2 manager,
      w_2 callbacks,
      y_2 threadChecker,
      hd_2 eventLogger) {
    a = id;
    this.b = t_2.a(manager);
    this.h = callbacks;
    this.i = eventLogger;
    this.j = threadChecker;
    this.D = g;
    // Runs after b, h and i are assigned, since applying the options uses all three.
    b(options);
  }

  /**
   * Reports each advanced-icon customization flagged by a v_2 state. Any other icon state reports
   * nothing.
   */
  private final void M() {
    m_2 iconState = this.m;
    if (iconState instanceof v_2) {
      v_2 advancedIconState = (v_2) iconState;
      if (advancedIconState.d()) {
        i.a(a_4.ADVANCED_MARKER_CUSTOMIZED_GLYPH_COLOR);
      }

      if (advancedIconState.e()) {
        i.a(a_4.ADVANCED_MARKER_CUSTOMIZED_GLYPH_IMAGE);
      }

      if (advancedIconState.f()) {
        i.a(a_4.ADVANCED_MARKER_CUSTOMIZED_GLYPH_TEXT);
      }

      if (advancedIconState.c()) {
        i.a(a_4.ADVANCED_MARKER_CUSTOMIZED_BORDER_COLOR);
      }

      if (advancedIconState.b()) {
        i.a(a_4.ADVANCED_MARKER_CUSTOMIZED_BACKGROUND_COLOR);
      }
    }
  }

  /**
   * Counts as shown only while the marker is not removed and the manager b confirms it through
   * b.i.
   */
  private final boolean N() {
    return !z && b.i(this);
  }

  public final int A() {
    j.a();
    return B;
  }

  public final String E() {
    j.a();
    return C;
  }

  /**
   * A second call returns at once, because z is already set.
   */
  final void F() {
    if (z) {
      return;
    }

    // The bubble is hidden before z is set, since p() and k() both stop acting once z is true.
    if (p()) {
      k();
    }

    D = g;

    // Setting z and handing m to h.c happen under the same lock that a(i_2) holds, so a concurrent
    // icon swap cannot fall in between.
    synchronized (this) {
      z = true;
      h.c(m);
    }

    // The manager is told last, after the local state has been cleared.
    b.a(this);
  }

  public final void G() {
    if (z) { // do nothing if the marker was removed
      return;
    }
    this.j.a();
    i.a(a_4.MARKER_SHOW_INFO_BUBBLE);
    b.a(this, false);
  }

  /**
   * The view's own visibility wins. Without a view, the marker counts as visible when t is set and
   * u is not.
   */
  public final boolean K() {
    synchronized (this) {
      if (n != null) {
        return n.getVisibility() == View.VISIBLE;
      }
      return t && !u;
    }
  }

  @Override
  public final float a() {
    j.a();
    return r();
  }

  @Override
  public final float b() {
    j.a();
    return y();
  }

  @Override
  public final float c() {
    j.a();
    return z();
  }

  @Override
  public final synchronized i_2 e() {
    j.a();
    return com.google.android.libraries.navigation.internal.na.m_2.a(n);
  }

  @Override
  public final i_2 f() {
    j.a();
    return D;
  }

  @Override
  public final LatLng g() {
    j.a();
    return D();
  }

  @Override
  public final String i() {
    j.a();
    return w;
  }

  @Override
  public final String j() {
    j.a();
    return L();
  }

  @Override
  public final void k() {
    if (this.z || !p()) { // nothing to hide if removed or not shown
      return;
    }
    this.j.a();
    this.i.a(a_4.MARKER_HIDE_INFO_BUBBLE);
    this.b.b(this);
  }

  @Override
  public final void l() {
    j.a();
    // B == 1 marks an advanced marker, which is reported under its own removal event.
    if (B == 1) {
      i.a(a_4.ADVANCED_MARKER_REMOVE);
    } else {
      i.a(a_4.MARKER_REMOVE);
    }
    F();
  }

  @Override
  public final void m() {
    if (z) { // do nothing if the marker was removed
      return;
    }
    this.j.a();
    this.i.a(a_4.MARKER_SHOW_INFO_BUBBLE);
    this.b.a(this, true);
  }

  @Override
  public final boolean n() {
    j.a();
    return H();
  }

  @Override
  public final boolean o() {
    j.a();
    return I();
  }

  @Override
  public final boolean p() {
    j.a();
    return N();
  }

  @Override
  public final boolean q() {
    j.a();
    return K();
  }

  public final float u() {
    j.a();
    return v();
  }

  public final float w() {
    j.a();
    return x();
  }

  /**
   * Compares each option against the defaults in f and reports one event per option that differs.
   * Icons are compared by reference, titles and snippets through q_2.a, and the content
   * description only when z_2.b() holds.
   */
  private final void a(MarkerOptions options) {
    if (options.getAnchorU() != f.getAnchorU()
        || options.getAnchorV() != f.getAnchorV()) {
      i.a(a_4.MARKER_ANCHOR);
    }
    if (options.getInfoWindowAnchorU() != f.getInfoWindowAnchorU()
        || options.getInfoWindowAnchorV() != f.getInfoWindowAnchorV()) {
      i.a(a_4.MARKER_INFO_WINDOW_ANCHOR);
    }
    if (options.getIcon() != f.getIcon()) {
      i.a(a_4.MARKER_ICON);
    }
    if (!com.google.android.libraries.navigation.internal.ada.q_2.a(options.getTitle(), f.getTitle())) {
      i.a(a_4.MARKER_TITLE);
    }
    if (!com.google.android.libraries.navigation.internal.ada.q_2.a(options.getSnippet(), f.getSnippet())) {
      i.a(a_4.MARKER_SNIPPET);
    }
    if (options.isDraggable() != f.isDraggable()) {
      i.a(a_4.MARKER_DRAGGABLE);
    }
    if (options.isVisible() != f.isVisible()) {
      i.a(a_4.MARKER_VISIBILITY);
    }
    if (options.isFlat() != f.isFlat()) {
      i.a(a_4.MARKER_FLAT);
    }
    if (options.getRotation() != f.getRotation()) {
      i.a(a_4.MARKER_ROTATION);
    }
    if (options.getAlpha() != f.getAlpha()) {
      i.a(a_4.MARKER_ALPHA);
    }
    if (options.getZIndex() != f.getZIndex()) {
      i.a(a_4.MARKER_Z_INDEX);
    }
    if (options.getCollisionBehavior() != f.getCollisionBehavior()) {
      i.a(a_4.MARKER_COLLISION_BEHAVIOR);
    }
    if (z_2.b()
        && !com.google.android.libraries.navigation.internal.ada.q_2.a(
            options.getContentDescription(), f.getContentDescription())) {
      i.a(a_4.MARKER_CONTENT_DESCRIPTION);
    }
    // Reported whenever a view is supplied, even if b(MarkerOptions) then does not use it.
    if (options.b != null) {
      i.a(a_4.ADVANCED_MARKER_ICON_VIEW);
    }
    M();
  }

  private final void b(MarkerOptions options) {

    // A null position throws with this message before any other field is set.
    k = t_2.b(options.getPosition(), "latlng cannot be null - a position is required.");
    l = options.getZIndex();
    BitmapDescriptor icon = options.getIcon();
    // For example, an advanced icon with options.c == 0, or with b.c false, falls back to the
    // default state from m_2.a().
    if (icon == null) {
      m = m_2.a();
    } else if ((m = (m_2) com.google.android.libraries.navigation.internal.na.m_2.a(icon.a)) instanceof v_2) {
      if (options.c != 1 || !b.c) {
        // An advanced icon is only kept for an advanced marker the manager supports.
        m = m_2.a();
      }
    }
    // Whichever state is chosen here, default or not, is handed to h.b.
    h.b(m);
    o = options.getAnchorU();
    p = options.getAnchorV();
    q = options.isFlat();
    r = options.getRotation();
    A = options.getAlpha();
    v = options.getTitle();
    w = options.getSnippet();
    s = options.isDraggable();
    t = options.isVisible();
    x = options.getInfoWindowAnchorU();
    y = options.getInfoWindowAnchorV();
    e = options.getCollisionBehavior();
    B = options.c;

    // n is assigned inside the condition, so it stays null when either flag is off.
    if (b_2.b() && b.c
        && (this.n = options.b) != null) {
      // Use a placeholder icon until the view has been laid out.
      if (m != null) {
        h.c(m);
      }
      // A 1x1 x_2 placeholder stands in until the view is measured.
      m = new x_2(1, 1);
      h.b(m);

      n.getViewTreeObserver().addOnGlobalLayoutListener(new eq_2(this));
      // Hide the view while the marker is not visible.
      if (!t) {
        n.setVisibility(View.GONE);
      }
    }
    C = options.getContentDescription();
    // Runs last, so the reporting and M() see the final icon state m.
    a(options);
  }

  @Override
  public final void c(i_2 object) {
    j.a();
    i.a(a_4.MARKER_SET_TAG);
    D = object;
  }

  @Override
  public final void c(boolean visible) {
    j.a();
    synchronized (this) {
      if (this.t == visible) {
        return;
      }
      this.t = visible;
      if (n != null) {
        n.setVisibility(visible ? View.VISIBLE : View.GONE);
      }
    }
    a(6);
  }

  @Override
  public final void c(float zIndex) {
    j.a();
    i.a(a_4.MARKER_Z_INDEX);
    synchronized (this) {
      if (this.l == zIndex) {
        return;
      }
      this.l = zIndex;
    }
    a(11);
  }

  private final synchronized void c(LatLng position) {
    this.k = position;
  }

  /**
   * Forwards a change code to the manager unless the marker has been removed.
   */
  private final void a(int change) {
    // Do nothing if the marker was removed
    if (this.z) {
      return;
    }
    b.a(this, change);
  }

  @Override
  public final void a(float alpha) {
    j.a();
    synchronized (this) {
      if (this.A == alpha) {
        return;
      }
      this.A = alpha;
    }
    a(10);
  }

  @Override
  public final void b(boolean flat) {
    j.a();
    synchronized (this) {
      if (this.q == flat) {
        return;
      }
      this.q = flat;
    }
    a(3);
  }

  @Override
  public final void a(float anchorU, float anchorV) {
    j.a();
    synchronized (this) {
      // Skips only when both coordinates match. Changing either one posts code 2.
      if (this.o == anchorU && this.p == anchorV) {
        return;
      }
      this.o = anchorU;
      this.p = anchorV;
    }
    a(2);
  }

  @Override
  public final synchronized void b(i_2 view) {
    j.a();
    // Takes effect only when b_2.b() and b.c both hold. Otherwise the icon is left unchanged.
    if (b_2.b() && b.c) {
      // Release the current icon before switching to the icon view.
      if (m != null) {
        h.c(m);
      }
      a((View) com.google.android.libraries.navigation.internal.na.m_2.a(view));
    }
  }

  @Override
  public final void a(boolean draggable) {
    j.a();
    synchronized (this) {
      if (this.s == draggable) {
        return;
      }
      this.s = draggable;
    }
    a(5);
  }

  @Override
  public final void b(float u, float v) {
    j.a();
    synchronized (this) {
      if (x == u && y == v) {
        return;
      }
      x = u;
      y = v;
    }
    a(9);
  }

  @Override
  public final void a(i_2 icon) {
    this.j.a();
    synchronized (this) {
      // The old state goes to h.c before the new one is chosen. The whole swap holds the lock, so
      // et_2's layout callback cannot interleave with it.
      h.c(m);
      if (icon == null) {
        m = m_2.a();
      } else if ((m = (m_2) com.google.android.libraries.navigation.internal.na.m_2.a(icon)) instanceof v_2) {
        // Example: a v_2 icon on a marker with B == 0 is replaced by the default state, and M() is
        // not called.
        if (B == 1 && b.c) {
          // This is an advanced icon that can be shown.
          M();
        } else {
          // Advanced icons are only shown on supported advanced markers.
          m = m_2.a();
        }
      }
      h.b(m);
    }
    a(1);
  }

  public final void b(LatLng position) {
    c(position);
    a(0);
  }

  @Override
  public final void b(float rotation) {
    j.a();
    synchronized (this) {
      if (this.r == rotation) {
        return;
      }
      this.r = rotation;
    }
    a(4);
  }

  /**
   * Called from b(i_2) with the lock held. A null view falls back to the default icon. Otherwise a
   * 1x1 x_2 placeholder waits for et_2 to apply the measured size.
   */
  private final void a(View view) {
    n = view;
    if (n == null) {
      m = m_2.a();
    } else {
      this.i.a(a_4.ADVANCED_MARKER_ICON_VIEW);
      m = new x_2(1, 1);
      this.n.getViewTreeObserver().addOnGlobalLayoutListener(new et_2(this));
    }
    this.h.b(m);
    a(1);
  }

  @Override
  public final void b(String title) {
    j.a();
    synchronized (this) {
      v = title;
    }
    a(7);
  }

  @Override
  public final void a(LatLng position) {
    this.j.a();
    this.i.a(a_4.MARKER_SET_POSITION);
    b(position);
  }

  @Override
  public final void a(String snippet) {
    j.a();
    w = snippet;
    a(8);
  }

  @Override
  public final boolean a(r_2 delegate) {
    // Matching delegates to this object's equals.
    return equals(delegate);
  }

  private final synchronized String L() {
    return v;
  }

  /**
   * Static accessors give et_2 access to the view, the icon state and h.
   */
  static View a(er_2 marker) {
    return marker.n;
  }

  /**
   * Posts icon change code 1 through a(int), so it is still dropped after removal.
   */
  static void a(er_2 marker, int change) {
    marker.a(1);
  }

  static void a(er_2 marker, m_2 state) {
    marker.m = state;
  }

  static m_2 b(er_2 marker) {
    return marker.m;
  }

  static w_2 c(er_2 marker) {
    return marker.h;
  }

  /**
   * Asks h for the bitmap of the current icon state while holding the lock.
   */
  public final synchronized Bitmap B() {
    return h.a(m);
  }

  public final Rect C() {
    // c is public and must be assigned before this call.
    return this.c.a();
  }

  public final synchronized LatLng D() {
    return k;
  }

  public final synchronized boolean H() {
    return s;
  }

  public final synchronized boolean I() {
    return q;
  }

  public final synchronized boolean J() {
    return z;
  }

  @Override
  public final int d() {
    return hashCode();
  }

  @Override
  public final String h() {
    return a;
  }

  public final synchronized float r() {
    return A;
  }

  public final synchronized float s() {
    return o;
  }

  public final synchronized float t() {
    return p;
  }

  @Override
  public final String toString() {
    return a;
  }

  public final synchronized float v() {
    return x;
  }

  public final synchronized float x() {
    return y;
  }

  public final synchronized float y() {
    return r;
  }

  public final synchronized float z() {
    return l;
  }
}
