/*
 * Builds declarative layout specs for the entries of a vy.c_2 model and for the model itself,
 * using attribute bindings keyed by ok.c_2 and similar keys. The static a(item, output) picks one
 * of four nested layouts by the item's type and flags, and each layout's a() composes the shared
 * static builders: the clickable container, the card, the icon-and-text row and, for c_3 items, a
 * panel with a background frame and a b_2 progress bar. Many attributes switch on one condition,
 * ae.a(context) && !entry.k(), which picks between wrap-content and weighted widths and between
 * wider and narrower paddings. The static bu_2 values a and b are shared between builders, and
 * b_2's progress bar places itself against whichever view carries a.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.apps.gmm.locationsharing.resources.R$drawable;
import com.google.android.libraries.navigation.internal.bindings.cb_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

/**
 * Base for the per-entry layouts. Each subclass overrides a() to return its layout, usually by
 * chaining the static builders below. T is bounded by vy.c_2.b_2 so that every binding lambda here
 * can call k(), j(), m() and o() on the bound entry.
 */
public abstract class ab_2<T extends com.google.android.libraries.navigation.internal.vy.c_2.b_2>
  extends com.google.android.libraries.navigation.internal.ok.bk_2<T>
{
  /**
   * Shared bu_2 value, attached to the rows built in both row builders. The b_2 progress bar's two
   * rules take it as their argument, so the bar is laid out against whichever row carries it.
   * Removing it from a row breaks that placement.
   */
  public static final com.google.android.libraries.navigation.internal.ok.bu_2 a = new com.google.android.libraries.navigation.internal.ok.bu_2();
  /**
   * Second shared bu_2 value. Only a_2 and d_2 attach it, to their outer container.
   */
  public static final com.google.android.libraries.navigation.internal.ok.bu_2 b = new com.google.android.libraries.navigation.internal.ok.bu_2();
  /**
   * Used twice: as the card corner radius in the card builder, and as the third argument of the
   * am_2 progress drawable in b_2.access$16000.
   */
  public static final com.google.android.libraries.navigation.internal.ot.b_2 c = com.google.android.libraries.navigation.internal.ot.b_2.a(28.0);
  /**
   * Width and height of the icon in both row builders. Inside c_2 and its subclass, the name f
   * refers to c_2's static condition instead, so this value is read there only through the
   * builders.
   */
  private static final com.google.android.libraries.navigation.internal.ot.b_2 f = com.google.android.libraries.navigation.internal.ot.b_2.a(32.0);
  /**
   * Layout height shared by the clickable container and c_2's panel.
   */
  public static final com.google.android.libraries.navigation.internal.ot.b_2 d = com.google.android.libraries.navigation.internal.ot.b_2.a(56.0);

  /**
   * Casts the item to c_3, so only c_3 entries may be passed; any other b_2 throws
   * ClassCastException. Returns that entry's s() value.
   */
  static com.google.android.libraries.navigation.internal.bd.a_2 access$16000(com.google.android.libraries.navigation.internal.vy.c_2.b_2 item)
  {
    return ((com.google.android.libraries.navigation.internal.vy.c_2.c_3) item).s();
  }

  /**
   * Evaluates the shared condition for the item and maps it to a width: -2 when ae.a(context)
   * holds and k() is false, otherwise -1. For example, k() == TRUE yields -1 whatever the context.
   * k() is unboxed, so an entry whose k() returns null would throw NullPointerException.
   */
  static Object access$18200(com.google.android.libraries.navigation.internal.vy.c_2.b_2 item)
  {
    return ((Boolean) dc_2.a((entry, context) -> com.google.android.libraries.navigation.internal.ok.ae.a(context)
        && !entry.k()).a(item)).booleanValue() ? -2 : -1;
  }

  /**
   * Same condition as above, mapped to a padding size: 0.0 when it holds, 16.0 otherwise.
   * c_2.access$16000 makes the same choice using c_2's typed field.
   */
  static Object access$19300(com.google.android.libraries.navigation.internal.vy.c_2.b_2 item)
  {
    if ((Boolean) dc_2.a((entry, context) -> com.google.android.libraries.navigation.internal.ok.ae.a(context)
        && !entry.k()).a(item)) {
      return com.google.android.libraries.navigation.internal.ot.b_2.a(0.0);
    }
    return com.google.android.libraries.navigation.internal.ot.b_2.a(16.0);
  }

  /**
   * Identical computation to access$18200: -2 when the shared condition holds, else -1.
   */
  static Object access$21500(com.google.android.libraries.navigation.internal.vy.c_2.b_2 item)
  {
    return ((Boolean) dc_2.a((entry, context) -> com.google.android.libraries.navigation.internal.ok.ae.a(context)
        && !entry.k()).a(item)).booleanValue() ? -2 : -1;
  }

  /**
   * Identical computation to access$18200: -2 when the shared condition holds, else -1.
   */
  static Object access$26800(com.google.android.libraries.navigation.internal.vy.c_2.b_2 item)
  {
    return ((Boolean) dc_2.a((entry, context) -> com.google.android.libraries.navigation.internal.ok.ae.a(context)
        && !entry.k()).a(item)).booleanValue() ? -2 : -1;
  }

  /**
   * Identical computation to access$18200: -2 when the shared condition holds, else -1.
   */
  static Object access$27000(com.google.android.libraries.navigation.internal.vy.c_2.b_2 item)
  {
    return ((Boolean) dc_2.a((entry, context) -> com.google.android.libraries.navigation.internal.ok.ae.a(context)
        && !entry.k()).a(item)).booleanValue() ? -2 : -1;
  }

  /**
   * Maps the entry's j() kind to a colour pair built by az.c_2.a from two ak.b_2 colour ids. A
   * null kind gives y_2.a(0). EXIT or EDIT gives (C, B), ADD_PARKING or NAV_CORE_ARRIVAL gives (g,
   * E), EXIT_NAV_AND_ETA_SHARING gives (E, e), and every other kind gives (e, E). j() is called
   * several times, so it must return the same value on each call.
   */
  private static <T extends com.google.android.libraries.navigation.internal.vy.c_2.b_2> com.google.android.libraries.navigation.internal.ot.w_2 k(T item)
  {
    if (item.j() == null) {
      return com.google.android.libraries.navigation.internal.ot.y_2.a(0);
    }
    // The tests are negated and nested, so the last return is the EXIT/EDIT case and the innermost
    // fall-through is the catch-all (e, E).
    if (item.j() != com.google.android.libraries.navigation.internal.vy.c_2.b_2.a_2.EXIT
        && item.j() != com.google.android.libraries.navigation.internal.vy.c_2.b_2.a_2.EDIT) {
      if (item.j() != com.google.android.libraries.navigation.internal.vy.c_2.b_2.a_2.ADD_PARKING
          && item.j() != com.google.android.libraries.navigation.internal.vy.c_2.b_2.a_2.NAV_CORE_ARRIVAL) {
        // This pair is the catch-all pair with its two colours in reverse order.
        if (item.j() == com.google.android.libraries.navigation.internal.vy.c_2.b_2.a_2.EXIT_NAV_AND_ETA_SHARING) {
          return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.E),
              com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.e));
        }
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.e),
            com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.E));
      }
      return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.g),
          com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.E));
    }
    return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.C),
        com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.B));
  }

  /**
   * Builds an ay.a_2 value from two colour pairs and the numbers 1.0 and 32.0, choosing the pairs
   * by j(). A null kind uses y_2.a(0) for both colours. EXIT_NAV_AND_ETA_SHARING uses the pair (C,
   * B) for both colours. Every other kind uses (E, e) and (v, r). Reached from outside only
   * through the public c(item).
   */
  private static <T extends com.google.android.libraries.navigation.internal.vy.c_2.b_2> com.google.android.libraries.navigation.internal.ot.ad_2 l(T item)
  {
    com.google.android.libraries.navigation.internal.ot.w_2 firstColor;
    com.google.android.libraries.navigation.internal.ot.w_2 secondColor;
    if (item.j() == null)
    {
      firstColor = com.google.android.libraries.navigation.internal.ot.y_2.a(0);
      secondColor = com.google.android.libraries.navigation.internal.ot.y_2.a(0);
    }
    else if (item.j() == com.google.android.libraries.navigation.internal.vy.c_2.b_2.a_2.EXIT_NAV_AND_ETA_SHARING)
    {
      // Both colours of this branch are built from the same two ids, in the same order.
      int firstColorId = com.google.android.libraries.navigation.internal.ak.b_2.C;
      com.google.android.libraries.navigation.internal.ot.w_2 firstBase = com.google.android.libraries.navigation.internal.ot.a_2.b(firstColorId);
      int secondColorId = com.google.android.libraries.navigation.internal.ak.b_2.B;
      firstColor = com.google.android.libraries.navigation.internal.az.c_2.a(firstBase,
          com.google.android.libraries.navigation.internal.ot.a_2.b(secondColorId));
      secondColor = com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(firstColorId),
          com.google.android.libraries.navigation.internal.ot.a_2.b(secondColorId));
    }
    else
    {
      firstColor = com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.E),
          com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.e));
      secondColor = com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.v),
          com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.r));
    }
    return com.google.android.libraries.navigation.internal.ay.a_2.a(firstColor, secondColor,
        com.google.android.libraries.navigation.internal.ot.b_2.a(1.0),
        com.google.android.libraries.navigation.internal.ot.b_2.a(32.0));
  }

  /**
   * Four attributes for d_2's container: width from the al_2 binding, height match-parent,
   * background from the ao_2 binding, and a centred icon row. The row is built with a null tint,
   * so its icon and text fall back to the ak_2 colour binding.
   */
  final com.google.android.libraries.navigation.internal.oo.h<T> d()
  {
    com.google.android.libraries.navigation.internal.oo.k_2[] attributes = new com.google.android.libraries.navigation.internal.oo.k_2[4];
    al_2 widthBinding = al_2.a;
    attributes[0] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, widthBinding);
    // -1 is MATCH_PARENT, -2 is WRAP_CONTENT
    Integer matchParent = -1;
    attributes[1] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, matchParent);
    ao_2 backgroundBinding = ao_2.a;
    attributes[2] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND, backgroundBinding);
    attributes[3] = a(null, an.a);
    return com.google.android.libraries.navigation.internal.ok.j_2.a(attributes);
  }

  /**
   * Builds a row of icon, primary text and secondary text that all share one text colour binding.
   * The primary text view is built first because the position rules of the icon and of the
   * secondary text take it as their argument. The row's width and padding follow the shared
   * condition, the row carries anchor a, and any extra attributes are applied to the finished row.
   * c_2's panel calls it with id fk.c_2.y and alpha 0.
   */
  static com.google.android.libraries.navigation.internal.oo.h a(cz_2 textColor, cz_2 primaryText, cz_2 secondaryText,
      com.google.android.libraries.navigation.internal.oo.k_2... extraAttributes)
  {
    com.google.android.libraries.navigation.internal.oo.k_2[] primaryTextAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[9];
    Integer wrapContent = -2;
    com.google.android.libraries.navigation.internal.ok.c_2 layoutWidth = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH;
    primaryTextAttributes[0] = cb_2.a(layoutWidth, wrapContent);
    com.google.android.libraries.navigation.internal.ok.c_2 layoutHeight = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT;
    primaryTextAttributes[1] = cb_2.a(layoutHeight, wrapContent);
    // The primary text gets bs_2.g() with no argument, while the icon and the secondary text get
    // rules that reference this view.
    primaryTextAttributes[2] = com.google.android.libraries.navigation.internal.ok.j_2.a(new com.google.android.libraries.navigation.internal.ok.bs_2[]{com.google.android.libraries.navigation.internal.ok.bs_2.g()});
    primaryTextAttributes[3] = com.google.android.libraries.navigation.internal.am.d_2.a();
    primaryTextAttributes[4] = com.google.android.libraries.navigation.internal.am.d_2.c();
    com.google.android.libraries.navigation.internal.ot.b_2 textSizeValue = com.google.android.libraries.navigation.internal.ot.b_2.a(18.0);
    com.google.android.libraries.navigation.internal.ok.c_2 textSize = com.google.android.libraries.navigation.internal.ok.c_2.TEXT_SIZE;
    primaryTextAttributes[5] = cb_2.a(textSize, textSizeValue);
    Boolean noFontPadding = Boolean.FALSE;
    com.google.android.libraries.navigation.internal.ok.c_2 includeFontPadding = com.google.android.libraries.navigation.internal.ok.c_2.INCLUDE_FONT_PADDING;
    primaryTextAttributes[6] = cb_2.a(includeFontPadding, noFontPadding);
    com.google.android.libraries.navigation.internal.ok.c_2 textColorKey = com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR;
    primaryTextAttributes[7] = cb_2.a(textColorKey, textColor);
    com.google.android.libraries.navigation.internal.ok.c_2 textKey = com.google.android.libraries.navigation.internal.ok.c_2.TEXT;
    primaryTextAttributes[8] = cb_2.a(textKey, primaryText);
    com.google.android.libraries.navigation.internal.oo.h primaryTextView = com.google.android.libraries.navigation.internal.ok.j_2.h(primaryTextAttributes);
    com.google.android.libraries.navigation.internal.oo.k_2[] iconAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[6];
    // Ties the icon to the primary text through two bs_2 rules, bs_2.g and bs_2.b, both taking
    // primaryTextView.
    iconAttributes[0] = com.google.android.libraries.navigation.internal.ok.j_2.a(com.google.android.libraries.navigation.internal.ok.bs_2.g(primaryTextView),
        com.google.android.libraries.navigation.internal.ok.bs_2.b(primaryTextView));
    com.google.android.libraries.navigation.internal.ot.b_2 iconSize = f;
    iconAttributes[1] = cb_2.a(layoutWidth, iconSize);
    iconAttributes[2] = cb_2.a(layoutHeight, iconSize);
    com.google.android.libraries.navigation.internal.ot.b_2 iconPaddingEnd = com.google.android.libraries.navigation.internal.ot.b_2.a(8.0);
    com.google.android.libraries.navigation.internal.ok.c_2 paddingEnd = com.google.android.libraries.navigation.internal.ok.c_2.PADDING_END;
    iconAttributes[3] = cb_2.a(paddingEnd, iconPaddingEnd);
    // The icon is tinted with the same binding that colours both texts, so one colour argument
    // styles the whole row.
    iconAttributes[4] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TINT, textColor);
    am_2 iconSource = am_2.a;
    iconAttributes[5] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.SRC, iconSource);
    com.google.android.libraries.navigation.internal.oo.h iconView = com.google.android.libraries.navigation.internal.ok.j_2.b(iconAttributes);
    // The secondary text repeats the primary text's size 18.0, its font padding flag and its
    // colour. Its rules reference primaryTextView through bs_2.e, and its first attribute is built
    // by az_2.a from the secondaryText binding.
    com.google.android.libraries.navigation.internal.oo.h secondaryTextView = com.google.android.libraries.navigation.internal.ok.j_2.h(com.google.android.libraries.navigation.internal.ok.az_2.a(cb_2.a(secondaryText)),
        cb_2.a(layoutWidth, wrapContent), cb_2.a(layoutHeight, wrapContent),
        com.google.android.libraries.navigation.internal.ok.j_2.a(com.google.android.libraries.navigation.internal.ok.bs_2.e(primaryTextView),
        com.google.android.libraries.navigation.internal.ok.bs_2.g()),
        com.google.android.libraries.navigation.internal.am.d_2.a(),
        com.google.android.libraries.navigation.internal.am.d_2.c(),
        cb_2.a(textSize, com.google.android.libraries.navigation.internal.ot.b_2.a(18.0)), cb_2.a(includeFontPadding, noFontPadding),
        cb_2.a(textColorKey, textColor), cb_2.a(textKey, secondaryText));
    com.google.android.libraries.navigation.internal.oo.k_2[] rowAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[7];
    // Computed per entry at bind time: when ae.a(context) is true and k() is false the row wraps
    // its content (-2); otherwise it fills its parent (-1). This mirrors access$18200.
    rowAttributes[0] = cb_2.a(layoutWidth,
        (entry, context) -> com.google.android.libraries.navigation.internal.ok.ae.a(context)
        && !entry.k().booleanValue() ? -2 : -1);
    rowAttributes[1] = cb_2.a(layoutHeight, Integer.valueOf(-1));
    // The condition that selects between the two padding groups below.
    cz_2 condition = dc_2.a((entry, context) -> com.google.android.libraries.navigation.internal.ok.ae.a(context)
        && !entry.k());
    com.google.android.libraries.navigation.internal.oo.k_2[] widePadding = new com.google.android.libraries.navigation.internal.oo.k_2[2];
    com.google.android.libraries.navigation.internal.ot.b_2 paddingStartValue = com.google.android.libraries.navigation.internal.ot.b_2.a(8.0);
    com.google.android.libraries.navigation.internal.ok.c_2 paddingStart = com.google.android.libraries.navigation.internal.ok.c_2.PADDING_START;
    widePadding[0] = cb_2.a(paddingStart, paddingStartValue);
    widePadding[1] = cb_2.a(paddingEnd, com.google.android.libraries.navigation.internal.ot.b_2.a(8.0));
    // When the condition holds, the row gets 8.0 of start and end padding; otherwise it gets 2.0
    // of each. The two groups must set the same keys so that neither case leaves a padding from
    // the other.
    rowAttributes[2] = cb_2.a(condition, com.google.android.libraries.navigation.internal.oo.l_2.a(widePadding),
        com.google.android.libraries.navigation.internal.oo.l_2.a(cb_2.a(paddingStart,
        com.google.android.libraries.navigation.internal.ot.b_2.a(2.0)),
        cb_2.a(paddingEnd, com.google.android.libraries.navigation.internal.ot.b_2.a(2.0))));
    // Attaches shared anchor a, which the b_2 progress bar is laid out against.
    rowAttributes[3] = com.google.android.libraries.navigation.internal.ok.j_2.a(a);
    // Children are added in the order icon, primary text, secondary text.
    rowAttributes[4] = iconView;
    rowAttributes[5] = primaryTextView;
    rowAttributes[6] = secondaryTextView;
    // Extra attributes are applied after the row is built, so the caller can add to the row, such
    // as an id or alpha.
    return (com.google.android.libraries.navigation.internal.oo.h) com.google.android.libraries.navigation.internal.ok.j_2.e(rowAttributes)
        .a(extraAttributes);
  }

  /**
   * Chooses an icon for the entry by the ordinal of j(), so reordering that enum's constants
   * changes which icon each kind gets. A null kind, ordinals 7 and 8, and ordinals above 11 return
   * null. Ordinals 0, 1 and 9 pass two resource ids to az.c_2.b. The others pair one icon, tinted
   * twice through ot.a_2.b, with two ak.b_2 colours via az.c_2.a.
   */
  static com.google.android.libraries.navigation.internal.ot.ad_2 access$27400(com.google.android.libraries.navigation.internal.vy.c_2.b_2 item)
  {
    if (item.j() == null) {
      return null;
    }
    switch (item.j().ordinal())
    {
      case 0:
        return com.google.android.libraries.navigation.internal.az.c_2.b(com.google.android.libraries.navigation.internal.q.c_2.f,
            com.google.android.libraries.navigation.internal.q.c_2.g);
      case 1:
        return com.google.android.libraries.navigation.internal.az.c_2.b(com.google.android.libraries.navigation.internal.q.c_2.h,
            com.google.android.libraries.navigation.internal.q.c_2.i);
      case 2:
      {
        int iconId = com.google.android.libraries.navigation.internal.q.c_2.r;
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(iconId,
            com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.C)),
            com.google.android.libraries.navigation.internal.ot.a_2.b(iconId,
            com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.i)));
      }
      case 3:
      {
        int iconId = com.google.android.libraries.navigation.internal.gt.a_2.c;
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(iconId,
            com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.C)),
            com.google.android.libraries.navigation.internal.ot.a_2.b(iconId,
            com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.i)));
      }
      case 4:
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.a_2.quantum_gm_ic_navigation_black_24,
            com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.x)),
            com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.a_2.quantum_gm_ic_navigation_black_24,
            com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.J)));
      case 5:
      {
        int iconId = com.google.android.libraries.navigation.internal.fk.d_2.k;
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(iconId,
            com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.x)),
            com.google.android.libraries.navigation.internal.ot.a_2.b(iconId,
            com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.J)));
      }
      // Ordinals 6 and 10 use the same gt.a_2.b icon but different colours: (x, J) here and (g, E)
      // for ordinal 10.
      case 6:
      {
        int iconId = com.google.android.libraries.navigation.internal.gt.a_2.b;
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(iconId,
            com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.x)),
            com.google.android.libraries.navigation.internal.ot.a_2.b(iconId,
            com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.J)));
      }
      case 9:
        return com.google.android.libraries.navigation.internal.az.c_2.b(com.google.android.libraries.navigation.internal.fk.d_2.g,
            com.google.android.libraries.navigation.internal.fk.d_2.h);
      case 10:
      {
        int iconId = com.google.android.libraries.navigation.internal.gt.a_2.b;
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(iconId,
            com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.g)),
            com.google.android.libraries.navigation.internal.ot.a_2.b(iconId,
            com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.E)));
      }
      case 11:
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(R$drawable.ic_person_share_icon,
            com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.e)),
            com.google.android.libraries.navigation.internal.ot.a_2.b(R$drawable.ic_person_share_icon,
            com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.E)));
      default:
        return null;
    }
  }

  /**
   * Builds the icon-and-text row used by d() and by the card builder. Width comes from the ah_2
   * binding and height is match-parent. Padding is 8.0 or 6.0 on each side by the shared
   * condition, then come gravity, anchor a, the icon view and the text view. tintColor may be
   * null: both the icon tint and the text colour then use the ak_2 binding, so one argument
   * colours the whole row. Extra attributes are applied to the finished row.
   */
  private static com.google.android.libraries.navigation.internal.oo.h a(com.google.android.libraries.navigation.internal.ot.w_2 tintColor,
      cz_2 text, com.google.android.libraries.navigation.internal.oo.k_2... extraAttributes)
  {
    com.google.android.libraries.navigation.internal.oo.k_2[] rowAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[7];
    ah_2 widthBinding = ah_2.a;
    com.google.android.libraries.navigation.internal.ok.c_2 layoutWidth = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH;
    rowAttributes[0] = cb_2.a(layoutWidth, widthBinding);
    Integer matchParent = -1;
    com.google.android.libraries.navigation.internal.ok.c_2 layoutHeight = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT;
    rowAttributes[1] = cb_2.a(layoutHeight, matchParent);
    // Same condition as in the other builders. Here it selects 8.0 against 6.0 of padding instead
    // of 8.0 against 2.0.
    cz_2 condition = dc_2.a((entry, context) -> com.google.android.libraries.navigation.internal.ok.ae.a(context)
        && !entry.k());
    com.google.android.libraries.navigation.internal.oo.k_2[] widePadding = new com.google.android.libraries.navigation.internal.oo.k_2[2];
    com.google.android.libraries.navigation.internal.ot.b_2 paddingStartValue = com.google.android.libraries.navigation.internal.ot.b_2.a(8.0);
    com.google.android.libraries.navigation.internal.ok.c_2 paddingStart = com.google.android.libraries.navigation.internal.ok.c_2.PADDING_START;
    widePadding[0] = cb_2.a(paddingStart, paddingStartValue);
    com.google.android.libraries.navigation.internal.ot.b_2 paddingEndValue = com.google.android.libraries.navigation.internal.ot.b_2.a(8.0);
    com.google.android.libraries.navigation.internal.ok.c_2 paddingEnd = com.google.android.libraries.navigation.internal.ok.c_2.PADDING_END;
    widePadding[1] = cb_2.a(paddingEnd, paddingEndValue);
    rowAttributes[2] = cb_2.a(condition, com.google.android.libraries.navigation.internal.oo.l_2.a(widePadding),
        com.google.android.libraries.navigation.internal.oo.l_2.a(cb_2.a(paddingStart,
        com.google.android.libraries.navigation.internal.ot.b_2.a(6.0)),
        cb_2.a(paddingEnd, com.google.android.libraries.navigation.internal.ot.b_2.a(6.0))));
    Integer gravity = 17;
    rowAttributes[3] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.GRAVITY, gravity);
    rowAttributes[4] = com.google.android.libraries.navigation.internal.ok.j_2.a(a);
    com.google.android.libraries.navigation.internal.oo.k_2[] iconAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[7];
    am_2 iconSource = am_2.a;
    // The icon's first attribute is built by az_2.a from the am_2 source binding, which is also
    // bound to SRC below.
    iconAttributes[0] = com.google.android.libraries.navigation.internal.ok.az_2.a(cb_2.a(iconSource));
    com.google.android.libraries.navigation.internal.ot.b_2 iconSize = f;
    iconAttributes[1] = cb_2.a(layoutWidth, iconSize);
    iconAttributes[2] = cb_2.a(layoutHeight, iconSize);
    iconAttributes[3] = cb_2.a(paddingStart, com.google.android.libraries.navigation.internal.ot.b_2.a(4.0));
    iconAttributes[4] = cb_2.a(paddingEnd, com.google.android.libraries.navigation.internal.ot.b_2.a(8.0));
    com.google.android.libraries.navigation.internal.oo.w_2 tintAttribute;
    // A null tint falls back to the ak_2 binding, so callers may pass null for the default colour.
    if (tintColor == null)
    {
      ak_2 defaultColor = ak_2.a;
      tintAttribute = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TINT, defaultColor);
    }
    else
    {
      tintAttribute = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TINT, tintColor);
    }
    iconAttributes[5] = tintAttribute;
    iconAttributes[6] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.SRC, iconSource);
    rowAttributes[5] = com.google.android.libraries.navigation.internal.ok.j_2.b(iconAttributes);
    com.google.android.libraries.navigation.internal.oo.k_2[] textAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[10];
    textAttributes[0] = cb_2.a(layoutWidth, Integer.valueOf(-2));
    textAttributes[1] = cb_2.a(layoutHeight, Integer.valueOf(-2));
    // Caps the text width using a value built by ot.l_2.a from a new z_2 and the factor 0.33F.
    // This, together with the 4.0 end padding, bounds how much of the row the text can take.
    com.google.android.libraries.navigation.internal.ot.ag_2 maxWidth = com.google.android.libraries.navigation.internal.ot.l_2.a(new com.google.android.libraries.navigation.internal.ot.z_2(),
        Float.valueOf(0.33F));
    textAttributes[2] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.MAX_WIDTH, maxWidth);
    textAttributes[3] = cb_2.a(paddingEnd, com.google.android.libraries.navigation.internal.ot.b_2.a(4.0));
    textAttributes[4] = com.google.android.libraries.navigation.internal.am.d_2.a();
    textAttributes[5] = com.google.android.libraries.navigation.internal.am.d_2.c();
    com.google.android.libraries.navigation.internal.ot.b_2 textSize = com.google.android.libraries.navigation.internal.ot.b_2.a(18.0);
    textAttributes[6] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_SIZE, textSize);
    Boolean noFontPadding = Boolean.FALSE;
    textAttributes[7] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.INCLUDE_FONT_PADDING, noFontPadding);
    com.google.android.libraries.navigation.internal.oo.w_2 textColorAttribute;
    // Same null fallback as the icon tint, which keeps the text and the icon the same colour in
    // both cases.
    if (tintColor == null)
    {
      ak_2 defaultColor = ak_2.a;
      textColorAttribute = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, defaultColor);
    }
    else
    {
      textColorAttribute = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, tintColor);
    }
    textAttributes[8] = textColorAttribute;
    textAttributes[9] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, text);
    rowAttributes[6] = com.google.android.libraries.navigation.internal.ok.j_2.h(textAttributes);
    // Unlike the three-text row, which uses j_2.e, this row is built with j_2.c before the extra
    // attributes are applied.
    return (com.google.android.libraries.navigation.internal.oo.h) com.google.android.libraries.navigation.internal.ok.j_2.c(rowAttributes)
        .a(extraAttributes);
  }

  /**
   * Builds a fixed-height container (height d) whose width follows the shared condition. Inside it
   * is a match-parent content view carrying the click handler from ad_2 and the UE3 logging params
   * from aj_2. The caller's extra attributes are applied to the inner content view, not to the
   * outer container, so the layouts that a_2 and d_2 pass in become part of the clickable area.
   */
  static com.google.android.libraries.navigation.internal.oo.h a(com.google.android.libraries.navigation.internal.oo.k_2... extraAttributes)
  {
    com.google.android.libraries.navigation.internal.oo.k_2[] containerAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[5];
    com.google.android.libraries.navigation.internal.ot.b_2 minHeight = d;
    com.google.android.libraries.navigation.internal.ok.c_2 layoutHeight = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT;
    containerAttributes[0] = cb_2.a(layoutHeight, minHeight);
    cz_2 condition = dc_2.a((entry, context) -> com.google.android.libraries.navigation.internal.ok.ae.a(context)
        && !entry.k());
    com.google.android.libraries.navigation.internal.oo.k_2[] wrapAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[2];
    Integer wrapContent = -2;
    com.google.android.libraries.navigation.internal.ok.c_2 layoutWidth = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH;
    wrapAttributes[0] = cb_2.a(layoutWidth, wrapContent);
    Float noWeight = 0.0F;
    com.google.android.libraries.navigation.internal.ok.c_2 layoutWeight = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WEIGHT;
    wrapAttributes[1] = cb_2.a(layoutWeight, noWeight);
    // When the condition holds, the container wraps its content with weight 0. Otherwise it uses
    // width 0 with weight 1, so inside a weighted parent it takes a share of the leftover space.
    // Both groups set the same two keys.
    containerAttributes[1] = cb_2.a(condition, com.google.android.libraries.navigation.internal.oo.l_2.a(wrapAttributes),
        com.google.android.libraries.navigation.internal.oo.l_2.a(cb_2.a(layoutWidth, Integer.valueOf(0)),
        cb_2.a(layoutWeight, Float.valueOf(1.0F))));
    // Start padding is bound per entry through ae, while end padding is fixed at 16.0.
    ae paddingStart = ae.a;
    containerAttributes[2] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_START, paddingStart);
    com.google.android.libraries.navigation.internal.ot.b_2 paddingEnd = com.google.android.libraries.navigation.internal.ot.b_2.a(16.0);
    containerAttributes[3] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_END, paddingEnd);
    com.google.android.libraries.navigation.internal.oo.k_2[] contentAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[4];
    Integer matchParent = -1;
    contentAttributes[0] = cb_2.a(layoutWidth, matchParent);
    contentAttributes[1] = cb_2.a(layoutHeight, matchParent);
    cz_2 onClick = com.google.android.libraries.navigation.internal.ok.j_2.a(ad_2.a);
    contentAttributes[2] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ON_CLICK, onClick);
    aj_2 loggingParams = aj_2.a;
    contentAttributes[3] = cb_2.a(com.google.android.libraries.navigation.internal.ax.b_2.UE3_PARAMS, loggingParams);
    // The content view is the container's last child, so it is the one the caller's attributes
    // reach.
    containerAttributes[4] = (com.google.android.libraries.navigation.internal.oo.h) com.google.android.libraries.navigation.internal.ok.j_2.a(contentAttributes)
        .a(extraAttributes);
    return com.google.android.libraries.navigation.internal.ok.j_2.a(containerAttributes);
  }

  /**
   * Builds a card for type T. Width comes from the ar_2 binding, height is match-parent, the
   * corner radius is c and elevation comes from ag_2. cardColor is the card background. The card's
   * single child has width from af_2, an optional header, and the icon row tinted with
   * contentColor. When header.c() is true the header spec header.a() is placed with the ai_2
   * binding; otherwise n_2.a() fills that slot, so the row stays the last child in both cases.
   */
  final com.google.android.libraries.navigation.internal.oo.h<T> a(com.google.android.libraries.navigation.internal.ot.w_2 cardColor,
      com.google.android.libraries.navigation.internal.ot.w_2 contentColor,
      com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ok.bk_2<com.google.android.libraries.navigation.internal.bd.a_2>> header)
  {
    com.google.android.libraries.navigation.internal.oo.k_2[] cardAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[6];
    ar_2 widthBinding = ar_2.a;
    com.google.android.libraries.navigation.internal.ok.c_2 layoutWidth = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH;
    cardAttributes[0] = cb_2.a(layoutWidth, widthBinding);
    Integer matchParent = -1;
    com.google.android.libraries.navigation.internal.ok.c_2 layoutHeight = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT;
    cardAttributes[1] = cb_2.a(layoutHeight, matchParent);
    com.google.android.libraries.navigation.internal.ot.b_2 cornerRadius = c;
    cardAttributes[2] = cb_2.a(com.google.android.libraries.navigation.internal.oq.a_2.CARD_CORNER_RADIUS, cornerRadius);
    ag_2 elevation = ag_2.a;
    cardAttributes[3] = cb_2.a(com.google.android.libraries.navigation.internal.oq.a_2.CARD_ELEVATION, elevation);
    cardAttributes[4] = cb_2.a(com.google.android.libraries.navigation.internal.oq.a_2.CARD_BACKGROUND_COLOR, cardColor);
    cardAttributes[5] = com.google.android.libraries.navigation.internal.ok.j_2.e(cb_2.a(layoutWidth, af_2.a), cb_2.a(layoutHeight, matchParent),
        header.c() ? com.google.android.libraries.navigation.internal.ok.j_2.b(header.a(), ai_2.a)
        : com.google.android.libraries.navigation.internal.oo.n_2.a(), a(contentColor, an.a));
    return com.google.android.libraries.navigation.internal.oq.e_2.a(cardAttributes);
  }

  /**
   * Adds a single e_2 layout bound to the whole model to output.
   */
  static void a(com.google.android.libraries.navigation.internal.ok.bk_2.a_2 output,
      com.google.android.libraries.navigation.internal.vy.c_2 model)
  {
    output.a(new e_2(), model);
  }

  /**
   * Adds exactly one layout for the entry to output, chosen by type and flags. A c_3 with p()
   * false gets c_2, a c_3 with p() true gets f, any other entry with o() true gets a_2, and the
   * rest get d_2. For example, a c_3 with p() == true gets f's swapped m/p colours. Because each
   * branch returns or ends right after output.a, an entry is never registered twice.
   */
  public static void a(com.google.android.libraries.navigation.internal.vy.c_2.b_2 item,
      com.google.android.libraries.navigation.internal.ok.bk_2.a_2 output)
  {
    if (item instanceof com.google.android.libraries.navigation.internal.vy.c_2.c_3)
    {
      com.google.android.libraries.navigation.internal.vy.c_2.c_3 candidate = (com.google.android.libraries.navigation.internal.vy.c_2.c_3) item;
      if (!candidate.p())
      {
        output.a(new c_2(), candidate);
        return;
      }
      output.a(new f(), candidate);
    }
    else
    {
      if (item.o())
      {
        output.a(new ab_2.a_2(), item);
        return;
      }
      output.a(new d_2(), item);
    }
  }

  /**
   * Public entry to k: the colour pair for the entry's j() kind.
   */
  public static com.google.android.libraries.navigation.internal.ot.w_2 b(com.google.android.libraries.navigation.internal.vy.c_2.b_2 item)
  {
    return k(item);
  }

  /**
   * Public entry to l: the ay.a_2 value for the entry's j() kind.
   */
  public static com.google.android.libraries.navigation.internal.ot.ad_2 c(com.google.android.libraries.navigation.internal.vy.c_2.b_2 item)
  {
    return l(item);
  }

  /**
   * Yields 0.0 when m() is true and 2.0 otherwise. m() is unboxed, so it must not return null.
   */
  static com.google.android.libraries.navigation.internal.ot.ag_2 access$27500(com.google.android.libraries.navigation.internal.vy.c_2.b_2 item)
  {
    return com.google.android.libraries.navigation.internal.ot.b_2.a(item.m().booleanValue() ? 0.0 : 2.0);
  }

  /**
   * Variant of c_2 for c_3 entries whose p() is true. It keeps c_2's structure and changes only
   * the colours. The start and end colours are built from the same two ids, m and p, in opposite
   * order. The start colour tints both the progress bar start and the card, and the end colour
   * feeds the progress bar end and the panel background.
   */
  private static final class f
    extends ab_2.c_2
  {
    @Override
    protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.vy.c_2.c_3> a()
    {
      int firstColorId = com.google.android.libraries.navigation.internal.ak.b_2.m;
      com.google.android.libraries.navigation.internal.ot.w_2 firstBase = com.google.android.libraries.navigation.internal.ot.a_2.b(firstColorId);
      int secondColorId = com.google.android.libraries.navigation.internal.ak.b_2.p;
      com.google.android.libraries.navigation.internal.az.b_2 startColor = com.google.android.libraries.navigation.internal.az.c_2.a(firstBase,
          com.google.android.libraries.navigation.internal.ot.a_2.b(secondColorId));
      com.google.android.libraries.navigation.internal.az.b_2 endColor = com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(secondColorId),
          com.google.android.libraries.navigation.internal.ot.a_2.b(firstColorId));
      return a(new ab_2.b_2(startColor, endColor), startColor, dc_2.a(endColor));
    }

    f() {}
  }

  /**
   * Layout for c_3 entries whose p() is false, and the base for f. Its a() picks the colours and
   * hands them to a(progressSpec, cardColor, backgroundColor). That method wraps a card holding a
   * b_2 progress header inside a panel with a background frame and a clickable content view.
   */
  private static class c_2
    extends ab_2<com.google.android.libraries.navigation.internal.vy.c_2.c_3>
  {
    /**
     * The shared condition typed for c_3. Inside c_2 and f, this field hides ab_2.f, the icon
     * size, so f here means the condition.
     */
    static final cz_2<com.google.android.libraries.navigation.internal.vy.c_2.c_3, Boolean> f = dc_2.a((candidate, context) -> com.google.android.libraries.navigation.internal.ok.ae.a(context)
        && !candidate.k());

    @Override
    protected com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.vy.c_2.c_3> a()
    {
      // Plain colours g and h, with no az.c_2 pairing. The start colour tints the progress start
      // and the card, and the end colour feeds the progress end and the background.
      com.google.android.libraries.navigation.internal.ot.w_2 startColor = com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.g);
      com.google.android.libraries.navigation.internal.ot.w_2 endColor = com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.h);
      return a(new ab_2.b_2(startColor, endColor), startColor, dc_2.a(endColor));
    }

    /**
     * Builds a card coloured cardColor whose content uses colour E and whose header is
     * progressSpec. It then passes that card as the extra attribute of the panel builder, so the
     * card ends up inside the panel's clickable content view. The panel's label row uses the same
     * colour E.
     */
    final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.vy.c_2.c_3> a(com.google.android.libraries.navigation.internal.ok.bk_2<com.google.android.libraries.navigation.internal.bd.a_2> progressSpec,
        com.google.android.libraries.navigation.internal.ot.w_2 cardColor,
        cz_2<com.google.android.libraries.navigation.internal.vy.c_2.c_3, com.google.android.libraries.navigation.internal.ot.w_2> backgroundColor)
    {
      int contentColorId = com.google.android.libraries.navigation.internal.ak.b_2.E;
      return a(com.google.android.libraries.navigation.internal.ot.a_2.b(contentColorId), backgroundColor,
          a(cardColor, com.google.android.libraries.navigation.internal.ot.a_2.b(contentColorId),
          com.google.android.libraries.navigation.internal.aak.as_2.c(progressSpec)));
    }

    /**
     * Builds the panel for a c_3 entry. The outer panel keeps the shared height d, a width chosen
     * by condition f, and paddings from av_2 and 16.0. Its frame holds a background view with id
     * fk.c_2.x, coloured by backgroundColor, and a three-text row with id fk.c_2.y and alpha 0. A
     * match-parent content view follows, carrying the click handler, logging params, impression
     * sink and the caller's extras. Child clipping is turned off on the panel and on the frame,
     * and clip-to-padding is off on the panel.
     */
    private final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.vy.c_2.c_3> a(com.google.android.libraries.navigation.internal.ot.w_2 labelColor,
        cz_2<com.google.android.libraries.navigation.internal.vy.c_2.c_3, com.google.android.libraries.navigation.internal.ot.w_2> backgroundColor,
        com.google.android.libraries.navigation.internal.oo.k_2<com.google.android.libraries.navigation.internal.vy.c_2.c_3>... extraAttributes)
    {
      com.google.android.libraries.navigation.internal.oo.k_2[] panelAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[8];
      // noClip is reused for both clip flags, and the frame reuses it below.
      Boolean noClip = Boolean.FALSE;
      com.google.android.libraries.navigation.internal.ok.c_2 clipChildren = com.google.android.libraries.navigation.internal.ok.c_2.CLIP_CHILDREN;
      panelAttributes[0] = cb_2.a(clipChildren, noClip);
      panelAttributes[1] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CLIP_TO_PADDING, noClip);
      com.google.android.libraries.navigation.internal.ot.b_2 minHeight = ab_2.d;
      com.google.android.libraries.navigation.internal.ok.c_2 layoutHeight = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT;
      panelAttributes[2] = cb_2.a(layoutHeight, minHeight);
      cz_2 condition = f;
      com.google.android.libraries.navigation.internal.oo.k_2[] wrapAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[2];
      Integer wrapContent = -2;
      com.google.android.libraries.navigation.internal.ok.c_2 layoutWidth = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH;
      wrapAttributes[0] = cb_2.a(layoutWidth, wrapContent);
      Float zero = 0.0F;
      com.google.android.libraries.navigation.internal.ok.c_2 layoutWeight = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WEIGHT;
      wrapAttributes[1] = cb_2.a(layoutWeight, zero);
      // Same wrap-or-weight switch as in the clickable container, driven by this class's typed
      // condition f.
      panelAttributes[3] = cb_2.a(condition, com.google.android.libraries.navigation.internal.oo.l_2.a(wrapAttributes),
          com.google.android.libraries.navigation.internal.oo.l_2.a(cb_2.a(layoutWidth, Integer.valueOf(0)),
          cb_2.a(layoutWeight, Float.valueOf(1.0F))));
      av_2 paddingStart = av_2.a;
      panelAttributes[4] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_START, paddingStart);
      com.google.android.libraries.navigation.internal.ot.b_2 paddingEnd = com.google.android.libraries.navigation.internal.ot.b_2.a(16.0);
      panelAttributes[5] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_END, paddingEnd);
      com.google.android.libraries.navigation.internal.oo.k_2[] frameAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[6];
      frameAttributes[0] = cb_2.a(clipChildren, noClip);
      frameAttributes[1] = com.google.android.libraries.navigation.internal.ok.j_2.d(ax_2.a);
      Integer matchParent = -1;
      frameAttributes[2] = cb_2.a(layoutWidth, matchParent);
      frameAttributes[3] = cb_2.a(layoutHeight, matchParent);
      com.google.android.libraries.navigation.internal.oo.k_2[] backgroundAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[4];
      // The background view and the hidden row get the fixed ids fk.c_2.x and fk.c_2.y, so code
      // outside this builder can find them by id.
      Integer backgroundId = com.google.android.libraries.navigation.internal.fk.c_2.x;
      com.google.android.libraries.navigation.internal.ok.c_2 id = com.google.android.libraries.navigation.internal.ok.c_2.ID;
      backgroundAttributes[0] = cb_2.a(id, backgroundId);
      backgroundAttributes[1] = cb_2.a(layoutWidth, matchParent);
      backgroundAttributes[2] = cb_2.a(layoutHeight, matchParent);
      backgroundAttributes[3] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND_COLOR, backgroundColor);
      frameAttributes[4] = com.google.android.libraries.navigation.internal.ok.j_2.a(backgroundAttributes);
      // Builds the hidden row from the three-text builder: labelColor as a binding, texts from
      // aw_2 and az_2, id fk.c_2.y, and alpha set from the same 0.0 value used for weight, so the
      // row starts fully transparent.
      frameAttributes[5] = ab_2.a(dc_2.a(labelColor), aw_2.a, az_2.a,
          cb_2.a(id, Integer.valueOf(com.google.android.libraries.navigation.internal.fk.c_2.y)),
          cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ALPHA, zero));
      panelAttributes[6] = com.google.android.libraries.navigation.internal.ok.j_2.a(frameAttributes);
      com.google.android.libraries.navigation.internal.oo.k_2[] contentAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[5];
      contentAttributes[0] = cb_2.a(layoutWidth, matchParent);
      contentAttributes[1] = cb_2.a(layoutHeight, matchParent);
      cz_2 onClick = com.google.android.libraries.navigation.internal.ok.j_2.a(ay_2.a);
      contentAttributes[2] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ON_CLICK, onClick);
      bb_2 loggingParams = bb_2.a;
      contentAttributes[3] = cb_2.a(com.google.android.libraries.navigation.internal.ax.b_2.UE3_PARAMS, loggingParams);
      ba_2 impressionSink = ba_2.a;
      contentAttributes[4] = cb_2.a(com.google.android.libraries.navigation.internal.ax.b_2.LOGGED_IMPRESSION_SINK, impressionSink);
      // The caller's extras, which are the card, are applied to this content view. The content
      // view is the panel's last child.
      panelAttributes[7] = (com.google.android.libraries.navigation.internal.oo.h) com.google.android.libraries.navigation.internal.ok.j_2.a(contentAttributes)
          .a(extraAttributes);
      return com.google.android.libraries.navigation.internal.ok.j_2.a(panelAttributes);
    }

    /**
     * Padding choice for c_3 entries: 0.0 when condition f holds, 16.0 otherwise, the same as
     * ab_2.access$19300.
     */
    static Object access$16000(com.google.android.libraries.navigation.internal.vy.c_2.c_3 candidate)
    {
      if (f.a(candidate).booleanValue()) {
        return com.google.android.libraries.navigation.internal.ot.b_2.a(0.0);
      }
      return com.google.android.libraries.navigation.internal.ot.b_2.a(16.0);
    }

    c_2() {}
  }

  /**
   * Layout for non-c_3 entries whose o() is true. It builds a card in colour g with contents in
   * colour E and header aak.a_2.a. The double cast only changes the generic type of that value. It
   * then wraps the card in the clickable container together with anchor b.
   */
  private static final class a_2
    extends ab_2<com.google.android.libraries.navigation.internal.vy.c_2.b_2>
  {
    @Override
    protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.vy.c_2.b_2> a()
    {
      return ab_2.a(a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.g),
          com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.E),
          (com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ok.bk_2<com.google.android.libraries.navigation.internal.bd.a_2>>) (com.google.android.libraries.navigation.internal.aak.as_2) com.google.android.libraries.navigation.internal.aak.a_2.a),
          com.google.android.libraries.navigation.internal.ok.j_2.a(ab_2.b));
    }

    a_2() {}
  }

  /**
   * Layout for the remaining non-c_3 entries. It wraps, in the clickable container, d()'s
   * attribute group, a background from am.b_2.b() and anchor b. The container applies these to its
   * inner content view.
   */
  private static final class d_2
    extends ab_2<com.google.android.libraries.navigation.internal.vy.c_2.b_2>
  {
    @Override
    protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.vy.c_2.b_2> a()
    {
      com.google.android.libraries.navigation.internal.oo.k_2[] attributes = new com.google.android.libraries.navigation.internal.oo.k_2[3];
      attributes[0] = d();
      com.google.android.libraries.navigation.internal.ot.ad_2 background = com.google.android.libraries.navigation.internal.am.b_2.b();
      attributes[1] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND, background);
      attributes[2] = com.google.android.libraries.navigation.internal.ok.j_2.a(ab_2.b);
      return ab_2.a(attributes);
    }

    d_2() {}
  }

  /**
   * Layout for the whole model. Its size is 0 by 0 with weight 1.0, so it gets its size only from
   * a weighted parent. Its fourth attribute is a j_2.a binding of ae.a(context) && !model.n(), a
   * model-level test that uses n() where the entry builders use k().
   */
  private static final class e_2
    extends com.google.android.libraries.navigation.internal.ok.bk_2<com.google.android.libraries.navigation.internal.vy.c_2>
  {
    @Override
    protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.vy.c_2> a()
    {
      com.google.android.libraries.navigation.internal.oo.k_2[] attributes = new com.google.android.libraries.navigation.internal.oo.k_2[4];
      com.google.android.libraries.navigation.internal.ot.b_2 width = com.google.android.libraries.navigation.internal.ot.b_2.a(0.0);
      attributes[0] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, width);
      com.google.android.libraries.navigation.internal.ot.b_2 height = com.google.android.libraries.navigation.internal.ot.b_2.a(0.0);
      attributes[1] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, height);
      Float weight = 1.0F;
      attributes[2] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WEIGHT, weight);
      attributes[3] = com.google.android.libraries.navigation.internal.ok.j_2.a((model, context) -> com.google.android.libraries.navigation.internal.ok.ae.a(context)
          && !model.n());
      return com.google.android.libraries.navigation.internal.ok.j_2.i(attributes);
    }

    e_2() {}
  }

  /**
   * Progress-bar spec used as the card header in c_2 and f. It keeps its start and end colours in
   * a and b and also hands them to the bk_2 constructor. Inside this class, a and b hide the outer
   * static values of the same names, so the outer anchor must be written ab_2.a.
   */
  private static final class b_2
    extends com.google.android.libraries.navigation.internal.ok.bk_2<com.google.android.libraries.navigation.internal.bd.a_2>
  {
    private final com.google.android.libraries.navigation.internal.ot.w_2 a;
    private final com.google.android.libraries.navigation.internal.ot.w_2 b;

    b_2(com.google.android.libraries.navigation.internal.ot.w_2 startColor,
        com.google.android.libraries.navigation.internal.ot.w_2 endColor)
    {
      super(startColor, endColor);
      a = startColor;
      b = endColor;
    }

    /**
     * Wraps each stored colour with dc_2.a so that both can be passed as bindings over bd.a_2.
     */
    @Override
    protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.bd.a_2> a()
    {
      return a(dc_2.a(a), dc_2.a(b));
    }

    /**
     * Builds the progress view. It gets q.j_2.b, a match-parent height, two bs_2 rules (18 and 19)
     * against ab_2.a, the drawable built from both colour bindings, progress from au_2 and max
     * from at_2. The rules tie the bar to whichever row carries the outer anchor a, so that anchor
     * must be present in the same hierarchy.
     */
    private static com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.bd.a_2> a(cz_2<com.google.android.libraries.navigation.internal.bd.a_2, com.google.android.libraries.navigation.internal.ot.w_2> startColor,
        cz_2<com.google.android.libraries.navigation.internal.bd.a_2, com.google.android.libraries.navigation.internal.ot.w_2> endColor)
    {
      com.google.android.libraries.navigation.internal.oo.k_2[] attributes = new com.google.android.libraries.navigation.internal.oo.k_2[6];
      attributes[0] = com.google.android.libraries.navigation.internal.ok.j_2.a(com.google.android.libraries.navigation.internal.q.j_2.b);
      Integer matchParent = -1;
      attributes[1] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, matchParent);
      com.google.android.libraries.navigation.internal.ok.bs_2[] rules = new com.google.android.libraries.navigation.internal.ok.bs_2[2];
      com.google.android.libraries.navigation.internal.ok.bu_2 anchor = ab_2.a;
      rules[0] = com.google.android.libraries.navigation.internal.ok.bs_2.a(18, anchor);
      rules[1] = com.google.android.libraries.navigation.internal.ok.bs_2.a(19, anchor);
      attributes[2] = com.google.android.libraries.navigation.internal.ok.j_2.a(rules);
      as_2 progressDrawable = new as_2(startColor, endColor);
      attributes[3] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PROGRESS_DRAWABLE, progressDrawable);
      au_2 progress = au_2.a;
      attributes[4] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PROGRESS, progress);
      at_2 max = at_2.a;
      attributes[5] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.MAX, max);
      return com.google.android.libraries.navigation.internal.ok.j_2.d(attributes);
    }

    /**
     * Evaluates both colour bindings against the request, casts each result to w_2 and builds an
     * am_2 from them with the corner radius c. A binding that yields anything other than w_2
     * throws ClassCastException here.
     */
    static com.google.android.libraries.navigation.internal.ot.ad_2 access$16000(cz_2 startColor, cz_2 endColor,
        com.google.android.libraries.navigation.internal.bd.a_2 request)
    {
      return new com.google.android.libraries.navigation.internal.ot.am_2((com.google.android.libraries.navigation.internal.ot.w_2) startColor.a(request),
          (com.google.android.libraries.navigation.internal.ot.w_2) endColor.a(request), ab_2.c);
    }
  }
}
