/*
 * Builds the view tree for a dk b_2 item: a container configured with az_2.b over the f binding
 * (the item's g()), holding a full-size web image and a small arrow drawable. The image reads the
 * item through the cl binding singletons: h gives c() for UE3_PARAMS, g_2 gives d(), which j_2.a
 * wraps for ON_CLICK, and i_2 gives b(), which is passed to WebImageView.e0. The arrow uses the
 * ic_sv_arrow drawable, is pinned by layout gravity to the bottom start corner and gets a start
 * margin made from 5.0.
 */
package com.google.android.libraries.navigation.internal.cl;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.google.android.apps.gmm.base.views.webimageview.WebImageView;
import com.google.android.apps.gmm.streetview.resources.R;
import com.google.android.libraries.navigation.internal.bindings.az_2;
import com.google.android.libraries.navigation.internal.bindings.bk_2;
import com.google.android.libraries.navigation.internal.bindings.cb_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.bindings.j_2;

/** Layout of a Street View image with an arrow icon in its bottom start corner. */
public final class c_2 extends bk_2<com.google.android.libraries.navigation.internal.dk.b_2> {

  @Override
  public final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.dk.b_2> a() {
    // The content description calls item.m() twice and uses the STREET_VIEW string resource only
    // when it returns null, so an empty string from m() is kept as is. For example, if m() returns
    // null the description is the localized resource text, and if it returns "Main St" that text
    // is used. The image fills the parent in both directions, and FIT_XY stretches it to those
    // bounds without keeping its aspect ratio.
    return j_2.a(
        az_2.b(f.a),
        WebImageView.a(
            cb_2.a(
                com.google.android.libraries.navigation.internal.ok.c_2.CONTENT_DESCRIPTION,
                dc_2.a(
                    (com.google.android.libraries.navigation.internal.dk.b_2 item, Context context) ->
                        item.m() == null ? context.getString(R.string.STREET_VIEW) : item.m())),
            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, MATCH_PARENT),
            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, MATCH_PARENT),
            cb_2.a(
                com.google.android.libraries.navigation.internal.ok.c_2.SCALE_TYPE,
                ImageView.ScaleType.FIT_XY),
            cb_2.a(com.google.android.libraries.navigation.internal.ax.b_2.UE3_PARAMS, h.a),
            cb_2.a(
                com.google.android.libraries.navigation.internal.ok.c_2.ON_CLICK, j_2.a(g_2.a)),
            WebImageView.e0(i_2.a)),
        j_2.b(
            cb_2.a(
                com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_GRAVITY,
                Gravity.BOTTOM | Gravity.START),
            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, WRAP_CONTENT),
            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, WRAP_CONTENT),
            cb_2.a(
                com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_MARGIN_START,
                com.google.android.libraries.navigation.internal.ot.b_2.a(5.0)),
            cb_2.a(
                com.google.android.libraries.navigation.internal.ok.c_2.SRC,
                com.google.android.libraries.navigation.internal.ot.a_2.c(R.drawable.ic_sv_arrow))));
  }
}
