/*
 * Builds the view tree for a dk g_2 item: an outer wrap-content container, centered vertically
 * with a top margin made from 8.0, holding an icon block and then a text block. The icon takes its
 * image from the a_2 binding, so it shows the item's a(). The text takes its content from the d_2
 * binding, so it shows the item's c(). A flag set at construction is passed to the base class and
 * also selects which extra style the text gets.
 */
package com.google.android.libraries.navigation.internal.cl;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.view.Gravity;

import com.google.android.libraries.navigation.internal.bindings.bk_2;
import com.google.android.libraries.navigation.internal.bindings.cb_2;
import com.google.android.libraries.navigation.internal.bindings.j_2;
import com.google.android.libraries.navigation.internal.oo.n_2;
import com.google.android.libraries.navigation.internal.ot.aa_2;

/** Layout of an icon followed by a text line. */
public class b_2 extends bk_2<com.google.android.libraries.navigation.internal.dk.g_2> {

  /**
   * Fixed in the constructor and read in a(): true adds am d_2.e() to the text block and false
   * adds n_2.a().
   */
  private final boolean a;

  /** Default constructor. */
  public b_2() {
    // Passes false, so both the base class and a() take the false branch and the text gets
    // n_2.a().
    this(false);
  }

  public b_2(boolean useCompactIcon) {
    super(useCompactIcon);
    this.a = useCompactIcon;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.dk.g_2> a() {
    // The icon is sized from 14.0 with an end margin from 4.0, and it comes before the text in the
    // child list. The text block stacks the shared cm a_2.c() appearance bundle, then the
    // flag-chosen style, then TEXT from d_2.a.
    return j_2.c(
        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, WRAP_CONTENT),
        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, WRAP_CONTENT),
        cb_2.a(
            com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_MARGIN_TOP,
            com.google.android.libraries.navigation.internal.ot.b_2.a(8.0)),
        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.GRAVITY, Gravity.CENTER_VERTICAL),
        j_2.b(
            j_2.a((aa_2) com.google.android.libraries.navigation.internal.ot.b_2.a(14.0)),
            cb_2.a(
                com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_MARGIN_END,
                com.google.android.libraries.navigation.internal.ot.b_2.a(4.0)),
            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.SRC, a_2.a)),
        j_2.h(
            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, WRAP_CONTENT),
            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, WRAP_CONTENT),
            com.google.android.libraries.navigation.internal.cm.a_2.c(),
            a ? com.google.android.libraries.navigation.internal.am.d_2.e() : n_2.a(),
            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, d_2.a)));
  }
}
