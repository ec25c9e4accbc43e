/*
 * Describes the view tree for one dk.b_2 row: a container whose height, background color and label
 * color all depend on the item. It holds a single-line label followed by a 1.0-tall, full-width
 * colored view built by buildRowLayout. createRowLayout fixes the label text and content
 * description bindings and passes them to createRowLayoutWithTexts. That method feeds the same
 * text binding to both the TEXT attribute and the j_2.c wrapper. isLargeRow changes only the start
 * padding.
 */
package com.google.android.libraries.navigation.internal.listitem;

import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import com.google.android.libraries.navigation.internal.bindings.bk_2;
import com.google.android.libraries.navigation.internal.bindings.c_2;
import com.google.android.libraries.navigation.internal.bindings.cb_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.ot.b_2;

public class RowLayout extends bk_2<com.google.android.libraries.navigation.internal.dk.b_2> {
  /**
   * Default entry point, which uses the regular am.c_2.b() start padding.
   */
  @Override
  public com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.dk.b_2> a() {
    return createRowLayout(false);
  }

  public static com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.dk.b_2> createRowLayout(
          boolean isLargeRow) {
    // Binds the label text to j_2.a and the content description to m_2.a; these are the only
    // bindings createRowLayoutWithTexts receives.
    return createRowLayoutWithTexts(
            isLargeRow,
            j_2.a,
            m_2.a
    );
  }

  private static com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.dk.b_2> createRowLayoutWithTexts(
          boolean isLargeRow,
          cz_2<com.google.android.libraries.navigation.internal.dk.b_2, CharSequence> textBinding,
          cz_2<com.google.android.libraries.navigation.internal.dk.b_2, CharSequence> contentBinding) {
    return com.google.android.libraries.navigation.internal.ok.j_2.c(
            cb_2.a(c_2.LAYOUT_WIDTH, LayoutParams.MATCH_PARENT),
            cb_2.a(c_2.LAYOUT_HEIGHT,
                    (cz_2<com.google.android.libraries.navigation.internal.dk.b_2, Object>) item -> {
                      // Rows whose o() is true get a height of 0.0, so they take no vertical
                      // space; other rows wrap their content.
                      if (item.o()) {
                        return b_2.a(0.0);
                      }
                      // -2 equals LayoutParams.WRAP_CONTENT.
                      return -2;
                    }),
            cb_2.a(c_2.ORIENTATION, 0),

            cb_2.a(
                    c_2.PADDING_START,
                    isLargeRow ? b_2.a(72.0) : com.google.android.libraries.navigation.internal.am.c_2.b()),

            cb_2.a(c_2.BACKGROUND_COLOR,
                    (cz_2<com.google.android.libraries.navigation.internal.dk.b_2, Object>) item -> {
                      // p() selects the background: am.a_2.a() when true, am.a_2.i() otherwise.
                      if (item.p()) {
                        return com.google.android.libraries.navigation.internal.am.a_2.a();
                      }
                      return com.google.android.libraries.navigation.internal.am.a_2.i();
                    }),


            //Label textview
            com.google.android.libraries.navigation.internal.ok.j_2.h(
                    cb_2.a(c_2.GRAVITY, Gravity.CENTER_VERTICAL),
                    cb_2.a(c_2.INCLUDE_FONT_PADDING, false),
                    cb_2.a(c_2.PADDING_END, b_2.a(8.0)),
                    cb_2.a(c_2.MAX_LINES, 1),


                    com.google.android.libraries.navigation.internal.am.d_2.b(),
                    cb_2.a(c_2.TEXT_COLOR,
                            (cz_2<com.google.android.libraries.navigation.internal.dk.b_2, Object>) item -> {
                              // The label color follows the same p() flag as the row background,
                              // so the two switch together.
                              if (item.p()) {
                                return com.google.android.libraries.navigation.internal.am.a_2.l();
                              }
                              return com.google.android.libraries.navigation.internal.am.a_2.n();
                            }),
                    com.google.android.libraries.navigation.internal.ok.j_2.c(cb_2.a(textBinding)),
                    cb_2.a(c_2.TEXT, textBinding),
                    cb_2.a(c_2.CONTENT_DESCRIPTION, contentBinding)
            ),


            buildRowLayout(
                    cb_2.a(c_2.LAYOUT_GRAVITY, Gravity.CENTER_VERTICAL)
            )
    );
  }


  @SafeVarargs
  private static <T extends cq_2> com.google.android.libraries.navigation.internal.oo.h<T> buildRowLayout(
          com.google.android.libraries.navigation.internal.oo.k_2<T>... attributes) {
    // The fixed attributes give a 1.0-tall view with width -1 (LayoutParams.MATCH_PARENT), zero
    // vertical margins and color am.a_2.j(); the passed attributes, here a vertical-center layout
    // gravity, are added through .a.
    return com.google.android.libraries.navigation.internal.ok.j_2.i(
            cb_2.a(c_2.BACKGROUND_COLOR, com.google.android.libraries.navigation.internal.am.a_2.j()),
            cb_2.a(c_2.LAYOUT_HEIGHT, b_2.a(1.0)),
            cb_2.a(c_2.LAYOUT_WIDTH, -1),
            cb_2.a(c_2.LAYOUT_MARGIN_TOP, b_2.a(0.0)),
            cb_2.a(c_2.LAYOUT_MARGIN_BOTTOM, b_2.a(0.0))
    ).a(attributes);
  }
}
