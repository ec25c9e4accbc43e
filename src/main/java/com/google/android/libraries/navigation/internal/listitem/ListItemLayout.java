/*
 * Builds a declarative view tree for a list item of type ItemState on each buildLayout call, and
 * supplies each item's nested rows through bind. The tree's root takes its height, background,
 * click handling and UE3 parameters from per-item PropertyBinding singletons and from
 * SpecValueSource. The root holds a leading icon frame, then a horizontal content row with a
 * weighted text column (title, caption, sublist) and an optional trailing included layout.
 * createLayout fixes the variant with theme spacing and the trailing layout present. buildLayout
 * lets callers choose fixed street-view paddings, drop the trailing layout, or pass a spec for UE3
 * parameters. When an item is bound, bind casts it to ItemState and hands its sub-items to the
 * output with a ChipLayoutSpecProvider built from the inverted highlight flag, the same flag that
 * picks the root background.
 */
package com.google.android.libraries.navigation.internal.listitem;

import static com.google.android.libraries.navigation.internal.bindings.ViewBinders.bindCompoundProperty;
import static com.google.android.libraries.navigation.internal.bindings.ViewBinders.bindValue;
import static com.google.android.libraries.navigation.internal.bindings.ViewBinders.emptyCheck;
import static com.google.android.libraries.navigation.internal.bindings.ViewBinders.ifThenElseWithCondition;
import static com.google.android.libraries.navigation.internal.bindings.Views.frameLayout;
import static com.google.android.libraries.navigation.internal.bindings.Views.hiddenWhenTrue;
import static com.google.android.libraries.navigation.internal.bindings.Views.imageView;
import static com.google.android.libraries.navigation.internal.bindings.Views.includeLayout;
import static com.google.android.libraries.navigation.internal.bindings.Views.linearLayout;
import static com.google.android.libraries.navigation.internal.bindings.Views.relativeBy;
import static com.google.android.libraries.navigation.internal.bindings.Views.textView;
import static com.google.android.libraries.navigation.internal.bindings.Views.viewProperties;
import static com.google.android.libraries.navigation.internal.bindings.Views.visibilityWhenTrue;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.libraries.navigation.internal.actions.ActionFactory;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.LayoutBuilder;
import com.google.android.libraries.navigation.internal.bindings.ParamPair;
import com.google.android.libraries.navigation.internal.bindings.ViewAttribute;
import com.google.android.libraries.navigation.internal.clicks.ClickAction;
import com.google.android.libraries.navigation.internal.components.ChipComponent;
import com.google.android.libraries.navigation.internal.components.EmptyNode;
import com.google.android.libraries.navigation.internal.dimensions.Dimension;
import com.google.android.libraries.navigation.internal.dimensions.DimensionValue;
import com.google.android.libraries.navigation.internal.cl.ChipLayoutSpecProvider;
import com.google.android.libraries.navigation.internal.cl.StreetViewLayoutSpec;
import com.google.android.libraries.navigation.internal.logging.ParamKey;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.style.Spacing;
import com.google.android.libraries.navigation.internal.cm.TextStyles;
import com.google.android.libraries.navigation.internal.viewmodel.ItemState;

/**
 * Builds the layout of a list item with a leading icon, title, subtitle and a nested list of
 * rows.
 */
public class ListItemLayout extends LayoutBuilder<ItemState> {

  /**
   * Default variant: theme spacing (streetViewMode false), no spec for UE3 parameters, and the
   * trailing layout included (includeEmptyState true). The content row therefore ends with an
   * 88-by-52 StreetViewLayoutSpec layout, 8 from the text column, shown only while ItemBadge
   * reports true. The text column's layout weight of 1.0 makes it take the row's remaining width.
   */
  @Override
  public ChipComponent<ItemState> createLayout() {
    // The cast through the raw Optional type lets the shared Absent.INSTANCE stand where an
    // Optional<SerializableIdentifiable> is required; the cast is unchecked, so nothing checks the
    // element type at run time.
    return buildLayout(
        false,
        true,
        (Optional<SerializableIdentifiable>) (Optional) Absent.INSTANCE);
  }

  /**
   * Builds the component layout tree.
   *
   * @param streetViewMode when set, fixed paddings are used instead of the theme spacing.
   * @param includeEmptyState when set, adds the trailing StreetViewLayoutSpec layout.
   * @param emptyDrawable passed to each item when computing its UE3 parameters.
   */
  public final ChipComponent<ItemState> buildLayout(
      boolean streetViewMode, boolean includeEmptyState, Optional<SerializableIdentifiable> emptyDrawable) {
    // Item: Root layout view
    ChipComponent<ItemState> listItemLayout =
        viewProperties(
                bindValue(ViewAttribute.LAYOUT_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT),
                bindCompoundProperty(ViewAttribute.LAYOUT_HEIGHT, ItemSizeSource.INSTANCE),
                bindCompoundProperty(ViewAttribute.BACKGROUND, ItemIconResolver.INSTANCE),
                // UE3 logging parameters of the item.
                bindCompoundProperty(ParamKey.UE3_PARAMS, new SpecValueSource(emptyDrawable)),
                bindCompoundProperty(ViewAttribute.ON_CLICK, ActionFactory.create(ClickAction::onClick)),
                bindCompoundProperty(ViewAttribute.CLICKABLE, ItemPrimaryId.INSTANCE),
                // Leading icon
                frameLayout(
                    relativeBy(
                        new ParamPair[] {ParamPair.of(RelativeLayout.CENTER_VERTICAL, null)}),
                    bindValue(ViewAttribute.PADDING_START,
                        streetViewMode ? DimensionValue.of(16.0) : Spacing.edgeInset()),
                    bindValue(ViewAttribute.PADDING_TOP, DimensionValue.of(16.0)),
                    bindValue(ViewAttribute.PADDING_BOTTOM, DimensionValue.of(16.0)),
                    // Item: Icon image view
                    imageView(
                        bindValue(ViewAttribute.LAYOUT_HEIGHT, DimensionValue.of(24.0)),
                        bindValue(ViewAttribute.LAYOUT_WIDTH, DimensionValue.of(24.0)),
                        bindValue(ViewAttribute.LAYOUT_MARGIN_START, DEFAULT_MARGIN),
                        bindCompoundProperty(ViewAttribute.SRC, ItemAccessory.INSTANCE))),
                // Content row
                linearLayout(
                    relativeBy(
                        new ParamPair[] {ParamPair.of(RelativeLayout.CENTER_VERTICAL, null)}),
                    bindValue(ViewAttribute.LAYOUT_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT),
                    bindValue(ViewAttribute.LAYOUT_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT),
                    bindValue(ViewAttribute.PADDING_TOP, DimensionValue.of(18.0)),
                    bindValue(ViewAttribute.PADDING_BOTTOM, DimensionValue.of(18.0)),
                    bindValue(
                        ViewAttribute.PADDING_START,
                        streetViewMode ? DimensionValue.of(72.0) : Spacing.contentInset()),
                    bindValue(
                        ViewAttribute.PADDING_END,
                        streetViewMode ? DimensionValue.of(16.0) : Spacing.edgeInset()),
                    bindValue(ViewAttribute.ORIENTATION, LinearLayout.HORIZONTAL),
                    bindValue(ViewAttribute.GRAVITY, Gravity.CENTER_VERTICAL),
                    // Item: Text column
                    linearLayout(
                        bindValue(ViewAttribute.LAYOUT_WEIGHT, 1.0f),
                        bindValue(ViewAttribute.LAYOUT_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT),
                        bindValue(ViewAttribute.LAYOUT_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT),
                        bindValue(ViewAttribute.ORIENTATION, LinearLayout.VERTICAL),
                        // Item: Title text view, its style chosen per item
                        textView(
                            bindValue(ViewAttribute.LAYOUT_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT),
                            bindValue(ViewAttribute.LAYOUT_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT),
                            ifThenElseWithCondition(
                                ItemAttachment.INSTANCE,
                                TextStyles.primaryTextStyle(),
                                TextStyles.secondaryTextStyle()),
                            bindCompoundProperty(ViewAttribute.TEXT, ItemTitle.INSTANCE),
                            bindCompoundProperty(ViewAttribute.CONTENT_DESCRIPTION, ItemDescription.INSTANCE),
                            bindValue(ViewAttribute.TEXT_ALIGNMENT, View.TEXT_ALIGNMENT_VIEW_START)),
                        // Item: Description text view, hidden if empty
                        textView(
                            bindValue(ViewAttribute.LAYOUT_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT),
                            bindValue(ViewAttribute.LAYOUT_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT),
                            TextStyles.captionTextStyle(),
                            bindCompoundProperty(ViewAttribute.TEXT, ItemLabel.INSTANCE),
                            bindValue(ViewAttribute.TEXT_ALIGNMENT, View.TEXT_ALIGNMENT_VIEW_START),
                            hiddenWhenTrue(emptyCheck(ItemLabel.INSTANCE))),
                        // Item: Sublist
                        linearLayout(
                          bindValue(ViewAttribute.LAYOUT_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT),
                          bindValue(ViewAttribute.ORIENTATION, LinearLayout.VERTICAL),
                          bindValue(
                              ViewAttribute.LIST_ADAPTER,
                              listAdapter(0)))),
                    // Trailing layout
                    includeEmptyState
                        ? includeLayout(
                            new StreetViewLayoutSpec(),
                            ItemSelfValue.INSTANCE,
                            bindValue(ViewAttribute.LAYOUT_WIDTH, LARGE_SIZE),
                            bindValue(ViewAttribute.LAYOUT_HEIGHT, MEDIUM_SIZE),
                            bindValue(ViewAttribute.LAYOUT_MARGIN_START, SMALL_SPACING),
                            visibilityWhenTrue(ItemBadge.INSTANCE))
                        : EmptyNode.create()));
    // The tree is assembled anew on each call, with its own SpecValueSource holding emptyDrawable,
    // while the other property bindings are shared singletons. Worked paddings: in street-view
    // mode the icon's far edge lies 16 + 8 + 24 = 48 from its frame's start, while the content
    // row's start padding is 72; otherwise Spacing.edgeInset and Spacing.contentInset apply
    // instead. Vertical paddings stay 16 around the icon and 18 around the content row in both
    // modes. With includeEmptyState false the trailing slot is an EmptyNode, so ItemBadge and
    // ItemSelfValue are not bound in that tree.
    return listItemLayout;
  }

  /** Binds the nested rows of an item. */
  private static void bindItem(ItemState item, Output out) {
    // A highlighted item gets a ChipLayoutSpecProvider built with false and any other item one
    // built with true, the inverse of the flag ItemIconResolver uses for the background; the
    // sub-items are handed over as getSubItems returns them.
    out.add(new ChipLayoutSpecProvider(!item.isHighlighted()), item.getSubItems());
  }

  /**
   * Overrides LayoutBuilder's bind; rowIndex and context are ignored, so two items with the same
   * sub-items and highlight flag produce the same output whatever their positions.
   */
  @Override
  protected final void bind(int rowIndex, ChipItem item, Context context, Output out) {
    // The cast requires an ItemState; any other ChipItem throws ClassCastException before out is
    // touched.
    bindItem((ItemState) item, out);
  }

  // The width of the trailing layout.
  private static final Dimension LARGE_SIZE = DimensionValue.of(88.0);

  // The height of the trailing layout.
  private static final Dimension MEDIUM_SIZE = DimensionValue.of(52.0);

  // The start margin of the trailing layout.
  private static final Dimension SMALL_SPACING = DimensionValue.of(8.0);

  // The start margin of the leading icon.
  public static final Dimension DEFAULT_MARGIN = DimensionValue.of(8.0);
}
