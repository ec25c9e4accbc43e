/*
 * Describes the dialog's view tree as bindings rather than building views directly. The tree is a
 * vertical root with a scrolling body above a footer. The body holds a list adapter from
 * itemAdapter(0). For a bound DialogModel2, onBindItem adds an ItemLayoutSpec for the model's
 * item, which stacks the subtitle above the action text. The footer comes from
 * DialogLayouts.createDialogLayout, with BUTTON_TEXT as its text and a click handler that
 * DialogTitleSource reads from the model as its dismiss action.
 */
package com.google.android.libraries.navigation.internal.navlist;

import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.BACKGROUND_COLOR;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_GRAVITY;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_HEIGHT;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_MARGIN_BOTTOM;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_MARGIN_END;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_WEIGHT;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LIST_ADAPTER;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.MIN_HEIGHT;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.ORIENTATION;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.PADDING_TOP;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.TEXT;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.TEXT_COLOR;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.LayoutBuilder;
import com.google.android.libraries.navigation.internal.bindings.TextResBindings;
import com.google.android.libraries.navigation.internal.bindings.ViewBinders;
import com.google.android.libraries.navigation.internal.bindings.ViewProperties;
import com.google.android.libraries.navigation.internal.component.ChipComponent;
import com.google.android.libraries.navigation.internal.dialoglayout.DialogLayouts;
import com.google.android.libraries.navigation.internal.dimension.DimensionValue;
import com.google.android.libraries.navigation.internal.model.DialogModel2;
import com.google.android.libraries.navigation.internal.model.ImageSourceData;
import com.google.android.libraries.navigation.internal.res.GravityConstants;
import com.google.android.libraries.navigation.internal.theme.Spacing2;
import com.google.android.libraries.navigation.internal.theme.ThemeColors;

/** Specification for the dialog's view. */
public class DialogLayoutSpec extends LayoutBuilder {

  /**
   * Child order matters in the vertical root: the scroll body is listed first, so it sits above
   * the footer.
   */
  @Override
  protected final ChipComponent<DialogModel2> createLayout() {
    // One shared value is used for all four padding sides.
    DimensionValue inset = DimensionValue.of(24.0);
    // The scroll view has zero height and weight 1, so it takes all the height the footer leaves.
    // The footer has weight 0 and a minimum height of 30, so long content scrolls instead of
    // pushing the footer out of the dialog. Four of the footer's bindings are fixed nulls; only
    // the text, the click listener and the gravity carry values.
    return ViewBinders.linearLayout(
        ViewProperties.bindValue(ORIENTATION, LinearLayout.VERTICAL),
        ViewProperties.bindValue(BACKGROUND_COLOR, ThemeColors.background()),
        ViewBinders.scrollView(
            ViewProperties.bindValue(LAYOUT_HEIGHT, DimensionValue.of(0.0)),
            ViewProperties.bindValue(LAYOUT_WEIGHT, 1f),
            ViewBinders.padding(
                inset,
                inset,
                inset,
                inset),
            ViewBinders.linearLayout(
                ViewProperties.bindValue(ORIENTATION, LinearLayout.VERTICAL),
                ViewProperties.bindProperty(LIST_ADAPTER, itemAdapter(0)))),
        ViewBinders.frameLayout(
            ViewProperties.bindValue(LAYOUT_HEIGHT, -2),
            ViewProperties.bindValue(MIN_HEIGHT, DimensionValue.of(30.0)),
            ViewProperties.bindValue(LAYOUT_WEIGHT, 0f),
            ViewProperties.bindValue(LAYOUT_MARGIN_END, DimensionValue.of(16.0)),
            ViewProperties.bindValue(LAYOUT_MARGIN_BOTTOM, DimensionValue.of(20.0)),
            DialogLayouts.createDialogLayout(
                BindingFactory.fromValue(null),
                BindingFactory.fromValue(null),
                BindingFactory.fromValue(null),
                TextResBindings.textRes(GravityConstants.BUTTON_TEXT),
                ViewBinders.clickListener(DialogTitleSource.instance),
                BindingFactory.fromValue(null),
                ViewProperties.bindValue(LAYOUT_GRAVITY, 8388629))));
  }

  /**
   * Casts the bound item to DialogModel2, so this spec binds only those models; position and
   * context take no part in the result.
   */
  @Override
  protected final void onBindItem(
      int position, ChipItem chipItem, Context context, LayoutBuilder.Output output) {
    DialogModel2 item = (DialogModel2) chipItem;
    bindItem(item, output);
  }

  /**
   * Adds exactly one child: the model's item, laid out by a new ItemLayoutSpec.
   */
  private static void bindItem(DialogModel2 item, LayoutBuilder.Output output) {
    output.add(new ItemLayoutSpec(), item.getItem());
  }

  /** Specification for an item view. */
  public static class ItemLayoutSpec extends LayoutBuilder<ImageSourceData> {

    /**
     * Builds two stacked text views. The first shows the subtitle in title appearance and primary
     * text color. The second shows the action text in body appearance and secondary color, with 28
     * of top padding to set it apart from the first.
     */
    @Override
    protected final ChipComponent<ImageSourceData> createLayout() {
      return ViewBinders.linearLayout(
          ViewProperties.bindValue(ORIENTATION, LinearLayout.VERTICAL),
          ViewBinders.textView(
              ViewProperties.bindValue(TEXT_COLOR, ThemeColors.primaryText()),
              Spacing2.titleAppearance(),
              ViewProperties.bindCompoundProperty(TEXT, SubtitleSource.instance)),
          ViewBinders.textView(
              ViewProperties.bindValue(PADDING_TOP, DimensionValue.of(28.0)),
              ViewProperties.bindValue(TEXT_COLOR, ThemeColors.secondaryText()),
              Spacing2.bodyAppearance(),
              ViewProperties.bindCompoundProperty(TEXT, ActionSource.instance)));
    }
  }
}
