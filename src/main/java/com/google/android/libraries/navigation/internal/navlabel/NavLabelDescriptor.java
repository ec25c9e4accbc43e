/*
 * Describes a navigation label as a tree of bound view components: a full-width outer relative
 * layout holds a clickable inner layout whose height, content description, background color and
 * texts all come from bindings on NavLabelState. The inner layout holds two text blocks, a title
 * on the start side and a two-row subtitle block on the end side, each built through
 * buildLabelStyle so they share size, font and text color. Display-mode visibility rules decide
 * which block appears.
 */
package com.google.android.libraries.navigation.internal.navlabel;

import com.google.android.apps.gmm.base.views.squeezedlabel.SqueezedLabelView;
import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.DisplayModes;
import com.google.android.libraries.navigation.internal.bindings.LayoutBuilder;
import com.google.android.libraries.navigation.internal.bindings.Layouts;
import com.google.android.libraries.navigation.internal.bindings.ParamPair;
import com.google.android.libraries.navigation.internal.bindings.Typefaces;
import com.google.android.libraries.navigation.internal.bindings.ViewBinders;
import com.google.android.libraries.navigation.internal.bindings.ViewProperties;
import com.google.android.libraries.navigation.internal.colorselect.StylePairs;
import com.google.android.libraries.navigation.internal.components.ChipAttribute;
import com.google.android.libraries.navigation.internal.components.ChipComponent;
import com.google.android.libraries.navigation.internal.labels.ParamKey;
import com.google.android.libraries.navigation.internal.labelstate.NavLabelState;
import com.google.android.libraries.navigation.internal.palette.ColorIds;
import com.google.android.libraries.navigation.internal.styles.DimensionValue;
import com.google.android.libraries.navigation.internal.styles.ResourceValues;
import com.google.android.libraries.navigation.internal.theme.ThemeColors;

/**
 * A layout that displays a NavLabel.
 */
public class NavLabelDescriptor extends LayoutBuilder<NavLabelState> {

  /**
   * Layout sizes of -1 and -2 equal Android's MATCH_PARENT and WRAP_CONTENT values, so the outer
   * layout fills the parent width and wraps its content height. The subtitle block is added before
   * the title block, which fixes their order inside the inner layout. The background is a pair of
   * the normal and alternate label background colors.
   */
  @Override
  protected final ChipComponent<NavLabelState> layout() {
    return Layouts.relativeLayout(
        ViewBinders.set(ViewProperties.LAYOUT_WIDTH, -1),
        ViewBinders.set(ViewProperties.LAYOUT_HEIGHT, -2),
        Layouts.relativeLayout(
            // The height depends on the display mode, see ContextValueGetter.
            ViewBinders.set(ViewProperties.LAYOUT_HEIGHT,
                BindingFactory.inContext(ContextValueGetter.INSTANCE)),
            buildSubtitleStyle(),
            buildTitleStyle(),
            ViewBinders.set(ViewProperties.CONTENT_DESCRIPTION,
                ContentDescriptionAccessor.INSTANCE),
            ViewBinders.set(ViewProperties.BACKGROUND_COLOR,
                StylePairs.of(
                    ResourceValues.color(ColorIds.labelBackground),
                    ResourceValues.color(ColorIds.labelBackgroundAlternate))),
            ViewBinders.set(ViewProperties.LAYOUT_WIDTH, -1),
            ViewBinders.set(ViewProperties.CLICKABLE, true)));
  }

  /**
   * Title block: pinned to the parent's start edge with no start margin, its visibility tied to
   * the default display mode, and its single label showing the title at desired text size 24.
   */
  private static ChipComponent<NavLabelState> buildTitleStyle() {
    return Layouts.linearLayout(
        ViewBinders.set(ViewProperties.LAYOUT_HEIGHT, -2),
        ViewBinders.set(ViewProperties.LAYOUT_WIDTH, -2),
        Layouts.rules(ParamPair.alignParentStart()),
        ViewBinders.set(ViewProperties.LAYOUT_MARGIN_START, DimensionValue.ofLength(0.0)),
        Layouts.visibility(DisplayModes.visibleInDefaultMode(false)),

        buildLabelStyle(
            ViewBinders.set(ViewProperties.TEXT, TitleAccessor.INSTANCE),
            ViewBinders.set(ParamKey.DESIRED_TEXT_SIZE, DimensionValue.ofTextSize(24.0))));
  }

  /**
   * Subtitle block: pinned to the end edge and centered vertically with a start margin of 20; its
   * visibility follows the alternate display mode. Orientation 1 equals Android's
   * LinearLayout.VERTICAL, so the top row sits above the footnote row.
   */
  private static ChipComponent<NavLabelState> buildSubtitleStyle() {
    return Layouts.linearLayout(
        ViewBinders.set(ViewProperties.LAYOUT_HEIGHT, -2),
        ViewBinders.set(ViewProperties.LAYOUT_WIDTH, -2),
        Layouts.rules(ParamPair.alignParentEnd(), ParamPair.centerVertical()),
        ViewBinders.set(ViewProperties.LAYOUT_MARGIN_START, DimensionValue.ofLength(20.0)),
        Layouts.visibility(DisplayModes.visibleInAlternateMode(false)),
        ViewBinders.set(ViewProperties.ORIENTATION, 1),

        // The top row.
        Layouts.linearLayout(
            ViewBinders.set(ViewProperties.LAYOUT_HEIGHT, -2),
            ViewBinders.set(ViewProperties.LAYOUT_WIDTH, -2),
            buildLabelStyle(
                ViewBinders.set(ViewProperties.TEXT, TextAccessor.INSTANCE),
                ViewBinders.set(ParamKey.DESIRED_TEXT_SIZE, DimensionValue.ofTextSize(26.0)))),

        // The bottom row.
        buildLabelStyle(
            ViewBinders.set(ViewProperties.TEXT, FootnoteAccessor.INSTANCE),
            ViewBinders.set(ParamKey.DESIRED_TEXT_SIZE, DimensionValue.ofTextSize(18.0))));
  }

  /**
   * Starts every label with wrap-content size, the regular typeface and the theme's label text
   * color, then appends the caller's attributes after those shared ones.
   */
  @SafeVarargs
  private static ChipComponent<NavLabelState> buildLabelStyle(
      ChipAttribute<NavLabelState>... attributes) {
    return (ChipComponent<NavLabelState>) SqueezedLabelView.create(
        ViewBinders.set(ViewProperties.LAYOUT_WIDTH, -2),
        ViewBinders.set(ViewProperties.LAYOUT_HEIGHT, -2),
        ViewBinders.set(ViewProperties.FONT_FAMILY, Typefaces.REGULAR),
        ViewBinders.set(ViewProperties.TEXT_COLOR, ThemeColors.labelTextColor()))
        .add(attributes);
  }
}
