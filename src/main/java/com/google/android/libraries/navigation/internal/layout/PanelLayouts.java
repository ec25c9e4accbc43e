/*
 * Builds the view tree for a list item panel bound to a vy.c_2 item, as nested specs of attribute
 * bindings. createLayout assembles the root, a container sized per item, a header and a content
 * column that ends with the title line from createTitleLineSpec. Two context-dependent predicates,
 * shouldShowWhenActive and shouldShowWhenInactive, switch paddings, header visibility and the
 * title line's arrangement. InsetSizeFunction and VisibilityFunction also read the second
 * predicate, so it must stay package-visible.
 */
package com.google.android.libraries.navigation.internal.layout;

import com.google.android.libraries.navigation.internal.bindings.ae;
import com.google.android.libraries.navigation.internal.bindings.az_2;
import com.google.android.libraries.navigation.internal.bindings.c_2;
import com.google.android.libraries.navigation.internal.bindings.cb_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.bindings.j_2;
import com.google.android.libraries.navigation.internal.oo.h;
import com.google.android.libraries.navigation.internal.oo.k_2;
import com.google.android.libraries.navigation.internal.oo.l_2;
import com.google.android.libraries.navigation.internal.ot.b_2;

/**
 * Supplies the layout for the ListItemSpecs base through createLayout, and calls inherited helpers
 * (visibleFilter, createIconSpec, createVerticalListSpec, createHorizontalListSpec,
 * createRootSpec, the shadow specs, buildBackground) rather than defining them here.
 */
public final class PanelLayouts extends ListItemSpecs<com.google.android.libraries.navigation.internal.vy.c_2> {
  /**
   * True only when ae.a(context) holds and the item's n() is true. It chooses 8 start and end
   * padding on the container (0 otherwise), and it is one of the two conditions that show the
   * header.
   */
  private static final cz_2<com.google.android.libraries.navigation.internal.vy.c_2, Boolean> shouldShowWhenActive =
      dc_2.a((source, context) -> ae.a(context) && source.n());

  /**
   * True only when ae.a(context) holds and n() is false, so it is not the negation of
   * shouldShowWhenActive: when ae.a(context) is false, both predicates are false. In that case the
   * title line gets the same settings as when n() is true: orientation 1, a full-width text row
   * and a top margin of 8 on the horizontal list.
   */
  static final cz_2<com.google.android.libraries.navigation.internal.vy.c_2, Boolean> shouldShowWhenInactive =
      dc_2.a((source, context) -> ae.a(context) && !source.n());

  /**
   * Full width (-1 is MATCH_PARENT) and wrap-content height (-2 is WRAP_CONTENT), with a fixed SRC
   * resource. It reads nothing from the item, so it can be static; createLayout adds its
   * visibility condition.
   */
  private static h<com.google.android.libraries.navigation.internal.vy.c_2> createHeaderSpec() {
    return j_2.b(
        new k_2[] {
          cb_2.a(c_2.LAYOUT_WIDTH, -1),
          cb_2.a(c_2.LAYOUT_HEIGHT, -2),
          cb_2.a(c_2.SRC, com.google.android.libraries.navigation.internal.fk.d_2.q)
        });
  }

  /**
   * Title line whose orientation comes from VisibilityFunction and whose padding comes from
   * WValueFunction, VValueFunction and UValueFunction. It holds a text row (an icon plus the
   * vertical list) and then the horizontal list. If shouldShowWhenInactive holds, orientation 0
   * puts the two side by side. The row gets width 0 and weight 1, so it fills the space the list
   * leaves, and the list gets a top margin of 16. Otherwise orientation 1 stacks them, the row is
   * full width and the margin is 8.
   */
  private final h<com.google.android.libraries.navigation.internal.vy.c_2> createTitleLineSpec() {
    return j_2.c(
        new k_2[] {
          cb_2.a(
              c_2.ID, com.google.android.libraries.navigation.internal.fk.c_2.p),
          cb_2.a(c_2.LAYOUT_WIDTH, -1),
          cb_2.a(c_2.LAYOUT_HEIGHT, -2),
          j_2.c(visibleFilter),
          cb_2.a(c_2.ORIENTATION, VisibilityFunction.INSTANCE),
          cb_2.a(
              c_2.PADDING_START, WValueFunction.INSTANCE),
          cb_2.a(
              c_2.PADDING_END, VValueFunction.INSTANCE),
          cb_2.a(
              c_2.PADDING_BOTTOM, UValueFunction.INSTANCE),
          cb_2.a(
              com.google.android.libraries.navigation.internal.ax.b_2.UE3_PARAMS, ContentFExtractor.INSTANCE),
          cb_2.a(
              c_2.MIN_HEIGHT,
              com.google.android.libraries.navigation.internal.ot.a_2.d(
                  com.google.android.libraries.navigation.internal.fk.a_2.a)),
          cb_2.a(
              c_2.BACKGROUND,
              buildBackground(
                  com.google.android.libraries.navigation.internal.az.c_2.a(
                      com.google.android.libraries.navigation.internal.ot.a_2.b(
                          com.google.android.libraries.navigation.internal.ak.b_2.E),
                      com.google.android.libraries.navigation.internal.ot.a_2.b(
                          com.google.android.libraries.navigation.internal.ak.b_2.e)))),
          cb_2.a(
              c_2.ELEVATION, com.google.android.libraries.navigation.internal.wg.b_2.a),
          createAmbientShadowSpec(),
          createSpotShadowSpec(),
          cb_2.a(c_2.FOCUSABLE, Boolean.TRUE),
          cb_2.a(c_2.CLIP_TO_PADDING, Boolean.FALSE),
          cb_2.a(c_2.CLIP_CHILDREN, Boolean.FALSE),
          j_2.a(
              new k_2[] {
                cb_2.a(
                    c_2.ID, com.google.android.libraries.navigation.internal.fk.c_2.r),
                cb_2.a(c_2.LAYOUT_HEIGHT, -2),
                cb_2.a(c_2.LAYOUT_GRAVITY, 16),
                cb_2.a(
                    c_2.LAYOUT_MARGIN_TOP, b_2.a(8.0)),
                cb_2.a(
                    c_2.LAYOUT_MARGIN_BOTTOM, b_2.a(8.0)),
                cb_2.a(
                    PanelLayouts.shouldShowWhenInactive,
                    l_2.a(
                        cb_2.a(
                            c_2.LAYOUT_WIDTH, b_2.a(0.0)),
                        cb_2.a(c_2.LAYOUT_WEIGHT, 1.0F)),
                    l_2.a(
                        cb_2.a(c_2.LAYOUT_WIDTH, -1),
                        cb_2.a(c_2.LAYOUT_WEIGHT, 0.0F))),
                cb_2.a(
                    c_2.CONTENT_DESCRIPTION, ContentYExtractor.INSTANCE),
                createIconSpec().a(
                    new k_2[] {cb_2.a(c_2.LAYOUT_GRAVITY, 8388659)}),
                createVerticalListSpec()
                    .a(
                        new k_2[] {
                          cb_2.a(
                              c_2.LAYOUT_MARGIN_START, ViewSizeExtractor.INSTANCE),
                          cb_2.a(
                              c_2.LAYOUT_MARGIN_TOP, b_2.a(4.0)),
                          cb_2.a(c_2.LAYOUT_HEIGHT, -2),
                          cb_2.a(c_2.LAYOUT_WIDTH, -1)
                        })
              }),
          createHorizontalListSpec()
              .a(
                  cb_2.a(
                      c_2.LAYOUT_WIDTH, ViewMarginExtractor.INSTANCE),
                  cb_2.a(
                      c_2.LAYOUT_MARGIN_TOP, InsetSizeFunction.INSTANCE),
                  cb_2.a(
                      c_2.LAYOUT_MARGIN_BOTTOM, b_2.a(16.0)),
                  cb_2.a(c_2.LAYOUT_HEIGHT, -2),
                  j_2.c(
                      cb_2.a(ZValueFunction.INSTANCE)),
                  cb_2.a(c_2.LAYOUT_GRAVITY, 16))
        });
  }

  /**
   * The container's width comes from XValueFunction. The header shows when shouldShowWhenActive
   * holds or az.c_2.a(context) is true. The content column has a top margin of 5, is clickable and
   * takes ColorSchemeFunction as its pre-draw callback. It holds a frame bound through
   * ViewModelFunction, whose children StateViewFactory builds with ViewStateFunction, then the
   * root spec bound through MValueFunction, then the title line.
   */
  @Override
  protected final h<com.google.android.libraries.navigation.internal.vy.c_2> createLayout() {
    // Clipping is turned off at every nesting level, so a descendant can draw past its ancestors'
    // bounds; turning it back on at one level would cut off what is drawn outside that level.
    return j_2.a(
        new k_2[] {
          cb_2.a(c_2.LAYOUT_WIDTH, -1),
          cb_2.a(c_2.LAYOUT_HEIGHT, -2),
          j_2.a(
              new k_2[] {
                cb_2.a(
                    c_2.LAYOUT_WIDTH, XValueFunction.INSTANCE),
                cb_2.a(c_2.LAYOUT_HEIGHT, -2),
                cb_2.a(
                    shouldShowWhenActive,
                    l_2.a(
                        cb_2.a(
                            c_2.PADDING_START, b_2.a(8.0)),
                        cb_2.a(
                            c_2.PADDING_END, b_2.a(8.0))),
                    l_2.a(
                        cb_2.a(
                            c_2.PADDING_START, b_2.a(0.0)),
                        cb_2.a(
                            c_2.PADDING_END, b_2.a(0.0)))),
                createHeaderSpec()
                    .a(
                        j_2.a(
                            (source, context) ->
                                shouldShowWhenActive.a(source).booleanValue()
                                    || com.google.android.libraries.navigation.internal.az.c_2.a(context))),
                cb_2.a(c_2.CLIP_TO_PADDING, Boolean.FALSE),
                cb_2.a(c_2.CLIP_CHILDREN, Boolean.FALSE),
                j_2.a(
                    new k_2[] {
                      cb_2.a(c_2.LAYOUT_WIDTH, -1),
                      cb_2.a(c_2.LAYOUT_HEIGHT, -2),
                      cb_2.a(c_2.CLIP_TO_PADDING, Boolean.FALSE),
                      cb_2.a(c_2.CLIP_CHILDREN, Boolean.FALSE),
                      cb_2.a(
                          c_2.LAYOUT_MARGIN_TOP, b_2.a(5.0)),
                      cb_2.a(
                          c_2.ON_PRE_DRAW_APPLY_CALLBACK, ColorSchemeFunction.INSTANCE),
                      cb_2.a(c_2.CLICKABLE, Boolean.TRUE),
                      j_2.a(
                          new k_2[] {
                            az_2.a(cb_2.a(ViewModelFunction.INSTANCE)),
                            cb_2.a(c_2.CLIP_TO_PADDING, Boolean.FALSE),
                            cb_2.a(c_2.CLIP_CHILDREN, Boolean.FALSE),
                            j_2.b(
                                new StateViewFactory(), ViewStateFunction.INSTANCE)
                          }),
                      createRootSpec()
                          .a(new k_2[] {az_2.b(MValueFunction.INSTANCE)}),
                      createTitleLineSpec()
                    })
              })
        });
  }
}
