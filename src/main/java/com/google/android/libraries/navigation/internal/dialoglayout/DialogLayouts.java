package com.google.android.libraries.navigation.internal.dialoglayout;

import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.ENABLED;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.GRAVITY;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.ID;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_GRAVITY;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_HEIGHT;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_MARGIN_BOTTOM;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_MARGIN_LEFT;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_MARGIN_RIGHT;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_WEIGHT;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_WIDTH;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.ON_CLICK;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.ORIENTATION;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.PADDING_END;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.PADDING_START;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.TEXT;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.WEIGHT_SUM;
import static com.google.android.libraries.navigation.internal.bindings.ViewBinders.hiddenWhenTrue;
import static com.google.android.libraries.navigation.internal.bindings.ViewBinders.visibilityWhenTrue;
import static com.google.android.libraries.navigation.internal.bindings.ViewProperties.bindCompoundProperty;
import static com.google.android.libraries.navigation.internal.bindings.ViewProperties.bindValue;
import static com.google.android.libraries.navigation.internal.bindings.ViewProperties.emptyCheck;
import static com.google.android.libraries.navigation.internal.bindings.ViewProperties.ifThenElseWithCondition;
import static com.google.android.libraries.navigation.internal.logging.ParamKey.UE3_PARAMS;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.google.android.apps.gmm.base.views.bestfit.BestFitLayout;
import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.bindings.ViewAttribute;
import com.google.android.libraries.navigation.internal.bindings.ViewBinders;
import com.google.android.libraries.navigation.internal.chips.ChipAction;
import com.google.android.libraries.navigation.internal.chips.ChipAttribute;
import com.google.android.libraries.navigation.internal.chips.ChipComponent;
import com.google.android.libraries.navigation.internal.dimensions.DimensionValue;
import com.google.android.libraries.navigation.internal.res.ViewIds;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;
import com.google.android.libraries.navigation.internal.viewbinding.ViewPropertyHelper;

/** Layouts for dialogs. */
@Deprecated
public final class DialogLayouts {

  /**
   * Both buttons are always enabled here. Each listener is wrapped as an ON_CLICK attribute before
   * being passed on.
   */
  @SafeVarargs
  public static <T extends ChipItem> ChipComponent<T> createDialogLayout(
      PropertyBinding<T, CharSequence> dialogTitle,
      PropertyBinding<T, View.OnClickListener> onTitleBack,
      PropertyBinding<T, ChipAccessibilityInfo> dialogTitleUe3,
      PropertyBinding<T, CharSequence> dialogMessage,
      PropertyBinding<T, View.OnClickListener> onMessageCta,
      PropertyBinding<T, ChipAccessibilityInfo> dialogMessageUe3,
      ChipAttribute<T>... props) {

    // Same order as buildDialogWithButtons: title (negative) arguments first, then message
    // (positive) arguments.
    return buildDialogWithButtons(
        dialogTitle,
        BindingFactory.fromValue(true),
        bindCompoundProperty(ON_CLICK, onTitleBack),
        dialogTitleUe3,
        dialogMessage,
        BindingFactory.fromValue(true),
        bindCompoundProperty(ON_CLICK, onMessageCta),
        dialogMessageUe3,
        props);
  }

  /**
   * Builds a complete dialog with title and message buttons.
   *
   * <p>The layout may display a single button or a combination of two, side by side or stacked.
   *
   * @param <T> the object type the chip is being bound to
   * @param title displayed as the first button when not empty
   * @param titleEnabled whether the title button is enabled
   * @param titleBackEvent click binding for the title
   * @param titleUe3 UE3 logging details for the title
   * @param message displayed as the second button when not empty
   * @param messageEnabled whether the message button is enabled
   * @param messageCtaEvent click binding for the message
   * @param messageUe3 UE3 logging details for the message
   * @param props the properties of the dialog
   */
  @SafeVarargs
  private static <T extends ChipItem> ChipComponent<T> buildDialogWithButtons(
      PropertyBinding<T, CharSequence> title,
      PropertyBinding<T, Boolean> titleEnabled,
      ChipAttribute<T> titleBackEvent,
      PropertyBinding<T, ChipAccessibilityInfo> titleUe3,
      PropertyBinding<T, CharSequence> message,
      PropertyBinding<T, Boolean> messageEnabled,
      ChipAttribute<T> messageCtaEvent,
      PropertyBinding<T, ChipAccessibilityInfo> messageUe3,
      ChipAttribute<T>... props) {
    // The first button, sized by whether the message is empty.
    PropertyBinding<T, Boolean> hasNoMessage = emptyCheck(message);

    // One instance is reused in the centered frame, the horizontal row and the vertical stack.
    // Only one of these containers is visible for a given item.
    ChipComponent<T> leftSingleButton =
        buildNegativeButton(
            title,
            titleUe3,
            hasNoMessage,
            titleBackEvent,
            bindCompoundProperty(ENABLED, titleEnabled));

    // The second button, sized by whether the title is empty.
    ChipComponent<T> rightSingleButton =
        buildPositiveButton(
            message,
            messageUe3,
            emptyCheck(title),
            messageCtaEvent,
            bindCompoundProperty(ENABLED, messageEnabled));

    // The second button with a reduced bottom margin when the title is also set.
    ChipComponent<T> rightSingleMarginButton =
        buildPositiveButton(
            message,
            messageUe3,
            emptyCheck(title),
            messageCtaEvent,
            ifThenElseWithCondition(
                emptyCheck(title),
                bindValue(LAYOUT_MARGIN_BOTTOM, DimensionValue.of(0.0)),
                bindValue(LAYOUT_MARGIN_BOTTOM, DimensionValue.of(-4.0))));

    // Predicates for the combinations of message/title.
    PropertyBinding<T, Boolean> either = new ExclusivePredicate(message, title);

    // True only when the title is empty and the message is not, so only the positive button is
    // shown, centered.
    PropertyBinding<T, Boolean> onlyRight = new AndNotPredicate(title, message);

    // True only when both texts are non-empty. When both are empty, none of the three predicates
    // holds and every container stays hidden.
    PropertyBinding<T, Boolean> neither = new NeitherPredicate(message, title);

    // Three exclusive children: title only, message only, or both. When both are present,
    // BestFitLayout chooses between the side-by-side row and the vertical stack.
    return ViewBinders.frameLayout(
            buildCenteredContent(leftSingleButton, visibilityWhenTrue(either)),
            buildCenteredContent(rightSingleButton, visibilityWhenTrue(onlyRight)),
            BestFitLayout.create(
                visibilityWhenTrue(neither),
                buildHorizontalRow(rightSingleButton, leftSingleButton, neither),
                combineLayouts(rightSingleMarginButton, leftSingleButton, neither)))
        .apply(props);
  }

  /**
   * Builds a vertical linear layout with frames.
   *
   * @param <T> the object type the chip is being bound to
   * @param leftButton displayed first, with its bottom margin depending on {@code hasNoButtons}.
   * @param rightButton displayed below the first button.
   * @param hasNoButtons predicate for when both buttons have content.
   * @return A built ViewElement action
   */
  private static <T extends ChipItem> ChipComponent<T> combineLayouts(
      ChipComponent<T> leftButton,
      ChipComponent<T> rightButton,
      PropertyBinding<T, Boolean> hasNoButtons) {
    // When both buttons show, the first (upper) button gets a -4 bottom margin. This pulls the
    // lower button up against the 14 section bottom margin.
    return ViewBinders.linearLayout(
        bindValue(ORIENTATION, LinearLayout.VERTICAL),
        buildSectionLayout(),
        leftButton.apply(
            ifThenElseWithCondition(
                hasNoButtons,
                bindValue(LAYOUT_MARGIN_BOTTOM, DimensionValue.of(-4.0)),
                bindValue(LAYOUT_MARGIN_BOTTOM, DimensionValue.of(0.0)))),
        rightButton);
  }

  /**
   * Builds a horizontal linear layout with frames and a blank space in between.
   *
   * @param <T> the object type the chip is being bound to
   * @param leftButton displayed after the space.
   * @param rightButton displayed before the space.
   * @param hasNoButtons predicate for when both buttons have content and the space is shown.
   * @return A built ViewElement action
   */
  private static <T extends ChipItem> ChipComponent<T> buildHorizontalRow(
      ChipComponent<T> leftButton,
      ChipComponent<T> rightButton,
      PropertyBinding<T, Boolean> hasNoButtons) {
    // Children are added in the order second parameter, spacer, first parameter. The caller passes
    // the positive button first, so the negative button ends up before the spacer. The 8-wide
    // spacer shows only when both buttons do.
    return ViewBinders.linearLayout(
        bindValue(ORIENTATION, LinearLayout.HORIZONTAL),
        buildSectionLayout(),
        rightButton,
        ViewBinders.space(
            visibilityWhenTrue(hasNoButtons), bindValue(LAYOUT_WIDTH, DimensionValue.of(8))),
        leftButton);
  }

  /**
   * Builds a frame layout that centers the given component.
   *
   * @param <T> the object type the chip is being bound to
   * @param toWrap the component to center.
   * @return A built ViewElement action
   */
  @SafeVarargs
  private static <T extends ChipItem> ChipComponent<T> buildCenteredContent(
      ChipComponent<T> toWrap, ChipAttribute<T>... props) {
    // The wrapped child gets LAYOUT_GRAVITY CENTER, so a lone button, which is wrap_content via
    // buildTextLabel, sits in the middle of the full-width section.
    return ViewBinders.frameLayout(
            bindValue(ViewAttribute.ORIENTATION, LinearLayout.HORIZONTAL),
            buildSectionLayout(),
            toWrap.apply(bindValue(LAYOUT_GRAVITY, Gravity.CENTER)))
        .apply(props);
  }

  /**
   * The ID is fixed to ViewIds.dialog_negative_button. The flag tells buildTextLabel that the
   * other button is absent, so this one wraps its text instead of taking half the row.
   */
  @SafeVarargs
  private static <T extends ChipItem> ChipComponent<T> buildNegativeButton(
      PropertyBinding<T, CharSequence> dialogButtonText,
      PropertyBinding<T, ChipAccessibilityInfo> dialogButtonUe3,
      PropertyBinding<T, Boolean> hasNoRightMessage,
      ChipAttribute<T>... props) {
    return ViewPropertyHelper.negativeButtonLayout(
            bindValue(ID, ViewIds.dialog_negative_button),
            buildTextLabel(dialogButtonText, dialogButtonUe3, hasNoRightMessage))
        .apply(props);
  }

  /**
   * The ID is fixed to ViewIds.dialog_positive_button. The flag has the same sizing role as in
   * buildNegativeButton, driven by the title.
   */
  @SafeVarargs
  private static <T extends ChipItem> ChipComponent<T> buildPositiveButton(
      PropertyBinding<T, CharSequence> dialogButtonText,
      PropertyBinding<T, ChipAccessibilityInfo> dialogButtonUe3,
      PropertyBinding<T, Boolean> hasNoLeftTitle,
      ChipAttribute<T>... props) {
    return ViewPropertyHelper.positiveButtonLayout(
            bindValue(ID, ViewIds.dialog_positive_button),
            buildTextLabel(dialogButtonText, dialogButtonUe3, hasNoLeftTitle))
        .apply(props);
  }

  /**
   * 20 on each side. Every section built by buildSectionLayout gets these margins.
   */
  private static <T extends ChipItem> ChipAction<T> buildHorizontalMargins() {
    return ChipAction.of(
        bindValue(LAYOUT_MARGIN_LEFT, DimensionValue.of(20)),
        bindValue(LAYOUT_MARGIN_RIGHT, DimensionValue.of(20)));
  }

  /**
   * Builds a linear layout size and margins for each section of the dialog.
   *
   * @param <T> the object type the chip is being bound to
   * @return A built ViewElement action
   */
  private static <T extends ChipItem> ChipAction<T> buildSectionLayout() {
    // WEIGHT_SUM 1 pairs with the 0.5 button weights in buildTextLabel: two visible buttons split
    // the row 0.5 + 0.5. A lone button with weight 0 does not stretch.
    return ChipAction.of(
        bindValue(LAYOUT_WIDTH, LayoutParams.MATCH_PARENT),
        bindValue(LAYOUT_HEIGHT, LayoutParams.WRAP_CONTENT),
        bindValue(WEIGHT_SUM, 1f),
        bindValue(LAYOUT_GRAVITY, Gravity.CENTER_HORIZONTAL),
        bindValue(GRAVITY, Gravity.CENTER_HORIZONTAL),
        buildHorizontalMargins(),
        bindValue(LAYOUT_MARGIN_BOTTOM, DimensionValue.of(14)));
  }

  /**
   * Builds the text attributes of a button.
   *
   * @param <T> The type of the data containing the model to display
   * @param dialogButtonText The text to be displayed for the dialog button
   * @return The {@link ChipAction} for the button text.
   */
  private static <T extends ChipItem> ChipAction<T> buildTextLabel(
      PropertyBinding<T, CharSequence> dialogButtonText,
      PropertyBinding<T, ChipAccessibilityInfo> dialogButtonUe3,
      PropertyBinding<T, Boolean> hideWhenNoContent) {
    // If the other button is absent, this one is wrap_content with weight 0. Otherwise it is
    // match_parent with weight 0.5. The button hides itself when its own text is empty, and long
    // text is cut to one line with a trailing ellipsis.
    return ChipAction.of(
        ifThenElseWithCondition(
            hideWhenNoContent,
            bindValue(LAYOUT_WIDTH, LayoutParams.WRAP_CONTENT),
            bindValue(LAYOUT_WIDTH, LayoutParams.MATCH_PARENT)),
        ifThenElseWithCondition(
            hideWhenNoContent, bindValue(LAYOUT_WEIGHT, 0f), bindValue(LAYOUT_WEIGHT, 0.5f)),
        hiddenWhenTrue(emptyCheck(dialogButtonText)),
        bindCompoundProperty(TEXT, dialogButtonText),
        bindCompoundProperty(UE3_PARAMS, dialogButtonUe3),
        bindValue(PADDING_START, DimensionValue.of(20)),
        bindValue(PADDING_END, DimensionValue.of(20)),
        bindValue(ViewAttribute.MAX_LINES, 1),
        bindValue(ViewAttribute.ELLIPSIZE, TextUtils.TruncateAt.END));
  }
}
