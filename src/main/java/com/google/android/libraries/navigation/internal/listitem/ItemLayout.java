/*
 * Describes, as nested binding attributes, the view tree for one dk.a_2 list item; item data is
 * read only through the getter singletons and textFormatter. An outer full-width container wraps a
 * container with a background and vertical margins. That container holds one clickable group with
 * three children: a first text view, a weighted main text view, and a small image. The
 * extendedLayout flag changes only start margins, through createIconMargin and the 72.0 indent, so
 * a() and createItemLayout(true) differ only in those margins.
 */
package com.google.android.libraries.navigation.internal.listitem;

import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import com.google.android.libraries.navigation.internal.bindings.bk_2;
import com.google.android.libraries.navigation.internal.bindings.br_2;
import com.google.android.libraries.navigation.internal.bindings.c_2;
import com.google.android.libraries.navigation.internal.bindings.cb_2;
import com.google.android.libraries.navigation.internal.bindings.j_2;
import com.google.android.libraries.navigation.internal.ot.ag_2;
import com.google.android.libraries.navigation.internal.ot.b_2;

/**
 * Binding layout for dk.a_2 items; the inherited a() entry point supplies the non-extended
 * variant.
 */
public class ItemLayout extends bk_2<com.google.android.libraries.navigation.internal.dk.a_2> {

  /**
   * Passes false, so the start margins come from the am.c_2 values rather than the fixed extended
   * ones.
   */
  @Override
  public com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.dk.a_2> a() {
    return createItemLayout(false);
  }

  /**
   * Public factory for either spacing; true switches the start margins to the fixed 72.0 and 16.0
   * values instead of the am.c_2 defaults.
   */
  public static com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.dk.a_2> createItemLayout(
          boolean extendedLayout) {
    // The outer layer sets only size; the next layer adds 4.0 top and bottom margins and a
    // background chosen by az.c_2.b from two q.c_2 resources. The clickable group gets 8.0 side
    // margins, centered gravity, its own background, the content description and a click handler
    // wrapped by j_2.a. The middle text has width 0.0 and weight 1.0, the only weighted child. Its
    // start margin combines the indent with 24.0, the icon margin and 8.0 through ot.l_2, so it
    // moves whenever createIconMargin changes.
    return j_2.a(
        cb_2.a(c_2.LAYOUT_WIDTH, LayoutParams.MATCH_PARENT),
        cb_2.a(c_2.LAYOUT_HEIGHT, LayoutParams.WRAP_CONTENT),

        j_2.a(
            cb_2.a(c_2.LAYOUT_WIDTH, LayoutParams.MATCH_PARENT),
            cb_2.a(c_2.LAYOUT_HEIGHT, LayoutParams.WRAP_CONTENT),
            cb_2.a(c_2.LAYOUT_MARGIN_TOP, b_2.a(4.0)),
            cb_2.a(c_2.LAYOUT_MARGIN_BOTTOM, b_2.a(4.0)),
            cb_2.a(c_2.BACKGROUND, com.google.android.libraries.navigation.internal.az.c_2.b(
                    com.google.android.libraries.navigation.internal.q.c_2.d,
                    com.google.android.libraries.navigation.internal.q.c_2.e)),


          j_2.c(

                  cb_2.a(c_2.LAYOUT_WIDTH, LayoutParams.WRAP_CONTENT),
                  cb_2.a(c_2.LAYOUT_HEIGHT, LayoutParams.WRAP_CONTENT),

                  cb_2.a(c_2.LAYOUT_MARGIN_START, b_2.a(8.0)),
                  cb_2.a(c_2.LAYOUT_MARGIN_END, b_2.a(8.0)),

                  cb_2.a(c_2.GRAVITY, Gravity.CENTER),

                  cb_2.a(c_2.BACKGROUND, com.google.android.libraries.navigation.internal.az.c_2.b(
                          com.google.android.libraries.navigation.internal.q.c_2.b,
                          com.google.android.libraries.navigation.internal.q.c_2.c)),

                    cb_2.a(c_2.CONTENT_DESCRIPTION, ItemContentDescriptionGetter.INSTANCE),

                  cb_2.a(c_2.ON_CLICK, j_2.a(ItemClickGetter.INSTANCE)),
                  cb_2.a(c_2.CLICKABLE, true),

                  j_2.h(


                          cb_2.a(c_2.BACKGROUND, com.google.android.libraries.navigation.internal.ot.a_2.a(
                                  com.google.android.libraries.navigation.internal.dc.b_2.a,
                                  com.google.android.libraries.navigation.internal.am.a_2.o()
                          )),
                          com.google.android.libraries.navigation.internal.ap.c_2.a(),

                          cb_2.a(c_2.LAYOUT_MARGIN_START,
                                  createIconMargin(extendedLayout)),

                          cb_2.a(c_2.LAYOUT_GRAVITY, Gravity.CENTER),

                          cb_2.a(c_2.GRAVITY, Gravity.CENTER),

                          cb_2.a(c_2.TEXT_TYPEFACE, com.google.android.libraries.navigation.internal.fj.a_2.a),
                          cb_2.a(c_2.PADDING_BOTTOM, b_2.a(1.0)),

                          cb_2.a(c_2.TEXT_SIZE, b_2.a(17.0)),

                          cb_2.a(c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.n()),

                         cb_2.a(c_2.TEXT, textFormatter)
                  ),

                  j_2.h(

                          cb_2.a(c_2.LAYOUT_MARGIN_START, com.google.android.libraries.navigation.internal.ot.l_2.b(
                                  extendedLayout
                                          ? b_2.a(72.0)
                                          : com.google.android.libraries.navigation.internal.am.c_2.b(),
                                  com.google.android.libraries.navigation.internal.ot.l_2.a(
                                          b_2.a(24.0),
                                          createIconMargin(extendedLayout),
                                          b_2.a(8.0)
                                  )
                          )),

                          cb_2.a(c_2.LAYOUT_WIDTH, b_2.a(0.0)),
                          cb_2.a(c_2.LAYOUT_HEIGHT, b_2.a(48.0)),
                          cb_2.a(c_2.LAYOUT_WEIGHT, 1.0F),

                          cb_2.a(c_2.GRAVITY, Gravity.CENTER),
                          com.google.android.libraries.navigation.internal.am.d_2.b(),


                          cb_2.a(c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.l()),
                          cb_2.a(c_2.TEXT, ItemTextGetter.INSTANCE)

                  ),

                  j_2.b(

                          cb_2.a(c_2.LAYOUT_WIDTH, b_2.a(24.0)),
                          cb_2.a(c_2.LAYOUT_HEIGHT, b_2.a(24.0)),
                          cb_2.a(c_2.LAYOUT_MARGIN_START, b_2.a(8.0)),
                          cb_2.a(c_2.LAYOUT_MARGIN_END, b_2.a(8.0)),
                          cb_2.a(c_2.SRC, ItemLabelGetter.INSTANCE)

                  )

            )


        )
    );

  }

  /**
   * Start margin used by the first text view and, inside ot.l_2.a, by the middle text's margin, so
   * both follow the same extendedLayout choice.
   */
  private static ag_2 createIconMargin(boolean extendedLayout) {
    // Joins the base value (16.0 when extended, else am.c_2.c()) with l_2.a via ot.l_2.a, then
    // joins that result with 8.0 via ot.l_2.b.
    return com.google.android.libraries.navigation.internal.ot.l_2.b(
            com.google.android.libraries.navigation.internal.ot.l_2.a(
                    extendedLayout ? b_2.a(16.0) : com.google.android.libraries.navigation.internal.am.c_2.c(),
                    l_2.a
            ),
            b_2.a(8.0)
    );
  }

  /**
   * Shared formatter, a g_2 instance, that turns each dk.a_2 item into the CharSequence shown by
   * the first text view.
   */
  private static final br_2<com.google.android.libraries.navigation.internal.dk.a_2, CharSequence> textFormatter =
      new g_2();
}
