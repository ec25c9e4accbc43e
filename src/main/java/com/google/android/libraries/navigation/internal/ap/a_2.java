/*
 * Builds layered drawables that put a blurred shadow shape under another drawable. The static
 * block creates a fixed set of icons through ab.a_2.a, keeps two of them in a and b, and wraps
 * several of them with the oval-shadow helper. The private a overloads return anonymous ad_2
 * objects that do no drawing work until a(Context) is called. At that point b makes the shadow
 * shape, the four-argument a sets up its Paint, and a LayerDrawable stacks the shadow beneath the
 * wrapped drawable. The public methods build a layer with ay.a_2.a and pass it to the
 * rounded-rectangle overload with a preset shadow colour and blur.
 */
package com.google.android.libraries.navigation.internal.ap;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;

import com.google.android.libraries.navigation.internal.ot.ad_2;
import com.google.android.libraries.navigation.internal.ot.ag_2;
import com.google.android.libraries.navigation.internal.ot.l_2;
import com.google.android.libraries.navigation.internal.ot.v_2;
import com.google.android.libraries.navigation.internal.ot.w_2;

import java.util.Arrays;

/**
 * Provides layered drawables with shadows.
 */
@Deprecated
public final class a_2 {

  // Helper Dimensions
  private static final ag_2 c = com.google.android.libraries.navigation.internal.ot.b_2.a(0.8);
  /**
   * c is read only for the paint's stroke width. d (4.0) is the blur paired with shadows in
   * q.a_2.x, as in a(ag_2) and b(ag_2, w_2). e (2.5) is the blur paired with shadows in q.a_2.j.
   */
  private static final ag_2 d = com.google.android.libraries.navigation.internal.ot.b_2.a(4.0);
  private static final ag_2 e = com.google.android.libraries.navigation.internal.ot.b_2.a(2.5);

  /**
   * Built in the static block from r() with a null second argument and ab.a_2.a.
   */
  @Deprecated public static final ad_2 a;

  /**
   * Built from l() and p() with ab.a_2.d. The same three arguments are passed again later in the
   * block to make a copy with a c() shadow and blur e.
   */
  @Deprecated public static final ad_2 b;

  static {
    // Creates the styled icons; a and b keep two of them.
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.m, 0,
        com.google.android.libraries.navigation.internal.ab.a_2.a);
    a = com.google.android.libraries.navigation.internal.ab.a_2.a(
        r(), null, com.google.android.libraries.navigation.internal.ab.a_2.a);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.m, 0,
        com.google.android.libraries.navigation.internal.ab.a_2.b);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        r(), null, com.google.android.libraries.navigation.internal.ab.a_2.c);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        p(), null, com.google.android.libraries.navigation.internal.ab.a_2.a);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        p(), null, com.google.android.libraries.navigation.internal.ab.a_2.c);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        l(), e(), com.google.android.libraries.navigation.internal.ab.a_2.c);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        a(), null, com.google.android.libraries.navigation.internal.ab.a_2.a);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        a(), null, com.google.android.libraries.navigation.internal.ab.a_2.c);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        a(), f(), com.google.android.libraries.navigation.internal.ab.a_2.a);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        k(), null, com.google.android.libraries.navigation.internal.ab.a_2.a);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        n(), null, com.google.android.libraries.navigation.internal.ab.a_2.a);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.H,
        com.google.android.libraries.navigation.internal.q.a_2.M,
        com.google.android.libraries.navigation.internal.ab.a_2.a);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        l(), p(), com.google.android.libraries.navigation.internal.ab.a_2.a);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.u, 0,
        com.google.android.libraries.navigation.internal.ab.a_2.a);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.u, 0,
        com.google.android.libraries.navigation.internal.ab.a_2.b);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.u,
        com.google.android.libraries.navigation.internal.q.a_2.L,
        com.google.android.libraries.navigation.internal.ab.a_2.a);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.I,
        com.google.android.libraries.navigation.internal.q.a_2.H,
        com.google.android.libraries.navigation.internal.ab.a_2.a);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        n(), com.google.android.libraries.navigation.internal.am.a_2.i(),
        com.google.android.libraries.navigation.internal.ab.a_2.a);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.H,
        com.google.android.libraries.navigation.internal.q.a_2.u,
        com.google.android.libraries.navigation.internal.ab.a_2.a);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        l(), o(), com.google.android.libraries.navigation.internal.ab.a_2.a);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.H,
        com.google.android.libraries.navigation.internal.q.a_2.M,
        com.google.android.libraries.navigation.internal.ab.a_2.d);
    b = com.google.android.libraries.navigation.internal.ab.a_2.a(
        l(), p(), com.google.android.libraries.navigation.internal.ab.a_2.d);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        m(), p(), com.google.android.libraries.navigation.internal.ab.a_2.d);
    // From here the block calls the private oval-shadow a(ad_2, w_2, ag_2), which reads d and e.
    // Those fields are declared above this block, so they are set before it runs. Moving them
    // below it would pass null here.
    a(com.google.android.libraries.navigation.internal.ab.a_2.a(
            com.google.android.libraries.navigation.internal.q.a_2.H,
            com.google.android.libraries.navigation.internal.q.a_2.M,
            com.google.android.libraries.navigation.internal.ab.a_2.d),
        com.google.android.libraries.navigation.internal.ot.a_2.b(
            com.google.android.libraries.navigation.internal.q.a_2.j),
        e);
    a(com.google.android.libraries.navigation.internal.ab.a_2.a(
            l(), p(), com.google.android.libraries.navigation.internal.ab.a_2.d),
        c(), e);
    // d() pairs q.a_2.j with q.a_2.x and takes the larger blur d, while c() above takes e.
    a(com.google.android.libraries.navigation.internal.ab.a_2.a(
            l(), q(), com.google.android.libraries.navigation.internal.ab.a_2.d),
        d(), d);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.B,
        com.google.android.libraries.navigation.internal.q.a_2.D,
        com.google.android.libraries.navigation.internal.ab.a_2.d);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        i(), j(), com.google.android.libraries.navigation.internal.ab.a_2.d);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        a(), b(), com.google.android.libraries.navigation.internal.ab.a_2.d);
    // Both remaining oval shadows use the x colour with blur d, matching the pairing in the public
    // a(ag_2).
    a(com.google.android.libraries.navigation.internal.ab.a_2.a(
            com.google.android.libraries.navigation.internal.q.a_2.u,
            com.google.android.libraries.navigation.internal.q.a_2.L,
            com.google.android.libraries.navigation.internal.ab.a_2.d),
        com.google.android.libraries.navigation.internal.ot.a_2.b(
            com.google.android.libraries.navigation.internal.q.a_2.x),
        d);
    a(com.google.android.libraries.navigation.internal.ab.a_2.a(
            com.google.android.libraries.navigation.internal.q.a_2.t,
            com.google.android.libraries.navigation.internal.q.a_2.K,
            com.google.android.libraries.navigation.internal.ab.a_2.d),
        com.google.android.libraries.navigation.internal.ot.a_2.b(
            com.google.android.libraries.navigation.internal.q.a_2.x),
        d);
    com.google.android.libraries.navigation.internal.ab.a_2.a(
        h(), g(), com.google.android.libraries.navigation.internal.ab.a_2.d);
  }

  // Private Helpers

  /** Layers an oval shadow under the icon. */
  @Deprecated
  private static ad_2 a(
      ad_2 icon, w_2 color, ag_2 radius) {
    // The Object[] given to the ad_2 constructor holds icon, color and radius. The drawable itself
    // is built fresh on every a(Context) call.
    return new ad_2(new Object[] { icon, color, radius }) {
      @Override
      public Drawable a(Context context) {
        Drawable shadowDrawable = a_2.b(context, color, radius);
        // LayerDrawable draws its array in order, so the shadow goes first and sits beneath the
        // icon. In its default mode it offsets each layer by the padding of those below, which is
        // why the oval shadow is wrapped in b_2.
        return new LayerDrawable(new Drawable[] { shadowDrawable, icon.a(context) });
      }
    };
  }

  /** Layers a rounded-rectangle shadow under the icon. */
  @Deprecated
  private static ad_2 a(
      ad_2 icon, w_2 color, ag_2 cornerRadius, ag_2 radius) {
    // Layers the same way as the oval overload, but the shadow is a plain ShapeDrawable with no
    // b_2 wrapper, so its padding is not suppressed.
    return new ad_2(new Object[] { icon, color, cornerRadius }) {
      @Override
      public Drawable a(Context context) {
        Drawable shadowDrawable = a_2.b(context, color, cornerRadius, radius);
        return new LayerDrawable(new Drawable[] { shadowDrawable, icon.a(context) });
      }
    };
  }

  @Deprecated
  private static Drawable b(Context context, w_2 color, ag_2 radius) {
    ShapeDrawable shadowDrawable = new ShapeDrawable(new OvalShape());
    a(context, shadowDrawable.getPaint(), color, radius);
    // The 4.0 value, the same size as d, is turned into whole pixels by b(context) and inset on
    // all four sides. This shrinks the oval within the layer's bounds.
    int hPadding = com.google.android.libraries.navigation.internal.ot.b_2.a(4.0).b(context);
    // Unfornately, Android expects the layer-list to include Padding for the "underneath" layers.
    // So force-remove that padding here.
    return new b_2(shadowDrawable, hPadding);
  }

  @Deprecated
  private static Drawable b(
      Context context, w_2 color, ag_2 cornerRadius, ag_2 radius) {
    // RoundRectShape needs eight values, an x and y radius for each of the four corners. Filling
    // all eight with one value gives equal circular corners.
    float[] cornerRadiuses = new float[8];
    Arrays.fill(cornerRadiuses, cornerRadius.a(context));
    // Null inset and inner radii make a solid shape with no hole.
    ShapeDrawable shadowDrawable = new ShapeDrawable(new RoundRectShape(cornerRadiuses, null, null));
    a(context, shadowDrawable.getPaint(), color, radius);
    return shadowDrawable;
  }

  @Deprecated
  private static void a(
          Context context, Paint paint, w_2 color, ag_2 radius) {
    // The colour must be set first, because setShadowLayer below reads it back, so the shadow
    // matches the fill.
    paint.setColor(color.b(context));
    // FILL_AND_STROKE grows the shape outward by half the stroke width beyond its outline.
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setStrokeWidth(l_2.a(c, 2f).a(context));
    // Zero x and y offsets centre the blur, so it spreads evenly on every side.
    paint.setShadowLayer(radius.c(context), 0, 0, paint.getColor());
  }

  @Deprecated
  public static ad_2 a(ag_2 radius, w_2 shadowColor) {
    // shadowColor fills both colour slots of ay.a_2.a, with 0.0 and radius as the other two
    // arguments.
    ad_2 shadowLayer =
        com.google.android.libraries.navigation.internal.ay.a_2.a(shadowColor, shadowColor,
            com.google.android.libraries.navigation.internal.ot.b_2.a(0.0), radius);
    // In the four-argument a, radius becomes the shadow's corner radius and e (2.5) its blur,
    // drawn in q.a_2.j.
    return a(shadowLayer,
        com.google.android.libraries.navigation.internal.ot.a_2.b(
            com.google.android.libraries.navigation.internal.q.a_2.j),
        radius, e);
  }

  @Deprecated
  public static ad_2 a(ag_2 radius) {
    // The layer uses q.a_2.L in both colour slots.
    ad_2 shadowLayer = com.google.android.libraries.navigation.internal.ay.a_2.a(
        com.google.android.libraries.navigation.internal.ot.a_2.b(
            com.google.android.libraries.navigation.internal.q.a_2.L),
        com.google.android.libraries.navigation.internal.ot.a_2.b(
            com.google.android.libraries.navigation.internal.q.a_2.L),
        com.google.android.libraries.navigation.internal.ot.b_2.a(0.0),
        radius);
    // The shadow is drawn in q.a_2.x with the larger blur d (4.0), and radius again sets the
    // corner radius.
    return a(shadowLayer,
        com.google.android.libraries.navigation.internal.ot.a_2.b(
            com.google.android.libraries.navigation.internal.q.a_2.x),
        radius, d);
  }

  @Deprecated
  public static ad_2 b(ag_2 radius) {
    // The layer uses q.a_2.M in both colour slots.
    ad_2 shadowLayer = com.google.android.libraries.navigation.internal.ay.a_2.a(
        com.google.android.libraries.navigation.internal.ot.a_2.b(
            com.google.android.libraries.navigation.internal.q.a_2.M),
        com.google.android.libraries.navigation.internal.ot.a_2.b(
            com.google.android.libraries.navigation.internal.q.a_2.M),
        com.google.android.libraries.navigation.internal.ot.b_2.a(0.0),
        radius);
    // Same shadow as a(ag_2, w_2): q.a_2.j with blur e (2.5).
    return a(shadowLayer,
        com.google.android.libraries.navigation.internal.ot.a_2.b(
            com.google.android.libraries.navigation.internal.q.a_2.j),
        radius, e);
  }

  @Deprecated
  public static ad_2 b(ag_2 radius, w_2 shadowColor) {
    // Like a(ag_2, w_2), but the shadow below uses the x colour and blur d instead of j and e.
    ad_2 shadowLayer =
        com.google.android.libraries.navigation.internal.ay.a_2.a(shadowColor, shadowColor,
            com.google.android.libraries.navigation.internal.ot.b_2.a(0.0), radius);
    return a(shadowLayer,
        com.google.android.libraries.navigation.internal.ot.a_2.b(
            com.google.android.libraries.navigation.internal.q.a_2.x),
        radius, d);
  }

  /**
   * Built from am.a_2.c() and 0.06f. It is used twice in the static block, once for field a.
   */
  private static final w_2 r() {
    return v_2.a(com.google.android.libraries.navigation.internal.am.a_2.c(), 0.06f);
  }

  /**
   * Each helper from here down passes one fixed pair of constants from q.a_2 and ak.b_2 to
   * az.c_2.a. The resulting az.b_2 is accepted where ab.a_2.a and the oval-shadow a expect their
   * arguments, and it is rebuilt on each call.
   */
  private static final com.google.android.libraries.navigation.internal.az.b_2 a() {
    return com.google.android.libraries.navigation.internal.az.c_2.a(
        com.google.android.libraries.navigation.internal.ak.b_2.f,
        com.google.android.libraries.navigation.internal.ak.b_2.P);
  }

  private static final com.google.android.libraries.navigation.internal.az.b_2 b() {
    return com.google.android.libraries.navigation.internal.az.c_2.a(
        com.google.android.libraries.navigation.internal.ak.b_2.g,
        com.google.android.libraries.navigation.internal.ak.b_2.f);
  }

  /**
   * Used only in the shadow wrapped around the icon that matches field b.
   */
  private static final com.google.android.libraries.navigation.internal.az.b_2 c() {
    return com.google.android.libraries.navigation.internal.az.c_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.j,
        com.google.android.libraries.navigation.internal.q.a_2.l);
  }

  /**
   * Used only with the d blur, on the l() and q() icon.
   */
  private static final com.google.android.libraries.navigation.internal.az.b_2 d() {
    return com.google.android.libraries.navigation.internal.az.c_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.j,
        com.google.android.libraries.navigation.internal.q.a_2.x);
  }

  /**
   * e() and f() both pair a q.a_2 value with ak.b_2.L, and each appears once as a second argument
   * in the static block.
   */
  private static final com.google.android.libraries.navigation.internal.az.b_2 e() {
    return com.google.android.libraries.navigation.internal.az.c_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.q,
        com.google.android.libraries.navigation.internal.ak.b_2.L);
  }

  private static final com.google.android.libraries.navigation.internal.az.b_2 f() {
    return com.google.android.libraries.navigation.internal.az.c_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.w,
        com.google.android.libraries.navigation.internal.ak.b_2.L);
  }

  private static final com.google.android.libraries.navigation.internal.az.b_2 g() {
    return com.google.android.libraries.navigation.internal.az.c_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.y,
        com.google.android.libraries.navigation.internal.ak.b_2.M);
  }

  private static final com.google.android.libraries.navigation.internal.az.b_2 h() {
    return com.google.android.libraries.navigation.internal.az.c_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.z,
        com.google.android.libraries.navigation.internal.ak.b_2.y);
  }

  private static final com.google.android.libraries.navigation.internal.az.b_2 i() {
    return com.google.android.libraries.navigation.internal.az.c_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.B,
        com.google.android.libraries.navigation.internal.ak.b_2.P);
  }

  private static final com.google.android.libraries.navigation.internal.az.b_2 j() {
    return com.google.android.libraries.navigation.internal.az.c_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.D,
        com.google.android.libraries.navigation.internal.ak.b_2.f);
  }

  private static final com.google.android.libraries.navigation.internal.az.b_2 k() {
    return com.google.android.libraries.navigation.internal.az.c_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.F,
        com.google.android.libraries.navigation.internal.ak.b_2.A);
  }

  /**
   * l() and m() share q.a_2.H as their first value. l() appears most often in the static block,
   * including the call that sets b.
   */
  private static final com.google.android.libraries.navigation.internal.az.b_2 l() {
    return com.google.android.libraries.navigation.internal.az.c_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.H,
        com.google.android.libraries.navigation.internal.ak.b_2.F);
  }

  private static final com.google.android.libraries.navigation.internal.az.b_2 m() {
    return com.google.android.libraries.navigation.internal.az.c_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.H,
        com.google.android.libraries.navigation.internal.ak.b_2.a);
  }

  private static final com.google.android.libraries.navigation.internal.az.b_2 n() {
    return com.google.android.libraries.navigation.internal.az.c_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.I,
        com.google.android.libraries.navigation.internal.ak.b_2.F);
  }

  private static final com.google.android.libraries.navigation.internal.az.b_2 o() {
    return com.google.android.libraries.navigation.internal.az.c_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.u,
        com.google.android.libraries.navigation.internal.ak.b_2.r);
  }

  /**
   * p() and q() both start with q.a_2.M. p() is used often, while q() appears only in the d-blur
   * shadow icon.
   */
  private static final com.google.android.libraries.navigation.internal.az.b_2 p() {
    return com.google.android.libraries.navigation.internal.az.c_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.M,
        com.google.android.libraries.navigation.internal.ak.b_2.M);
  }

  private static final com.google.android.libraries.navigation.internal.az.b_2 q() {
    return com.google.android.libraries.navigation.internal.az.c_2.a(
        com.google.android.libraries.navigation.internal.q.a_2.M,
        com.google.android.libraries.navigation.internal.q.a_2.L);
  }

}
