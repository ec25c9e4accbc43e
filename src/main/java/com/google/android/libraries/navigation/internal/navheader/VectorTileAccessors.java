/*
 * Builds the view tree of a navigation header on top of bk_2 and supplies the static per-state
 * value functions that the tree reads. The overridden a() creates a maneuver column, a step cue, a
 * title block, a multi-icon block, a next-turn row and several dividers, then places them all
 * under one root. Later pieces refer to earlier ones, so they must be created in that order. Most
 * attribute values are not fixed: they come from cz_2 fields or static methods that take the
 * header state a_2, so the same tree follows compact mode, the alternate layout, and the state's
 * styles, colors and text. Several helpers also compare the state with the previous state from j()
 * to pick a translation or to keep the previous content showing.
 */
package com.google.android.libraries.navigation.internal.navheader;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.apps.gmm.base.views.squeezedlabel.SqueezedLabelView;
import com.google.android.libraries.geo.navcore.ui.header.views.ManeuverImageView;
import com.google.android.libraries.geo.navcore.ui.header.views.MultiIconView;
import com.google.android.libraries.geo.navcore.ui.header.views.NextTurnTextView;
import com.google.android.libraries.geo.navcore.ui.header.views.StepCueView;
import com.google.android.libraries.navigation.internal.bindings.bk_2;
import com.google.android.libraries.navigation.internal.bindings.bs_2;
import com.google.android.libraries.navigation.internal.bindings.bu_2;
import com.google.android.libraries.navigation.internal.bindings.c_2;
import com.google.android.libraries.navigation.internal.bindings.cb_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.bindings.j_2;
import com.google.android.libraries.navigation.internal.bindings.w_2;
import com.google.android.libraries.navigation.internal.binding.h;
import com.google.android.libraries.navigation.internal.binding.k_2;
import com.google.android.libraries.navigation.internal.binding.l_2;
import com.google.android.libraries.navigation.internal.resources2.b_2;
import com.google.android.libraries.navigation.internal.navui.a_2;

public final class VectorTileAccessors extends bk_2<a_2> {
  /**
   * SIZE_88 and SIZE_96 are the two values that IS_COMPACT chooses between in
   * buildTopTranslationValue, and SIZE_88 is also the compact result of both compactOrMinHeight
   * variants.
   */
  public static final com.google.android.libraries.navigation.internal.ot.ag_2 SIZE_88 = b_2.a(88.0);
  public static final com.google.android.libraries.navigation.internal.ot.ag_2 SIZE_96 = b_2.a(96.0);
  /**
   * Combines SIZE_96 with a value built from 48 through ot.l_2.b. This is the non-compact result
   * of compactOrMinHeight and compactOrMinHeightSecondary.
   */
  public static final com.google.android.libraries.navigation.internal.ot.ag_2 MIN_SIZE_96_OR_48 =
      com.google.android.libraries.navigation.internal.ot.l_2.b(SIZE_96, b_2.a(48.0));
  static final b_2 TEXT_SIZE_30 = b_2.a(30.0);
  static final b_2 SIZE_28 = b_2.a(28.0);
  private static final b_2 PADDING_16 = b_2.a(16.0);
  static final com.google.android.libraries.navigation.internal.ot.as_2 DEFAULT_FONT =
      com.google.android.libraries.navigation.internal.fj.a_2.a;
  /**
   * Wraps the same ak.b_2.E resource that textStyle and primaryTextColor use, so
   * secondaryTextColor falls back to the same color as the other text defaults.
   */
  static final com.google.android.libraries.navigation.internal.ot.w_2 DEFAULT_ICON =
      com.google.android.libraries.navigation.internal.ot.a_2.b(
          com.google.android.libraries.navigation.internal.ak.b_2.E);
  /**
   * Unlike the other sizes here, SPACING_16 is built with b_2.b rather than b_2.a. It is the
   * fallback of styleTextSizeOrDefault, and SPACING_24 is the fallback of styleIconSizeOrDefault.
   */
  static final com.google.android.libraries.navigation.internal.ot.ag_2 SPACING_16 = b_2.b(16.0);
  static final com.google.android.libraries.navigation.internal.ot.ag_2 SPACING_24 = b_2.a(24.0);
  private static final com.google.android.libraries.navigation.internal.ot.ag_2 ICON_SIZE_28 = b_2.a(28.0);
  /**
   * Used by TYPEFACE_RESOLVER when the state has no primary font or when that font resolves to
   * null.
   */
  private static final Typeface FALLBACK_TYPEFACE = w_2.e;
  /**
   * Two separate bu_2 instances. a() hands COLLAPSED_CHILDREN to the step cue and
   * EXPANDED_CHILDREN to the multi-icon block, so each of those views gets its own object.
   */
  private static final bu_2 COLLAPSED_CHILDREN = new bu_2();
  private static final bu_2 EXPANDED_CHILDREN = new bu_2();
  /**
   * Most branching in this class depends on IS_COMPACT: heights, paddings, text sizes, the header
   * text, and several alternative placements in a().
   */
  static final cz_2<a_2, Boolean> IS_COMPACT = dc_2.a(bf_2.a);
  static final cz_2<a_2, Boolean> IS_ALTERNATE_LAYOUT = dc_2.a(v_2.a);
  static final com.google.android.libraries.navigation.internal.bf.b_2 NO_TRANSLATION =
      com.google.android.libraries.navigation.internal.bf.b_2.a;
  private static final com.google.android.libraries.navigation.internal.bf.d_2 TRANSLATION_BUILDER;

  static {
    // The builder is configured once here and shared by enterTranslation and exitTranslation. Both
    // directions therefore use the same settings and differ only in the offsets passed in.
    com.google.android.libraries.navigation.internal.bf.d_2 builder =
        new com.google.android.libraries.navigation.internal.bf.d_2();
    builder.i = com.google.android.libraries.navigation.internal.w.a_2.a;
    TRANSLATION_BUILDER = builder.b(330).a(500);
  }

  private static final cz_2<a_2, com.google.android.libraries.navigation.internal.bf.b_2> BACKGROUND_PROVIDER =
      dc_2.a(ad_2.a);
  private static final cz_2<a_2, Boolean> ORIENTATION_PROVIDER = ac_2.a;
  private static final cz_2<a_2, com.google.android.libraries.geo.navcore.ui.header.views.e_2> ICON_PROVIDER =
      af_2.a;
  private static final cz_2<a_2, Boolean> TEXT_VISIBILITY = ae.a;
  private static final cz_2<a_2, com.google.android.libraries.navigation.internal.cq.c_2.a_2> IMAGE_PROVIDER =
      ah_2.a;
  private static final cz_2<a_2, com.google.android.libraries.navigation.internal.bf.b_2> ICON_SOURCE = ag_2.a;
  private static final com.google.android.libraries.geo.navcore.ui.header.views.k_2 DEFAULT_CHILD_SPEC =
      com.google.android.libraries.navigation.internal.wg.g_2.a();
  static final cz_2<a_2, Boolean> IS_VISIBLE = aj_2.a;
  private static final cz_2<a_2, com.google.android.libraries.navigation.internal.ot.ad_2> BACKGROUND = al_2.a;
  private static final cz_2<a_2, com.google.android.libraries.navigation.internal.ot.ad_2> BACKGROUND_ALT =
      dc_2.a(be_2.a);
  /**
   * Adds 48 to the base value from state.g().a(...), with the alternate-layout flag as the second
   * argument. It then multiplies by the display density and truncates to int. For example, a base
   * of 56 at density 2.0 gives (56 + 48) * 2.0 = 208 pixels, and a base of 57 at density 1.5 gives
   * 157.5, truncated to 157. This sizes the MultiIconView.
   */
  private static final cz_2<a_2, Integer> HEIGHT_PROVIDER =
      dc_2.a((state, context) -> {
        boolean alternateLayout = IS_ALTERNATE_LAYOUT.a(state).booleanValue();
        int padding = 48;
        return (int) ((state.g().a(false, alternateLayout, state.o(), state.w()) + padding)
            * context.getResources().getDisplayMetrics().density);
      });
  private static final cz_2<a_2, com.google.android.libraries.navigation.internal.ot.ad_2> BACKGROUND_EXTRA =
      bg_2.a;
  /**
   * Computes the same sum as HEIGHT_PROVIDER but always passes true as the second argument, so the
   * two heights agree only while the alternate layout is active. buildNextTurnLayout uses this
   * one.
   */
  private static final cz_2<a_2, Integer> HEIGHT_PROVIDER_ALT =
      dc_2.a((state, context) -> {
        boolean includeVerticalPadding = true;
        int padding = 48;
        return (int) ((state.g().a(false, includeVerticalPadding, state.o(), state.w()) + padding)
            * context.getResources().getDisplayMetrics().density);
      });
  private static final cz_2<a_2, com.google.android.libraries.navigation.internal.ot.w_2> ICON_MARGIN = p_2.a;
  private static final cz_2<a_2, com.google.android.libraries.navigation.internal.ot.w_2> ICON_DRAWABLE = o_2.a;
  private static final cz_2<a_2, com.google.android.libraries.navigation.internal.ot.as_2> TYPEFACE_PROVIDER =
      r_2.a;
  private static final cz_2<a_2, com.google.android.libraries.navigation.internal.ot.w_2> COLOR_PROVIDER = q_2.a;
  private static final cz_2<a_2, com.google.android.libraries.navigation.internal.ot.ag_2> SIZE_PROVIDER = t_2.a;
  private static final cz_2<a_2, com.google.android.libraries.navigation.internal.ot.as_2> TYPEFACE_PROVIDER_ALT =
      s_2.a;
  private static final cz_2<a_2, com.google.android.libraries.navigation.internal.ot.ag_2> TEXT_SIZE_PROVIDER =
      u_2.a;
  /**
   * When the state's styles give a non-null b(), its resolved value is divided by the display
   * density and rewrapped with b_2.a. For example, a value resolving to 84 at density 3.0 becomes
   * b_2.a(28.0). With no style, the fixed ICON_SIZE_28 is returned. buildManeuverLayout lists this
   * as the second DESIRED_TEXT_SIZE alternative, after TEXT_SIZE_PROVIDER.
   */
  private static final cz_2<a_2, com.google.android.libraries.navigation.internal.ot.ag_2> TEXT_SIZE_PROVIDER_ALT =
      dc_2.a((state, context) -> {
        a_2.c_2 altStyles = state.i();
        state.o().booleanValue();
        com.google.android.libraries.navigation.internal.ot.ag_2 altStyle = altStyles.b();
        if (altStyle != null) {
          float density = context.getResources().getDisplayMetrics().density;
          float scale = altStyle.a(context) / density;
          scale *= ICON_SIZE_28.a(context) / ICON_SIZE_28.a(context);
          return b_2.a(scale);
        } else {
          return ICON_SIZE_28;
        }
      });
  /**
   * Resolves the state's primary font (styles g()) against the context. A missing font and a font
   * that resolves to null both end in FALLBACK_TYPEFACE. stylePrimaryFont reads the same g() but
   * falls back differently.
   */
  private static final cz_2<a_2, Typeface> TYPEFACE_RESOLVER =
      dc_2.a((state, context) -> {
        a_2.c_2 altStyles = state.i();
        state.o().booleanValue();
        com.google.android.libraries.navigation.internal.ot.as_2 altFont = altStyles.g();
        Typeface resolved = (altFont != null) ? altFont.a(context) : null;
        if (resolved == null) {
          resolved = FALLBACK_TYPEFACE;
        }
        return resolved;
      });
  private static final cz_2<a_2, com.google.android.libraries.navigation.internal.ot.w_2> TEXT_COLOR_PROVIDER =
      y_2.a;
  private static final cz_2<a_2, com.google.android.libraries.navigation.internal.ot.as_2> TYPEFACE_PROVIDER_EXTRA =
      ab_2.a;
  private static final cz_2<a_2, com.google.android.libraries.navigation.internal.ot.w_2> DEFAULT_COLOR_PROVIDER =
      aa_2.a;

  /**
   * Returns SIZE_88 in compact mode and SIZE_96 otherwise, typed as Object.
   */
  static Object buildTopTranslationValue(a_2 state) {
    if (IS_COMPACT.a(state).booleanValue()) {
      return SIZE_88;
    } else {
      return SIZE_96;
    }
  }

  /**
   * Returns SIZE_88 in compact mode and MIN_SIZE_96_OR_48 otherwise; compactOrMinHeightSecondary
   * takes the same branches.
   */
  static Object compactOrMinHeight(a_2 state) {
    if (IS_COMPACT.a(state).booleanValue()) {
      return SIZE_88;
    }
    return MIN_SIZE_96_OR_48;
  }

  /**
   * Padding drops to 0 only when IS_COMPACT and IS_VISIBLE are both true; every other combination
   * gives 10.
   */
  static Object compactAwarePadding(a_2 state) {
    if (IS_COMPACT.a(state).booleanValue() && IS_VISIBLE.a(state).booleanValue()) {
      return b_2.a(0.0);
    }
    return b_2.a(10.0);
  }

  static Object compactOrMinHeightSecondary(a_2 state) {
    if (IS_COMPACT.a(state).booleanValue()) {
      return SIZE_88;
    }
    return MIN_SIZE_96_OR_48;
  }

  /**
   * In the alternate layout the view wraps its content; otherwise it matches its parent.
   */
  static Object layoutSizeForAlternateLayout(a_2 state) {
    return IS_ALTERNATE_LAYOUT.a(state).booleanValue()
        ? ViewGroup.LayoutParams.WRAP_CONTENT
        : ViewGroup.LayoutParams.MATCH_PARENT;
  }

  /**
   * Chooses how the maneuver content moves by comparing t() of this state with t() of the previous
   * state. Nothing moves when o() is false or when t() is unchanged. With no previous state, or
   * when t() has just become true, the content gets enterTranslation; when t() has just become
   * false, it gets exitTranslation. Example: previous t() false, current t() true, o() true gives
   * enterTranslation(offset). The offset comes from state.a(48, false, true), whose last argument
   * is fixed here but follows IS_ALTERNATE_LAYOUT in multiIconTranslation.
   */
  static com.google.android.libraries.navigation.internal.bf.b_2 maneuverTranslation(a_2 state) {
    int offset = state.a(48, false, true);
    if (!state.o()) {
      return NO_TRANSLATION;
    }
    a_2 previous = state.j();
    if (previous == null) {
      return enterTranslation(offset);
    }
    if (state.t().equals(previous.t())) {
      return NO_TRANSLATION;
    }
    if (state.t()) {
      return enterTranslation(offset);
    }
    return exitTranslation(offset);
  }

  /** Translation that moves by the given negative offset on the second axis. */
  private static com.google.android.libraries.navigation.internal.bf.b_2 exitTranslation(int offset) {
    return TRANSLATION_BUILDER.a(b_2.a(0.0), b_2.a(-offset)).a();
  }

  /**
   * Builds a vertical container with start/end padding of 15 and the BACKGROUND provider, holding
   * two single-line SqueezedLabelView rows that are ellipsized at the end. Both rows share
   * textStyle, TYPEFACE_PROVIDER_EXTRA and DEFAULT_COLOR_PROVIDER, and both use PADDING_16 as
   * their minimum text size. The first row has a fixed desired size of TEXT_SIZE_30, text from
   * ba_2.a and an IS_COMPACT condition through j_2.d. The second row takes its desired size from
   * bd_2.a and its text from bc_2.a. The caller's entries are passed to a(...) on the finished
   * node.
   */
  @SafeVarargs
  private static h<a_2> buildTitleLayout(k_2<a_2>... additionalAttributes) {
    return (h) j_2.c(new k_2[] {
        cb_2.a(c_2.PADDING_START, b_2.a(15.0)),
        cb_2.a(c_2.PADDING_END, b_2.a(15.0)),
        cb_2.a(c_2.BACKGROUND, BACKGROUND),
        cb_2.a(c_2.GRAVITY, Gravity.START),
        cb_2.a(c_2.ORIENTATION, LinearLayout.VERTICAL),
        SqueezedLabelView.a(new k_2[] {
            cb_2.a(c_2.LAYOUT_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT),
            cb_2.a(c_2.LAYOUT_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT),
            textStyle(),
            cb_2.a(com.google.android.libraries.navigation.internal.ax.b_2.DESIRED_TEXT_SIZE, TEXT_SIZE_30),
            cb_2.a(com.google.android.libraries.navigation.internal.ax.b_2.MIN_TEXT_SIZE, PADDING_16),
            cb_2.a(c_2.SINGLE_LINE, true),
            cb_2.a(c_2.ELLIPSIZE, TextUtils.TruncateAt.END),
            cb_2.a(c_2.TEXT, ba_2.a),
            cb_2.a(c_2.TEXT_TYPEFACE, TYPEFACE_PROVIDER_EXTRA),
            cb_2.a(c_2.TEXT_COLOR, DEFAULT_COLOR_PROVIDER),
            j_2.d(IS_COMPACT)}),
        SqueezedLabelView.a(
            cb_2.a(c_2.LAYOUT_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT),
            cb_2.a(c_2.LAYOUT_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT),
            textStyle(),
            cb_2.a(com.google.android.libraries.navigation.internal.ax.b_2.DESIRED_TEXT_SIZE, bd_2.a),
            cb_2.a(com.google.android.libraries.navigation.internal.ax.b_2.MIN_TEXT_SIZE, PADDING_16),
            cb_2.a(c_2.SINGLE_LINE, true),
            cb_2.a(c_2.ELLIPSIZE, TextUtils.TruncateAt.END),
            cb_2.a(c_2.TEXT_TYPEFACE, TYPEFACE_PROVIDER_EXTRA),
            cb_2.a(c_2.TEXT_COLOR, DEFAULT_COLOR_PROVIDER),
            cb_2.a(c_2.TEXT, bc_2.a))}).a(
        additionalAttributes);
  }

  /**
   * Layers the next-turn entries onto buildNextTurnTextView: TYPEFACE_PROVIDER, the
   * HEIGHT_PROVIDER_ALT height, BACKGROUND_EXTRA and a TEXT_VISIBILITY condition. The caller's
   * entries are applied after these.
   */
  @SafeVarargs
  private static h<a_2> buildNextTurnLayout(k_2<a_2>... additionalAttributes) {
    return (h) buildNextTurnTextView(new k_2[] {
        cb_2.a(c_2.TEXT_TYPEFACE, TYPEFACE_PROVIDER),
        cb_2.a(c_2.LAYOUT_HEIGHT, HEIGHT_PROVIDER_ALT),
        cb_2.a(c_2.BACKGROUND, BACKGROUND_EXTRA),
        j_2.d(TEXT_VISIBILITY)}).a(additionalAttributes);
  }

  /**
   * The base next-turn view is centered and padded 10 on each side. It is fed the maneuver image,
   * icon source, drawable, text color and text size providers, plus a views.h built from 1.4F.
   * Accessibility is told to skip it together with its descendants.
   */
  @SafeVarargs
  private static h<a_2> buildNextTurnTextView(k_2<a_2>... additionalAttributes) {
    return (h) NextTurnTextView.a(new k_2[] {
        cb_2.a(c_2.GRAVITY, Gravity.CENTER),
        cb_2.a(c_2.PADDING_START, b_2.a(10.0)),
        cb_2.a(c_2.PADDING_END, b_2.a(10.0)),
        ManeuverImageView.a(IMAGE_PROVIDER),
        com.google.android.libraries.navigation.internal.bf.b_2.a(ICON_SOURCE),
        ManeuverImageView.b(ICON_DRAWABLE),
        cb_2.a(c_2.TEXT_COLOR, COLOR_PROVIDER),
        cb_2.a(c_2.TEXT_SIZE, SIZE_PROVIDER),
        NextTurnTextView.a(new com.google.android.libraries.geo.navcore.ui.header.views.h(1.4F)),
        cb_2.a(c_2.IMPORTANT_FOR_ACCESSIBILITY, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)}).a(
        additionalAttributes);
  }

  /**
   * Takes the primary text color from styles c() for the current o() flag and falls back to the
   * ak.b_2.E color that textStyle also sets. primaryTextColorOrNull performs the same lookup
   * without the fallback.
   */
  static com.google.android.libraries.navigation.internal.ot.w_2 primaryTextColor(a_2 state) {
    com.google.android.libraries.navigation.internal.ot.w_2 color = state.i().c(state.o().booleanValue());
    return color == null
        ? com.google.android.libraries.navigation.internal.ot.a_2.b(
            com.google.android.libraries.navigation.internal.ak.b_2.E)
        : color;
  }

  /**
   * The three background methods call state.g().b(...) with the same last two arguments and differ
   * only in the first two. primaryBackground passes (true, false), secondaryBackground passes
   * (false, true), and alternateAwareBackground passes (false, IS_ALTERNATE_LAYOUT).
   * alternateAwareBackground therefore matches secondaryBackground whenever the alternate layout
   * is active.
   */
  static com.google.android.libraries.navigation.internal.ot.ad_2 primaryBackground(a_2 state) {
    return state.g().b(true, false, state.o(), state.w());
  }

  static com.google.android.libraries.navigation.internal.ot.ad_2 alternateAwareBackground(a_2 state) {
    boolean alternateLayout = IS_ALTERNATE_LAYOUT.a(state).booleanValue();
    return state.g().b(false, alternateLayout, state.o(), state.w());
  }

  static com.google.android.libraries.navigation.internal.ot.ad_2 secondaryBackground(a_2 state) {
    return state.g().b(false, true, state.o(), state.w());
  }

  /**
   * Returns styles c() unchanged; a null is passed through here, whereas styleTextSizeOrDefault
   * substitutes a default.
   */
  static com.google.android.libraries.navigation.internal.ot.ag_2 stylePrimarySize(a_2 state) {
    a_2.c_2 styles = state.i();
    state.o().booleanValue();
    return styles.c();
  }

  static com.google.android.libraries.navigation.internal.ot.ag_2 styleSecondarySize(a_2 state) {
    a_2.c_2 styles = state.i();
    state.o().booleanValue();
    return styles.d();
  }

  /**
   * Compact mode gets TEXT_SIZE_30; otherwise SIZE_28 is used.
   */
  static com.google.android.libraries.navigation.internal.ot.ag_2 compactAwareTextSize(a_2 state) {
    if (IS_COMPACT.a(state).booleanValue()) {
      return TEXT_SIZE_30;
    }
    return SIZE_28;
  }

  /**
   * Falls back to SPACING_16 when styles e() is null.
   */
  static com.google.android.libraries.navigation.internal.ot.ag_2 styleTextSizeOrDefault(a_2 state) {
    a_2.c_2 styles = state.i();
    state.o().booleanValue();
    com.google.android.libraries.navigation.internal.ot.ag_2 size = styles.e();
    return size == null ? SPACING_16 : size;
  }

  /**
   * Falls back to SPACING_24 when styles b() is null. TEXT_SIZE_PROVIDER_ALT reads the same b().
   */
  static com.google.android.libraries.navigation.internal.ot.ag_2 styleIconSizeOrDefault(a_2 state) {
    a_2.c_2 styles = state.i();
    state.o().booleanValue();
    com.google.android.libraries.navigation.internal.ot.ag_2 size = styles.b();
    return size == null ? SPACING_24 : size;
  }

  /**
   * Falls back to DEFAULT_FONT when styles h() is null.
   */
  static com.google.android.libraries.navigation.internal.ot.as_2 styleFontOrDefault(a_2 state) {
    a_2.c_2 styles = state.i();
    state.o().booleanValue();
    com.google.android.libraries.navigation.internal.ot.as_2 font = styles.h();
    return font == null ? DEFAULT_FONT : font;
  }

  /**
   * Falls back to ot.ar_2.a(null) when styles f() is null. stylePrimaryFont does the same with
   * g().
   */
  static com.google.android.libraries.navigation.internal.ot.as_2 styleSecondaryFont(a_2 state) {
    a_2.c_2 styles = state.i();
    state.o().booleanValue();
    com.google.android.libraries.navigation.internal.ot.as_2 font = styles.f();
    return font == null ? com.google.android.libraries.navigation.internal.ot.ar_2.a(null) : font;
  }

  static com.google.android.libraries.navigation.internal.ot.as_2 stylePrimaryFont(a_2 state) {
    a_2.c_2 styles = state.i();
    state.o().booleanValue();
    com.google.android.libraries.navigation.internal.ot.as_2 font = styles.g();
    return font == null ? com.google.android.libraries.navigation.internal.ot.ar_2.a(null) : font;
  }

  /**
   * Returns the previous state's k() when the current state has no multi icon (r() false) but the
   * previous state had one; every other case returns the current k(). hasMultiIcon stays true in
   * exactly that case, so the icons shown then come from the previous state. Example: previous r()
   * true, current r() false gives previous.k().
   */
  static com.google.android.libraries.geo.navcore.ui.header.views.e_2 multiIconSource(a_2 state) {
    if (!state.r()) {
      a_2 previous = state.j();
      if (previous != null && previous.r()) {
        return previous.k();
      }
    }
    return state.k();
  }

  static Boolean hasMultiIcon(a_2 state) {
    a_2 previous = state.j();
    // Because && binds tighter than ||, this evaluates as state.r() || (previous != null &&
    // previous.r()). It is true when either state has a multi icon.
    return state.r() || previous != null && previous.r();
  }

  static Boolean hasManeuver(a_2 state) {
    a_2 previous = state.j();
    // Same rule as hasMultiIcon but on t(); maneuverType pairs with it by taking c() from the
    // previous state when only that state has t().
    return state.t() || previous != null && previous.t();
  }

  static com.google.android.libraries.navigation.internal.cq.c_2.a_2 maneuverType(a_2 state) {
    if (!state.t()) {
      a_2 previous = state.j();
      if (previous != null && previous.t()) {
        return previous.c();
      }
    }
    return state.c();
  }

  /**
   * Makes the same decision as maneuverTranslation, but keyed on r(), and the offset's last
   * argument follows IS_ALTERNATE_LAYOUT. Example: previous r() true, current r() false, o() true
   * gives exitTranslation(offset).
   */
  static com.google.android.libraries.navigation.internal.bf.b_2 multiIconTranslation(a_2 state) {
    int offset = state.a(48, false, IS_ALTERNATE_LAYOUT.a(state).booleanValue());
    if (!state.o()) {
      return NO_TRANSLATION;
    }
    a_2 previous = state.j();
    if (previous == null) {
      return enterTranslation(offset);
    }
    if (state.r().equals(previous.r())) {
      return NO_TRANSLATION;
    }
    if (state.r()) {
      return enterTranslation(offset);
    }
    return exitTranslation(offset);
  }

  /**
   * Builds a vertical container gated through j_2.d by ORIENTATION_PROVIDER. It holds the
   * MultiIconView (width from az_2.a, height from HEIGHT_PROVIDER, paddings from ay_2.a and
   * bb_2.a, BACKGROUND_ALT, icons from ICON_PROVIDER) followed by a divider that carries
   * IS_ALTERNATE_LAYOUT through j_2.c. The block also receives a bf.b_2 value from
   * BACKGROUND_PROVIDER, the same type that enterTranslation and exitTranslation produce.
   */
  @SafeVarargs
  private static h<a_2> buildMultiIconLayout(k_2<a_2>... additionalAttributes) {
    return (h) j_2.c(new k_2[] {
        j_2.d(ORIENTATION_PROVIDER),
        cb_2.a(c_2.ORIENTATION, LinearLayout.VERTICAL),
        MultiIconView.a(new k_2[] {
            cb_2.a(c_2.LAYOUT_WIDTH, az_2.a),
            cb_2.a(c_2.LAYOUT_HEIGHT, HEIGHT_PROVIDER),
            cb_2.a(c_2.PADDING_START, ay_2.a),
            cb_2.a(c_2.PADDING_END, bb_2.a),
            cb_2.a(c_2.BACKGROUND, BACKGROUND_ALT),
            com.google.android.libraries.geo.navcore.ui.header.views.e_2.a(ICON_PROVIDER)}),
        buildDivider(new k_2[] {j_2.c(IS_ALTERNATE_LAYOUT)}),
        com.google.android.libraries.navigation.internal.bf.b_2.a(BACKGROUND_PROVIDER),
        cb_2.a(c_2.IMPORTANT_FOR_ACCESSIBILITY, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)}).a(
        additionalAttributes);
  }

  /**
   * Reads h().b(o()); primaryColor reads h().a(o()) from the same object.
   */
  static com.google.android.libraries.navigation.internal.ot.w_2 secondaryColor(a_2 state) {
    return state.h().b(state.o());
  }

  /** Translation that moves by the given negative offset on the first axis. */
  private static com.google.android.libraries.navigation.internal.bf.b_2 enterTranslation(int offset) {
    return TRANSLATION_BUILDER.a(b_2.a(-offset), b_2.a(0.0)).a();
  }

  /**
   * Builds a horizontal divider that fills the parent's width, is 3 high and uses background
   * fk.d_2.r. a() uses it three times with different placements and conditions.
   */
  @SafeVarargs
  private static h<a_2> buildDivider(k_2<a_2>... additionalAttributes) {
    return (h) j_2.i(new k_2[] {
        cb_2.a(c_2.LAYOUT_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT),
        cb_2.a(c_2.LAYOUT_HEIGHT, b_2.a(3.0)),
        cb_2.a(c_2.BACKGROUND, Integer.valueOf(com.google.android.libraries.navigation.internal.fk.d_2.r))}).a(
        additionalAttributes);
  }

  /**
   * Passes the pair 14 and 13 to ba.a_2.a; responsiveTextSizeSecondary passes the same pair.
   */
  static Object responsiveTextSize() {
    return com.google.android.libraries.navigation.internal.ba.a_2.a(b_2.a(14.0), b_2.a(13.0));
  }

  /**
   * Assembles the header. maneuverLayout is built first because the step cue, the multi-icon
   * block, the dividers and the next-turn row all refer to it. stepCue comes next for the same
   * reason, and verticalDivider is built before stepCueDivider, which refers to it. Several views
   * share the an.a click handler and hide their descendants from accessibility. The root takes its
   * content description from ao_2.a.
   */
  @Override
  protected final h<a_2> a() {
    h<a_2> maneuverLayout = buildManeuverLayout(new k_2[] {
        cb_2.a(c_2.LAYOUT_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT),
        cb_2.a(c_2.MIN_WIDTH, b_2.a(88.0)),
        cb_2.a(c_2.LAYOUT_HEIGHT, ak_2.a),
        j_2.a(new bs_2[] {bs_2.e()}),
        com.google.android.libraries.navigation.internal.av.e_2.a(
            com.google.android.libraries.navigation.internal.aht.j_2.ab),
        cb_2.a(c_2.ON_CLICK, j_2.a(an.a)),
        cb_2.a(c_2.IMPORTANT_FOR_ACCESSIBILITY, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS),
        j_2.d(IS_VISIBLE)});
    // The step cue gets its children from COLLAPSED_CHILDREN, its compact flag from IS_COMPACT and
    // its typeface from TYPEFACE_RESOLVER, and it uses TEXT_COLOR_PROVIDER for both its f and d
    // color entries.
    h stepCue = StepCueView.a(new k_2[] {
        cb_2.a(c_2.LAYOUT_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT),
        cb_2.a(c_2.LAYOUT_HEIGHT, ar_2.a),
        j_2.a(bs_2.d(), bs_2.f(maneuverLayout)),
        cb_2.a(c_2.ALIGN_WITH_PARENT_IF_MISSING, Boolean.TRUE),
        cb_2.a(c_2.GRAVITY, Gravity.START | Gravity.CENTER_VERTICAL),
        cb_2.a(c_2.IMPORTANT_FOR_ACCESSIBILITY, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS),
        cb_2.a(c_2.PADDING_START, aq_2.a),
        cb_2.a(c_2.PADDING_END, b_2.a(15.0)),
        cb_2.a(c_2.BACKGROUND, BACKGROUND),
        com.google.android.libraries.navigation.internal.av.e_2.a(
            com.google.android.libraries.navigation.internal.aht.j_2.ab),
        j_2.a(COLLAPSED_CHILDREN),
        cb_2.a(c_2.ON_CLICK, j_2.a(an.a)),
        com.google.android.libraries.navigation.internal.ok.az_2.a(at_2.a),
        StepCueView.e(as_2.a),
        StepCueView.a(IS_COMPACT),
        StepCueView.a(DEFAULT_CHILD_SPEC),
        StepCueView.g(TYPEFACE_RESOLVER),
        StepCueView.f(TEXT_COLOR_PROVIDER),
        StepCueView.d(TEXT_COLOR_PROVIDER),
        StepCueView.b(au_2.a),
        StepCueView.c(ax_2.a)});
    h<a_2> titleLayout = buildTitleLayout(new k_2[] {
        cb_2.a(c_2.LAYOUT_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT),
        cb_2.a(c_2.LAYOUT_HEIGHT, aw_2.a),
        j_2.a(new bs_2[] {bs_2.e()}),
        cb_2.a(c_2.GRAVITY, Integer.valueOf(Gravity.CENTER_VERTICAL)),
        com.google.android.libraries.navigation.internal.av.e_2.a(
            com.google.android.libraries.navigation.internal.aht.j_2.ab),
        cb_2.a(c_2.ON_CLICK, j_2.a(an.a)),
        cb_2.a(c_2.IMPORTANT_FOR_ACCESSIBILITY, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS),
        com.google.android.libraries.navigation.internal.ok.az_2.b(am_2.a)});
    // Both placements given under IS_COMPACT refer to stepCue, and the second also refers to
    // maneuverLayout, so both views must already exist.
    h<a_2> multiIconLayout = buildMultiIconLayout(
        cb_2.a(c_2.LAYOUT_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT),
        cb_2.a(c_2.LAYOUT_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT),
        j_2.a(EXPANDED_CHILDREN),
        cb_2.a(c_2.IMPORTANT_FOR_ACCESSIBILITY, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS),
        cb_2.a(IS_COMPACT,
            j_2.a(bs_2.e(stepCue), bs_2.e()),
            j_2.a(bs_2.e(stepCue), bs_2.f(maneuverLayout))),
        cb_2.a(c_2.ON_CLICK, j_2.a(an.a)));
    h<a_2> maneuverDivider = buildDivider(
        j_2.a(bs_2.e(), bs_2.e(maneuverLayout), bs_2.c(maneuverLayout)),
        j_2.d(IS_VISIBLE));
    // A 3 by 51 divider with background fk.d_2.j, unlike the horizontal 3-high ones from
    // buildDivider. It is placed against stepCue and maneuverLayout under an ap_2.a condition.
    h verticalDivider = j_2.i(
        cb_2.a(c_2.LAYOUT_WIDTH, b_2.a(3.0)),
        cb_2.a(c_2.LAYOUT_HEIGHT, b_2.a(51.0)),
        cb_2.a(c_2.BACKGROUND, Integer.valueOf(com.google.android.libraries.navigation.internal.fk.d_2.j)),
        j_2.a(bs_2.e(stepCue), bs_2.c(maneuverLayout)),
        j_2.c(ap_2.a));
    // Of the two placements under IS_COMPACT, the first refers only to stepCue and the second also
    // to verticalDivider.
    h<a_2> stepCueDivider = buildDivider(
        cb_2.a(IS_COMPACT,
            j_2.a(bs_2.d(), bs_2.e(stepCue), bs_2.d(stepCue)),
            j_2.a(bs_2.d(), bs_2.e(stepCue), bs_2.f(verticalDivider))),
        j_2.c(am_2.a));
    h<a_2> titleDivider = buildDivider(
        j_2.a(bs_2.e(titleLayout), bs_2.d(titleLayout), bs_2.c(titleLayout)),
        j_2.d(am_2.a));
    // The next-turn row is the only child built inline. Both of its placements under IS_COMPACT
    // refer to stepCue, and the second also refers to maneuverLayout.
    return j_2.e(new k_2[] {
        stepCueDivider,
        verticalDivider,
        maneuverDivider,
        titleDivider,
        multiIconLayout,
        buildNextTurnLayout(
            cb_2.a(c_2.LAYOUT_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT),
            cb_2.a(IS_COMPACT,
                j_2.a(bs_2.e(), bs_2.e(stepCue)),
                j_2.a(bs_2.f(maneuverLayout), bs_2.e(stepCue)))),
        maneuverLayout,
        stepCue,
        titleLayout,
        cb_2.a(c_2.CONTENT_DESCRIPTION, ao_2.a)});
  }

  /**
   * Shared text defaults: TEXT_APPEARANCE from q.j_2.a and the ak.b_2.E color. Each call builds a
   * new instance, which both title labels and the maneuver label include.
   */
  private static final l_2<a_2> textStyle() {
    return l_2.a(new k_2[] {
        cb_2.a(c_2.TEXT_APPEARANCE, com.google.android.libraries.navigation.internal.q.j_2.a),
        cb_2.a(c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.ot.a_2.b(
            com.google.android.libraries.navigation.internal.ak.b_2.E))});
  }

  /**
   * Takes the secondary text color from styles d() for the current o() flag and falls back to
   * DEFAULT_ICON, the same resource as primaryTextColor's fallback.
   */
  static com.google.android.libraries.navigation.internal.ot.w_2 secondaryTextColor(a_2 state) {
    com.google.android.libraries.navigation.internal.ot.w_2 color = state.i().d(state.o().booleanValue());
    return color == null ? DEFAULT_ICON : color;
  }

  static Boolean isScreenAtLeast600Dp(Context context) {
    return com.google.android.libraries.navigation.internal.pa.a_2.b(context, 600);
  }

  static com.google.android.libraries.navigation.internal.ot.w_2 primaryColor(a_2 state) {
    return state.h().a(state.o());
  }

  static Object responsiveTextSizeSecondary() {
    return com.google.android.libraries.navigation.internal.ba.a_2.a(b_2.a(14.0), b_2.a(13.0));
  }

  /**
   * Builds a vertical, centered column padded 8 on each side with BACKGROUND. It holds a
   * ManeuverImageView above a one-line SqueezedLabelView whose text comes from z_2.a. The label's
   * desired size is given under IS_COMPACT as TEXT_SIZE_PROVIDER or TEXT_SIZE_PROVIDER_ALT, font
   * padding is off and its top margin comes from av_2.a. Both children are hidden from
   * accessibility individually, but the label stays focusable.
   */
  @SafeVarargs
  private static h<a_2> buildManeuverLayout(k_2<a_2>... additionalAttributes) {
    return (h) j_2.c(new k_2[] {
        cb_2.a(c_2.ORIENTATION, LinearLayout.VERTICAL),
        cb_2.a(c_2.GRAVITY, Gravity.CENTER),
        cb_2.a(c_2.PADDING_START, b_2.a(8.0)),
        cb_2.a(c_2.PADDING_END, b_2.a(8.0)),
        cb_2.a(c_2.BACKGROUND, BACKGROUND),
        ManeuverImageView.a(new k_2[] {
            com.google.android.libraries.navigation.internal.ap.c_2.b(),
            j_2.d(n_2.a),
            ManeuverImageView.a(m_2.a),
            ManeuverImageView.b(ICON_MARGIN),
            cb_2.a(c_2.IMPORTANT_FOR_ACCESSIBILITY, View.IMPORTANT_FOR_ACCESSIBILITY_NO)}),
        SqueezedLabelView.a(new k_2[] {
            cb_2.a(c_2.LAYOUT_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT),
            cb_2.a(c_2.LAYOUT_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT),
            cb_2.a(c_2.TEXT, z_2.a),
            textStyle(),
            cb_2.a(c_2.IMPORTANT_FOR_ACCESSIBILITY, View.IMPORTANT_FOR_ACCESSIBILITY_NO),
            cb_2.a(c_2.FOCUSABLE, Boolean.TRUE),
            j_2.d(ai_2.a),
            cb_2.a(c_2.TEXT_TYPEFACE, TYPEFACE_PROVIDER_ALT),
            cb_2.a(IS_COMPACT,
                cb_2.a(com.google.android.libraries.navigation.internal.ax.b_2.DESIRED_TEXT_SIZE, TEXT_SIZE_PROVIDER),
                cb_2.a(com.google.android.libraries.navigation.internal.ax.b_2.DESIRED_TEXT_SIZE,
                    TEXT_SIZE_PROVIDER_ALT)),
            cb_2.a(c_2.MAX_LINES, 1),
            cb_2.a(c_2.INCLUDE_FONT_PADDING, Boolean.FALSE),
            cb_2.a(c_2.LAYOUT_MARGIN_TOP, av_2.a)})}).a(
        additionalAttributes);
  }

  static Boolean isDisplayAtLeast600Dp(Context context) {
    return com.google.android.libraries.navigation.internal.pa.a_2.a(context, 600);
  }

  /**
   * The top margin is 0 in compact mode and 4 otherwise.
   */
  static Object compactAwareTopMargin(a_2 state) {
    return b_2.a(IS_COMPACT.a(state).booleanValue() ? 0.0 : 4.0);
  }

  static com.google.android.libraries.navigation.internal.ot.w_2 primaryTextColorOrNull(a_2 state) {
    return state.i().c(state.o().booleanValue());
  }

  static Boolean overrideFlag(a_2 state) {
    return state.v();
  }

  static Boolean compactOrOverrideFlag(a_2 state) {
    return IS_COMPACT.a(state).booleanValue() || state.v();
  }

  /**
   * True only when v() is false and at least one of m() and n() is true. For example, v() false,
   * m() false and n() true gives true.
   */
  static Boolean showsWithoutOverride(a_2 state) {
    return !state.v() && (state.m() || state.n());
  }

  /**
   * Compact mode shows B(); otherwise z() is used.
   */
  static CharSequence headerText(a_2 state) {
    if (IS_COMPACT.a(state).booleanValue()) {
      return state.B();
    }
    return state.z();
  }
}
