/*
 * Builds, in a(), the node tree that this bk_2 subclass returns for a cq_2 state. The tree holds
 * headerLayout, an overlay with the CompassButtonView node and a column of side nodes,
 * bannerLayout with a thin strip, and two bottom nodes. Each node is made by filling a k_2 array
 * with properties and children and handing it to a j_2 factory. Nodes built earlier serve later
 * both as children and as anchors in bs_2 placement rules, so a node must exist before any node
 * that names it. Lambdas and readers are evaluated against the state and an Android Context, and
 * d() joins state.g() with the context test b() to switch several of them.
 */
package com.google.android.libraries.navigation.internal.xc;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.internal.ui.CompassButtonView;
import com.google.android.libraries.navigation.internal.bindings.ae;
import com.google.android.libraries.navigation.internal.oo.k_2;
import com.google.android.libraries.navigation.internal.q.d_2;

public class bp_2 extends com.google.android.libraries.navigation.internal.ok.bk_2<cq_2> {
  /**
   * Each bu_2 constant in this block is passed to j_2.a as the first property of exactly one node
   * in a(). a goes to the compass, b to headerLayout, c to bannerLayout, d to spacerLayout, f to
   * bottomLayout, g to placeholderLayout, h to sideAnchor and i to the header frame. Among the
   * private ones, j goes to the image button, k to the bottom bar, l to the chip text, m to the
   * chip, n to the footer and o to the side button.
   */
  public static final com.google.android.libraries.navigation.internal.ok.bu_2 a = new com.google.android.libraries.navigation.internal.ok.bu_2();

  static {
    new com.google.android.libraries.navigation.internal.ok.bu_2();
  }

  private static final com.google.android.libraries.navigation.internal.ok.bu_2 j = new com.google.android.libraries.navigation.internal.ok.bu_2();
  public static final com.google.android.libraries.navigation.internal.ok.bu_2 b = new com.google.android.libraries.navigation.internal.ok.bu_2();
  public static final com.google.android.libraries.navigation.internal.ok.bu_2 c = new com.google.android.libraries.navigation.internal.ok.bu_2();
  public static final com.google.android.libraries.navigation.internal.ok.bu_2 d = new com.google.android.libraries.navigation.internal.ok.bu_2();
  public static final com.google.android.libraries.navigation.internal.ok.bu_2 f = new com.google.android.libraries.navigation.internal.ok.bu_2();
  private static final com.google.android.libraries.navigation.internal.ok.bu_2 k = new com.google.android.libraries.navigation.internal.ok.bu_2();
  private static final com.google.android.libraries.navigation.internal.ok.bu_2 l = new com.google.android.libraries.navigation.internal.ok.bu_2();
  private static final com.google.android.libraries.navigation.internal.ok.bu_2 m = new com.google.android.libraries.navigation.internal.ok.bu_2();
  public static final com.google.android.libraries.navigation.internal.ok.bu_2 g = new com.google.android.libraries.navigation.internal.ok.bu_2();
  public static final com.google.android.libraries.navigation.internal.ok.bu_2 h = new com.google.android.libraries.navigation.internal.ok.bu_2();
  private static final com.google.android.libraries.navigation.internal.ok.bu_2 n = new com.google.android.libraries.navigation.internal.ok.bu_2();
  public static final com.google.android.libraries.navigation.internal.ok.bu_2 i = new com.google.android.libraries.navigation.internal.ok.bu_2();
  private static final com.google.android.libraries.navigation.internal.ok.bu_2 o = new com.google.android.libraries.navigation.internal.ok.bu_2();
  /**
   * p sets both the width and the height of the compass node (40.0). q (20.0) is its top margin
   * and r (20.0) its end margin. s (40.0) is the chip text height, and t (5.0) is the height of
   * the strip under the banner.
   */
  private static final com.google.android.libraries.navigation.internal.ot.b_2 p = com.google.android.libraries.navigation.internal.ot.b_2.a(40.0);
  private static final com.google.android.libraries.navigation.internal.ot.b_2 q = com.google.android.libraries.navigation.internal.ot.b_2.a(20.0);
  private static final com.google.android.libraries.navigation.internal.ot.b_2 r = com.google.android.libraries.navigation.internal.ot.b_2.a(20.0);
  private static final com.google.android.libraries.navigation.internal.ot.b_2 s = com.google.android.libraries.navigation.internal.ot.b_2.a(40.0);
  private static final com.google.android.libraries.navigation.internal.ot.b_2 t = com.google.android.libraries.navigation.internal.ot.b_2.a(5.0);
  /**
   * u is the start and end padding shared by the image button, the footer and the side button. v
   * is the bottom padding of the same three nodes. Both come from d_2 resources through a_2.d
   * rather than from fixed numbers.
   */
  private static final com.google.android.libraries.navigation.internal.ot.ag_2 u = com.google.android.libraries.navigation.internal.ot.a_2.d(d_2.b);
  private static final com.google.android.libraries.navigation.internal.ot.ag_2 v = com.google.android.libraries.navigation.internal.ot.a_2.d(d_2.a);
  /**
   * Reader that gives the header frame its BACKGROUND value from the state, set at index 5 of
   * headerFrameProps.
   */
  private static final com.google.android.libraries.navigation.internal.ok.br_2<cq_2, com.google.android.libraries.navigation.internal.ot.ad_2> w = br_2.a;

  static Boolean access$16000(cq_2 state) {
    // True when either state.k() or state.t() holds; k() is checked first, so t() is only called
    // when k() is false. The result is boxed into a Boolean.
    return state.k() || state.t();
  }

  @Override
  protected final com.google.android.libraries.navigation.internal.oo.h<cq_2> a() {
    // Each props array is sized to exactly the number of slots filled below. Adding a property
    // means enlarging the array, and a slot that is never assigned stays null.
    k_2[] headerFrameProps = new k_2[6];
    headerFrameProps[0] = com.google.android.libraries.navigation.internal.ok.j_2.a(i);
    // -1 and -2 are the Android ViewGroup.LayoutParams values MATCH_PARENT and WRAP_CONTENT. They
    // are reused for every width and height below.
    Integer matchParent = -1;
    com.google.android.libraries.navigation.internal.ok.c_2 layoutWidth = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH;
    headerFrameProps[1] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, matchParent);
    Integer wrapContent = -2;
    com.google.android.libraries.navigation.internal.ok.c_2 layoutHeight = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT;
    headerFrameProps[2] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, wrapContent);
    // The header frame's top margin is vt.k_2.a, the same value the compass offset lambda returns
    // when b(context) holds.
    com.google.android.libraries.navigation.internal.ot.ag_2 topMargin = com.google.android.libraries.navigation.internal.vt.k_2.a;
    com.google.android.libraries.navigation.internal.ok.c_2 layoutMarginTop = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_MARGIN_TOP;
    headerFrameProps[3] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutMarginTop, topMargin);
    // This binding is evaluated per state and context through d(). It is true only when state.g()
    // and b(context) both hold; for example, g() false gives false without calling b().
    headerFrameProps[4] = com.google.android.libraries.navigation.internal.ok.j_2.b((state, context) -> d(state, context));
    com.google.android.libraries.navigation.internal.ok.br_2 backgroundReader = bp_2.w;
    com.google.android.libraries.navigation.internal.ok.c_2 backgroundAttr = com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND;
    headerFrameProps[5] = com.google.android.libraries.navigation.internal.ok.cb_2.a(backgroundAttr, backgroundReader);
    // headerLayout wraps the frame, takes bs_2.f() as its rule and adds a vt.b_2 instance bound
    // with by_2.a. The bottom bar and the overlay later name headerLayout as a bs_2.e anchor, so
    // this instance is shared, not copied.
    com.google.android.libraries.navigation.internal.oo.h headerFrame = com.google.android.libraries.navigation.internal.ok.j_2.a(headerFrameProps);
    com.google.android.libraries.navigation.internal.oo.h headerLayout = com.google.android.libraries.navigation.internal.ok.j_2.e(com.google.android.libraries.navigation.internal.ok.j_2.a(b),
        com.google.android.libraries.navigation.internal.ok.j_2.f(bs_2.a),
        com.google.android.libraries.navigation.internal.ok.j_2.a(new com.google.android.libraries.navigation.internal.ok.bs_2[]{com.google.android.libraries.navigation.internal.ok.bs_2.f()}),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, matchParent),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, wrapContent), headerFrame,
        com.google.android.libraries.navigation.internal.ok.j_2.b(new com.google.android.libraries.navigation.internal.vt.b_2(),
            by_2.a));
    // spacerLayout takes the rule bs_2.c() and is placed in the overlay. sideColumn and sideAnchor
    // both anchor to it with bs_2.a, which starts the chain spacer, sideAnchor, side button.
    com.google.android.libraries.navigation.internal.oo.h spacerLayout = com.google.android.libraries.navigation.internal.ok.j_2.e(com.google.android.libraries.navigation.internal.ok.j_2.a(d),
        com.google.android.libraries.navigation.internal.ok.j_2.a(new com.google.android.libraries.navigation.internal.ok.bs_2[]{com.google.android.libraries.navigation.internal.ok.bs_2.c()}),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, matchParent),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, wrapContent));
    k_2[] bannerProps = new k_2[6];
    bannerProps[0] = com.google.android.libraries.navigation.internal.ok.j_2.a(c);
    // The same cb_2.a binding goes to both bannerLayout and bannerStrip, so the two nodes are
    // driven by one value.
    cb_2 bannerVisibility = cb_2.a;
    bannerProps[1] = com.google.android.libraries.navigation.internal.ok.j_2.d(bannerVisibility);
    bannerProps[2] = com.google.android.libraries.navigation.internal.ok.j_2.a(new com.google.android.libraries.navigation.internal.ok.bs_2[]{com.google.android.libraries.navigation.internal.ok.bs_2.c()});
    bannerProps[3] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, matchParent);
    bannerProps[4] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, wrapContent);
    // bannerLayout's last slot attaches a vs.b_2 instance bound with ca_2.a.
    bannerProps[5] = com.google.android.libraries.navigation.internal.ok.j_2.b(new com.google.android.libraries.navigation.internal.vs.b_2(),
        ca_2.a);
    com.google.android.libraries.navigation.internal.oo.h bannerLayout = com.google.android.libraries.navigation.internal.ok.j_2.e(bannerProps);
    // The strip is anchored to bannerLayout by bs_2.a and fills the parent width. It is t (5.0)
    // high and uses the c_2.a color resource as background.
    com.google.android.libraries.navigation.internal.oo.h bannerStrip = com.google.android.libraries.navigation.internal.ok.j_2.a(new k_2[]{com.google.android.libraries.navigation.internal.ok.j_2.d(bannerVisibility),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, matchParent),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, t),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(backgroundAttr,
            Integer.valueOf(com.google.android.libraries.navigation.internal.q.c_2.a)),
        com.google.android.libraries.navigation.internal.ok.j_2.a(new com.google.android.libraries.navigation.internal.ok.bs_2[]{com.google.android.libraries.navigation.internal.ok.bs_2.a(bannerLayout)})});
    // The container fills its parent both ways. Its slot 3 is filled only at the
    // CompassButtonView.a call further down, after all seven compass properties are set.
    k_2[] compassContainerProps = new k_2[4];
    compassContainerProps[0] = com.google.android.libraries.navigation.internal.ok.j_2.d(cc_2.a);
    compassContainerProps[1] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, matchParent);
    compassContainerProps[2] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, matchParent);
    k_2[] compassProps = new k_2[7];
    compassProps[0] = com.google.android.libraries.navigation.internal.ok.j_2.a(bp_2.a);
    compassProps[1] = com.google.android.libraries.navigation.internal.ok.j_2.a(new com.google.android.libraries.navigation.internal.ok.bs_2[]{com.google.android.libraries.navigation.internal.ok.bs_2.d()});
    com.google.android.libraries.navigation.internal.ot.b_2 buttonSize = bp_2.p;
    compassProps[2] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, buttonSize);
    compassProps[3] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, buttonSize);
    compassProps[4] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutMarginTop, q);
    com.google.android.libraries.navigation.internal.ot.b_2 marginEnd = bp_2.r;
    compassProps[5] = com.google.android.libraries.navigation.internal.ok.cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_MARGIN_END,
        marginEnd);
    // Vertical offset of the compass: zero unless j() holds and d() does not.
    com.google.android.libraries.navigation.internal.ok.cz_2 compassOffset = com.google.android.libraries.navigation.internal.ok.dc_2.a((state, context) -> {
      // Trace of the offset. With j() true, g() false and b() true, d() is false and the result is
      // vt.k_2.a. With j() true and b() false the result is vt.k_2.c. With j() and g() and b() all
      // true, d() is true and the offset is 0. With j() false it is 0 whatever the others are.
      if (state.j() && !d(state, context)) {
        if (b(context)) {
          return com.google.android.libraries.navigation.internal.vt.k_2.a;
        }
        return com.google.android.libraries.navigation.internal.vt.k_2.c;
      }
      return com.google.android.libraries.navigation.internal.ot.b_2.a(0.0);
    });
    // The offset goes in as TRANSLATION_Y, so it moves the drawn compass without changing the
    // margins set in slots 4 and 5.
    compassProps[6] = com.google.android.libraries.navigation.internal.ok.cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TRANSLATION_Y,
        compassOffset);
    compassContainerProps[3] = CompassButtonView.a(compassProps);
    com.google.android.libraries.navigation.internal.oo.h compassContainer = com.google.android.libraries.navigation.internal.ok.j_2.e(compassContainerProps);
    // The image button holds a single image child at slot 7. That child is built from imageProps
    // below, so slot 7 is assigned only after that array is complete.
    k_2[] imageButtonProps = new k_2[8];
    imageButtonProps[0] = com.google.android.libraries.navigation.internal.ok.j_2.a(j);
    imageButtonProps[1] = com.google.android.libraries.navigation.internal.ok.j_2.c(ce_2.a);
    imageButtonProps[2] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, wrapContent);
    imageButtonProps[3] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, wrapContent);
    com.google.android.libraries.navigation.internal.ot.ag_2 horizontalPadding = bp_2.u;
    com.google.android.libraries.navigation.internal.ok.c_2 paddingStart = com.google.android.libraries.navigation.internal.ok.c_2.PADDING_START;
    imageButtonProps[4] = com.google.android.libraries.navigation.internal.ok.cb_2.a(paddingStart, horizontalPadding);
    com.google.android.libraries.navigation.internal.ok.c_2 paddingEnd = com.google.android.libraries.navigation.internal.ok.c_2.PADDING_END;
    imageButtonProps[5] = com.google.android.libraries.navigation.internal.ok.cb_2.a(paddingEnd, horizontalPadding);
    com.google.android.libraries.navigation.internal.ot.ag_2 bottomPadding = bp_2.v;
    com.google.android.libraries.navigation.internal.ok.c_2 paddingBottom = com.google.android.libraries.navigation.internal.ok.c_2.PADDING_BOTTOM;
    imageButtonProps[6] = com.google.android.libraries.navigation.internal.ok.cb_2.a(paddingBottom, bottomPadding);
    k_2[] imageProps = new k_2[4];
    imageProps[0] = com.google.android.libraries.navigation.internal.ok.j_2.c(ch_2.a);
    // imageSrc is read once and used again for the side button's image, so both images use the
    // same c_2.n source.
    int imageSrc = com.google.android.libraries.navigation.internal.q.c_2.n;
    Integer imageSrcValue = imageSrc;
    com.google.android.libraries.navigation.internal.ok.c_2 srcAttr = com.google.android.libraries.navigation.internal.ok.c_2.SRC;
    imageProps[1] = com.google.android.libraries.navigation.internal.ok.cb_2.a(srcAttr, imageSrcValue);
    imageProps[2] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, wrapContent);
    imageProps[3] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, wrapContent);
    imageButtonProps[7] = com.google.android.libraries.navigation.internal.ok.j_2.b(imageProps);
    com.google.android.libraries.navigation.internal.oo.h imageButtonLayout = com.google.android.libraries.navigation.internal.ok.j_2.a(imageButtonProps);
    // The footer binds its j_2.d slot to cd_2.a and attaches a wa.am_2 instance bound with cg_2.a.
    // Setting CLIP_CHILDREN and CLIP_TO_PADDING to false lets children draw outside the footer's
    // bounds and into its padding.
    k_2[] footerProps = new k_2[10];
    footerProps[0] = com.google.android.libraries.navigation.internal.ok.j_2.a(bp_2.n);
    footerProps[1] = com.google.android.libraries.navigation.internal.ok.j_2.d(cd_2.a);
    footerProps[2] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, wrapContent);
    footerProps[3] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, wrapContent);
    footerProps[4] = com.google.android.libraries.navigation.internal.ok.cb_2.a(paddingStart, horizontalPadding);
    footerProps[5] = com.google.android.libraries.navigation.internal.ok.cb_2.a(paddingEnd, horizontalPadding);
    footerProps[6] = com.google.android.libraries.navigation.internal.ok.cb_2.a(paddingBottom, bottomPadding);
    Boolean noClip = Boolean.FALSE;
    footerProps[7] = com.google.android.libraries.navigation.internal.ok.cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CLIP_CHILDREN,
        noClip);
    footerProps[8] = com.google.android.libraries.navigation.internal.ok.cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CLIP_TO_PADDING,
        noClip);
    footerProps[9] = com.google.android.libraries.navigation.internal.ok.j_2.c(new com.google.android.libraries.navigation.internal.wa.am_2(),
        cg_2.a);
    com.google.android.libraries.navigation.internal.oo.h footerLayout = com.google.android.libraries.navigation.internal.ok.j_2.a(footerProps);
    // The chip nests four levels: chip, background container, transparent inner container, and
    // text. They are built outside in, but slots 207 to 209 are filled inside out, after each
    // inner array is complete.
    k_2[] chipProps = new k_2[6];
    chipProps[0] = com.google.android.libraries.navigation.internal.ok.j_2.d(cj_2.a);
    chipProps[1] = com.google.android.libraries.navigation.internal.ok.j_2.a(m);
    chipProps[2] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, wrapContent);
    chipProps[3] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, wrapContent);
    // One 12.0 value is passed for all four padding sides.
    com.google.android.libraries.navigation.internal.ot.b_2 chipPadding = com.google.android.libraries.navigation.internal.ot.b_2.a(12.0);
    chipProps[4] = com.google.android.libraries.navigation.internal.ok.j_2.a(chipPadding, chipPadding, chipPadding, chipPadding);
    k_2[] chipBackgroundProps = new k_2[4];
    chipBackgroundProps[0] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, wrapContent);
    chipBackgroundProps[1] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, wrapContent);
    int chipColor = com.google.android.libraries.navigation.internal.q.c_2.p;
    // The chip background combines two values from the same chipColor: a_2.c(chipColor), and a_2.a
    // of chipColor with the q.a_2.v value.
    chipBackgroundProps[2] = com.google.android.libraries.navigation.internal.ok.cb_2.a(backgroundAttr,
        com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.c(chipColor),
            com.google.android.libraries.navigation.internal.ot.a_2.a(chipColor,
                com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.q.a_2.v))));
    k_2[] chipInnerProps = new k_2[4];
    chipInnerProps[0] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, wrapContent);
    chipInnerProps[1] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, wrapContent);
    // The inner container's BACKGROUND_COLOR is android.R.color.transparent, so it adds no color
    // over the chip background.
    Integer transparent = android.R.color.transparent;
    chipInnerProps[2] = com.google.android.libraries.navigation.internal.ok.cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND_COLOR,
        transparent);
    k_2[] chipTextProps = new k_2[13];
    chipTextProps[0] = com.google.android.libraries.navigation.internal.ok.j_2.a(l);
    chipTextProps[1] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, wrapContent);
    chipTextProps[2] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, s);
    // 8388691 is Gravity.BOTTOM (0x50) OR Gravity.START (0x800003). 16 below is
    // Gravity.CENTER_VERTICAL.
    Integer bottomStartGravity = 8388691;
    com.google.android.libraries.navigation.internal.ok.c_2 layoutGravity = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_GRAVITY;
    chipTextProps[3] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutGravity, bottomStartGravity);
    Integer centerVertical = 16;
    com.google.android.libraries.navigation.internal.ok.c_2 gravity = com.google.android.libraries.navigation.internal.ok.c_2.GRAVITY;
    chipTextProps[4] = com.google.android.libraries.navigation.internal.ok.cb_2.a(gravity, centerVertical);
    // Horizontal text padding is asymmetric: 6.0 at the start, next to the DRAWABLE_START icon,
    // and 14.0 at the end.
    chipTextProps[5] = com.google.android.libraries.navigation.internal.ok.cb_2.a(paddingStart,
        com.google.android.libraries.navigation.internal.ot.b_2.a(6.0));
    chipTextProps[6] = com.google.android.libraries.navigation.internal.ok.cb_2.a(paddingEnd,
        com.google.android.libraries.navigation.internal.ot.b_2.a(14.0));
    com.google.android.libraries.navigation.internal.ot.q_2 chipText = com.google.android.libraries.navigation.internal.ot.a_2.a(com.google.android.libraries.navigation.internal.fk.g_2.ac);
    chipTextProps[7] = com.google.android.libraries.navigation.internal.ok.cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT,
        chipText);
    // The click handler is built from ci_2.a through j_2.a and set as ON_CLICK on the text node,
    // not on the outer chip.
    com.google.android.libraries.navigation.internal.ok.cz_2 chipClick = com.google.android.libraries.navigation.internal.ok.j_2.a(ci_2.a);
    chipTextProps[8] = com.google.android.libraries.navigation.internal.ok.cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ON_CLICK,
        chipClick);
    com.google.android.libraries.navigation.internal.ot.ad_2 chipIcon = com.google.android.libraries.navigation.internal.ot.a_2.c(com.google.android.libraries.navigation.internal.fk.d_2.o);
    chipTextProps[9] = com.google.android.libraries.navigation.internal.ok.cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.DRAWABLE_START,
        chipIcon);
    // Slot 10 holds a ready-made property from am.d_2.c(), and slot 12 takes its background from
    // am.b_2.b().
    chipTextProps[10] = com.google.android.libraries.navigation.internal.am.d_2.c();
    // The text color is built from two ak.b_2 colors, g and E, combined through az.c_2.a in the
    // same way as the chip background pair.
    com.google.android.libraries.navigation.internal.az.b_2 chipTextColor = com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.g),
        com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.E));
    chipTextProps[11] = com.google.android.libraries.navigation.internal.ok.cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR,
        chipTextColor);
    chipTextProps[12] = com.google.android.libraries.navigation.internal.ok.cb_2.a(backgroundAttr,
        com.google.android.libraries.navigation.internal.am.b_2.b());
    chipInnerProps[3] = com.google.android.libraries.navigation.internal.ok.j_2.h(chipTextProps);
    chipBackgroundProps[3] = com.google.android.libraries.navigation.internal.ok.j_2.a(chipInnerProps);
    chipProps[5] = com.google.android.libraries.navigation.internal.ok.j_2.a(chipBackgroundProps);
    com.google.android.libraries.navigation.internal.oo.h chipLayout = com.google.android.libraries.navigation.internal.ok.j_2.a(chipProps);
    // placeholderLayout carries only its bu_2 tag and wrap sizing. It is the last child of
    // sideColumn.
    com.google.android.libraries.navigation.internal.oo.h placeholderLayout = com.google.android.libraries.navigation.internal.ok.j_2.a(new k_2[]{com.google.android.libraries.navigation.internal.ok.j_2.a(g),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, wrapContent),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, wrapContent)});
    k_2[] sideColumnProps = new k_2[8];
    // 1 is LinearLayout.VERTICAL, so the children in slots 4 to 7 stack in the order footer, image
    // button, chip, placeholder.
    Integer vertical = 1;
    sideColumnProps[0] = com.google.android.libraries.navigation.internal.ok.cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ORIENTATION,
        vertical);
    sideColumnProps[1] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, wrapContent);
    sideColumnProps[2] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, wrapContent);
    // sideColumn is placed by bs_2.a relative to spacerLayout together with bs_2.e(), with no
    // anchor argument.
    sideColumnProps[3] = com.google.android.libraries.navigation.internal.ok.j_2.a(com.google.android.libraries.navigation.internal.ok.bs_2.a(spacerLayout),
        com.google.android.libraries.navigation.internal.ok.bs_2.e());
    sideColumnProps[4] = footerLayout;
    sideColumnProps[5] = imageButtonLayout;
    sideColumnProps[6] = chipLayout;
    sideColumnProps[7] = placeholderLayout;
    com.google.android.libraries.navigation.internal.oo.h sideColumn = com.google.android.libraries.navigation.internal.ok.j_2.c(sideColumnProps);
    // sideAnchor is anchored to spacerLayout with bs_2.d(). The side button then anchors to
    // sideAnchor, so moving the spacer moves both.
    com.google.android.libraries.navigation.internal.oo.h sideAnchor = com.google.android.libraries.navigation.internal.ok.j_2.e(com.google.android.libraries.navigation.internal.ok.j_2.a(bp_2.h),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, wrapContent),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, wrapContent),
        com.google.android.libraries.navigation.internal.ok.j_2.a(com.google.android.libraries.navigation.internal.ok.bs_2.a(spacerLayout),
            com.google.android.libraries.navigation.internal.ok.bs_2.d()));
    // The side button and its image child both bind j_2.d to the same cl_2.a instance. Its padding
    // matches the image button and the footer, using u for start and end and v for the bottom.
    k_2[] sideButtonProps = new k_2[9];
    sideButtonProps[0] = com.google.android.libraries.navigation.internal.ok.j_2.a(o);
    cl_2 sideButtonVisibility = cl_2.a;
    sideButtonProps[1] = com.google.android.libraries.navigation.internal.ok.j_2.d(sideButtonVisibility);
    sideButtonProps[2] = com.google.android.libraries.navigation.internal.ok.j_2.a(com.google.android.libraries.navigation.internal.ok.bs_2.a(sideAnchor),
        com.google.android.libraries.navigation.internal.ok.bs_2.d());
    sideButtonProps[3] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, wrapContent);
    sideButtonProps[4] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, wrapContent);
    sideButtonProps[5] = com.google.android.libraries.navigation.internal.ok.cb_2.a(paddingEnd, horizontalPadding);
    sideButtonProps[6] = com.google.android.libraries.navigation.internal.ok.cb_2.a(paddingBottom, bottomPadding);
    sideButtonProps[7] = com.google.android.libraries.navigation.internal.ok.cb_2.a(paddingStart, horizontalPadding);
    sideButtonProps[8] = com.google.android.libraries.navigation.internal.ok.j_2.b(com.google.android.libraries.navigation.internal.ok.j_2.d(sideButtonVisibility),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(srcAttr, Integer.valueOf(imageSrc)),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, wrapContent),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, wrapContent));
    com.google.android.libraries.navigation.internal.oo.h sideButtonLayout = com.google.android.libraries.navigation.internal.ok.j_2.e(sideButtonProps);
    // bottomLayout spans the parent width, takes bs_2.c() and binds j_2.d to ck_2.a.
    k_2[] bottomProps = new k_2[5];
    bottomProps[0] = com.google.android.libraries.navigation.internal.ok.j_2.a(f);
    bottomProps[1] = com.google.android.libraries.navigation.internal.ok.j_2.d(ck_2.a);
    bottomProps[2] = com.google.android.libraries.navigation.internal.ok.j_2.a(new com.google.android.libraries.navigation.internal.ok.bs_2[]{com.google.android.libraries.navigation.internal.ok.bs_2.c()});
    bottomProps[3] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, matchParent);
    bottomProps[4] = com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, wrapContent);
    com.google.android.libraries.navigation.internal.oo.h bottomLayout = com.google.android.libraries.navigation.internal.ok.j_2.e(bottomProps);
    // The bottom bar anchors to headerLayout with bs_2.e and also takes bs_2.c() and bs_2.d().
    // 8388693 is Gravity.BOTTOM OR Gravity.END (0x800005). Its bottom padding is read per state
    // from cm_2.a through dc_2.a, and it attaches an fm_2 instance bound with bt_2.a.
    com.google.android.libraries.navigation.internal.oo.h bottomBar = com.google.android.libraries.navigation.internal.ok.j_2.e(com.google.android.libraries.navigation.internal.ok.j_2.a(k),
        com.google.android.libraries.navigation.internal.ok.j_2.d(cn_2.a),
        com.google.android.libraries.navigation.internal.ok.j_2.a(com.google.android.libraries.navigation.internal.ok.bs_2.e(headerLayout),
            com.google.android.libraries.navigation.internal.ok.bs_2.c(),
            com.google.android.libraries.navigation.internal.ok.bs_2.d()),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutWidth, matchParent),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutHeight, wrapContent),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(layoutGravity, Integer.valueOf(8388693)),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(gravity, centerVertical),
        com.google.android.libraries.navigation.internal.ok.cb_2.a(paddingBottom,
            com.google.android.libraries.navigation.internal.ok.dc_2.a(cm_2.a)),
        com.google.android.libraries.navigation.internal.ok.j_2.b(new fm_2(), bt_2.a));
    // The overlay container holds five children: the compass container, spacerLayout, the side
    // button, sideColumn and sideAnchor. Its placement rule is chosen per state, and its four
    // paddings come from readers in this package. If d() and j() both hold, it uses
    // bs_2.e(headerLayout); otherwise it uses bs_2.f(). Both choices keep bs_2.a(bannerLayout).
    k_2[] overlayProps = new k_2[10];
    overlayProps[0] = compassContainer;
    overlayProps[1] = spacerLayout;
    overlayProps[2] = sideButtonLayout;
    overlayProps[3] = sideColumn;
    overlayProps[4] = sideAnchor;
    // Picks the relative placement depending on whether d() and j() both hold.
    overlayProps[5] = com.google.android.libraries.navigation.internal.ok.cb_2.a((state, context) -> d(state, context)
            && state.j(),
        com.google.android.libraries.navigation.internal.ok.j_2.a(com.google.android.libraries.navigation.internal.ok.bs_2.e(headerLayout),
            com.google.android.libraries.navigation.internal.ok.bs_2.a(bannerLayout)),
        com.google.android.libraries.navigation.internal.ok.j_2.a(com.google.android.libraries.navigation.internal.ok.bs_2.f(),
            com.google.android.libraries.navigation.internal.ok.bs_2.a(bannerLayout)));
    // Start, top, end and bottom padding each come from a separate reader: bu_2.a, bx_2.a, bw_2.a
    // and bz_2.a. Here bu_2 resolves to this package's class, not to the ok.bu_2 type of the
    // static fields.
    overlayProps[6] = com.google.android.libraries.navigation.internal.ok.cb_2.a(paddingStart, bu_2.a);
    bx_2 paddingTopSource = bx_2.a;
    overlayProps[7] = com.google.android.libraries.navigation.internal.ok.cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_TOP,
        paddingTopSource);
    overlayProps[8] = com.google.android.libraries.navigation.internal.ok.cb_2.a(paddingEnd, bw_2.a);
    overlayProps[9] = com.google.android.libraries.navigation.internal.ok.cb_2.a(paddingBottom, bz_2.a);
    // The root holds six children: headerLayout, the overlay, bannerLayout, bannerStrip,
    // bottomLayout and the bottom bar. These are the same instances the bs_2 rules above refer to.
    return com.google.android.libraries.navigation.internal.ok.j_2.e(headerLayout,
        com.google.android.libraries.navigation.internal.ok.j_2.e(overlayProps), bannerLayout, bannerStrip, bottomLayout, bottomBar);
  }

  /**
   * Context test used by d(), by the compass offset and by access$19300. It is true when ae.b or
   * ae.c holds, and ae.c is only consulted when ae.b is false.
   */
  static boolean b(Context context) {
    return ae.b(context) || ae.c(context);
  }

  /**
   * Returns null when state.b() gives no source. Otherwise it asks the source for a value with the
   * fixed flags false, false, true and the state's o() value.
   */
  static com.google.android.libraries.navigation.internal.ot.ad_2 access$18200(cq_2 state) {
    com.google.android.libraries.navigation.internal.vp.a_2.b_2 source = state.b();
    if (source != null) {
      return source.b(false, false, true, state.o());
    }
    return null;
  }

  /**
   * Resolves a resource against the given context. When b(context) is true it uses fk.a_2.c,
   * otherwise fk.a_2.b, wrapping it with a_2.d before calling c(context).
   */
  static Integer access$19300(Context context) {
    return com.google.android.libraries.navigation.internal.ot.a_2.d(b(context)
        ? com.google.android.libraries.navigation.internal.fk.a_2.c
        : com.google.android.libraries.navigation.internal.fk.a_2.b).c(context);
  }

  /**
   * Same test as access$16000: true when state.k() or state.t() holds, with t() called only if k()
   * is false.
   */
  static Boolean access$21500(cq_2 state) {
    return state.k() || state.t();
  }

  /**
   * Joins the state flag g() with the context test b(). Because of short-circuiting, b() is not
   * evaluated when g() is false. The header frame binding, the compass offset and the overlay
   * placement all rely on this one method, so changing it changes all three.
   */
  private static boolean d(cq_2 state, Context context) {
    return state.g() && b(context);
  }
}
