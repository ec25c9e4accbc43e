/*
 * Static helpers that build a chip as a tree of bound view attributes. createChip wraps a
 * clickable frame with a 48 by 48 minimum around an inner layout built from the caller's elements,
 * plus a label view placed at the top end. The add methods append spacing, size, color and state
 * entries to a caller-owned MutableOptionSet, and several of them skip a null input. Icon readers
 * are composed as lambdas, so composeColorSelector and tintByState pick and tint an icon for each
 * item and Context when it is read, not when the chip is built.
 */
package com.google.android.libraries.navigation.internal.chip;

import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.ACCESSIBILITY_DELEGATE;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.CHECKED;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.CLICKABLE;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.ENABLED;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.FOCUSABLE;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_GRAVITY;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_HEIGHT;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_WIDTH;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.MAX_WIDTH;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.MIN_HEIGHT;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.MIN_WIDTH;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.TEXT_COLOR;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.google.android.libraries.navigation.internal.bindings.AttributeWrapper;
import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ContextFieldReaderBase;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.bindings.ViewBinders;
import com.google.android.libraries.navigation.internal.bindings.ViewProperties;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.labels2.InfoWindowStyle;
import com.google.android.libraries.navigation.internal.labels2.LabelItem;
import com.google.android.libraries.navigation.internal.viewbinding2.SpacingFactory;
import com.google.android.libraries.navigation.internal.views.ChipAction;
import com.google.android.libraries.navigation.internal.views.ChipAttribute;
import com.google.android.libraries.navigation.internal.views.ChipComponent;
import com.google.android.libraries.navigation.internal.views.ChipElement;
import com.google.android.libraries.navigation.internal.resources.ChipIcon;
import com.google.android.libraries.navigation.internal.resources.ColorApplier;
import com.google.android.libraries.navigation.internal.resources.ColorSource;
import com.google.android.libraries.navigation.internal.resources.Dimension;
import com.google.android.libraries.navigation.internal.resources.DimensionValue;
import com.google.android.libraries.navigation.internal.resources.SolidColor;

public final class ChipViews {

    /**
     * One delegate instance is shared by every chip that createChip builds, so any state it held
     * would be shared across all of them.
     */
    private static final View.AccessibilityDelegate accessibilityDelegate = new ChipAccessibilityDelegate();

    /**
     * Returns the reader for the icon to show. When checkedIcon or checked is null, the result is
     * just icon, tinted by state if tintEnabled is set. Otherwise, a lambda returns checkedIcon
     * when checked reads true and icon when it reads false, each tinted only if its own flag is
     * set. Example: with tintEnabled=true, tintChecked=false and checked true, checkedIcon is
     * returned untinted.
     */
    private static <T extends ChipItem> ContextFieldReaderBase<T, ChipIcon> composeColorSelector(
            ContextFieldReaderBase<T, Boolean> enabled, ContextFieldReaderBase<T, Boolean> checked, boolean tintEnabled, ContextFieldReaderBase<T, ChipIcon> icon, boolean tintChecked, ContextFieldReaderBase<T, ChipIcon> checkedIcon, ColorSource colors) {
        ContextFieldReaderBase<T, ChipIcon> provider;
        if (checkedIcon == null || checked == null) {
            provider = tintEnabled ? tintByState(icon, colors, enabled, checked) : icon;
        } else {
            ContextFieldReaderBase<T, ChipIcon> finalIcon = icon;
            // enabledIcon is computed before checked is read, so icon is read for every item even
            // when checkedIcon is the one returned.
            provider = (item, context) -> {
                ChipIcon enabledIcon = tintEnabled ?
                        tintByState(finalIcon, colors, enabled, checked).get(item, context)
                        : finalIcon.get(item, context);
                return checked.get(item, context) ?
                        (tintChecked ?
                                tintByState(checkedIcon, colors, enabled, checked).get(item, context)
                                : checkedIcon.get(item, context))
                        : enabledIcon;
            };
        }
        return provider;
    }

    /**
     * Returns a reader that tints icon with one color picked from colors for the item's state; a
     * null colors returns the icon untinted. When colors is set, enabled is read on every call and
     * so must be non-null, while a null checked just skips the checked case.
     */
    private static <T extends ChipItem> ContextFieldReaderBase<T, ChipIcon> tintByState(ContextFieldReaderBase<T, ChipIcon> icon, ColorSource colors, ContextFieldReaderBase<T, Boolean> enabled, ContextFieldReaderBase<T, Boolean> checked) {
        return (item, context) -> {
            if (colors == null) {
                return icon.get(item, context);
            }
            ColorStateList colorStateList = colors.resolve(context);
            int color = colorStateList.getDefaultColor();
            // getColorForState returns the list's default color when no entry matches; the negated
            // attribute id asks for the not-enabled state.
            color = enabled.get(item, context)
                    ? colorStateList.getColorForState(new int[]{android.R.attr.state_enabled}, colorStateList.getDefaultColor())
                    : colorStateList.getColorForState(new int[]{-android.R.attr.state_enabled}, colorStateList.getDefaultColor());
            // Checked overrides only when the item is also enabled, so a disabled checked item
            // keeps its disabled color. Example: enabled=true and checked=true look up
            // {state_checked, state_enabled}, while enabled=false and checked=true stay on the
            // {-state_enabled} color.
            if (checked != null && enabled.get(item, context) && checked.get(item, context)) {
                color = colorStateList.getColorForState(
                        new int[]{android.R.attr.state_checked, android.R.attr.state_enabled},
                        colorStateList.getDefaultColor());
            }
            // The icon is read again here and combined with the single color chosen above.
            return ColorApplier.apply(icon.get(item, context), SolidColor.of(color));
        };
    }

    /**
     * Builds the inner layout from layoutId. selectedContent comes first, then enabled bound per
     * item, fixed non-focusable and non-clickable flags, centered gravity and wrap-content size.
     * The caller's elements are then passed to withAttributes on the same component. Only the
     * outer frame from createChip is bound clickable.
     */
    private static <T extends ChipItem> ChipComponent<T> buildChipAttributes(@LayoutRes int layoutId, ChipElement<T> selectedContent, ContextFieldReaderBase<T, Boolean> enabled, ImmutableList<ChipElement<T>> elements) {
        ChipAttribute<T> attribute = selectedContent;
        ChipAttribute<T>[] attributeArray = new ChipAttribute[]{attribute,
                ViewProperties.bindProperty(ENABLED, enabled),
                ViewProperties.bindValue(FOCUSABLE, false),
                ViewProperties.bindValue(CLICKABLE, false),
                // Gravity.CENTER
                ViewProperties.bindValue(LAYOUT_GRAVITY, 17),
                ViewProperties.bindValue(LAYOUT_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT),
                ViewProperties.bindValue(LAYOUT_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT)};
        ChipComponent<T> component = ViewBinders.layout(layoutId, attributeArray);
        component.withAttributes(elements);
        return component;
    }

    /**
     * Builds the label view with InfoWindowStyle at the top end, then appends the given
     * attributes. The wrapped boolean is false only when the item is disabled and checked:
     * enabled=false with checked=true gives false, and enabled=false with checked=false gives
     * true. Both readers are read per item, so neither may be null.
     */
    private static <T extends ChipItem> ChipComponent<T> buildNestedAttributes(PropertyBinding<T, LabelItem> label, ContextFieldReaderBase<T, Boolean> checked, ContextFieldReaderBase<T, Boolean> enabled, ChipAttribute<T>... attributes) {
        ChipComponent<T> component = ViewBinders.labelView(new InfoWindowStyle(), label,
                // Gravity.TOP | Gravity.END
                ViewProperties.bindValue(LAYOUT_GRAVITY, 8388661),
                AttributeWrapper.wrap(
                        BindingFactory.fromContextual((item, context) -> enabled.get(item, context)
                                || !checked.get(item, context))));
        component = component.withAttributes(attributes);
        return component;
    }

    /**
     * Builds a whole chip as a frame with a 48 by 48 minimum and wrap-content size. The frame is
     * clickable, binds enabled per item and uses the shared accessibility delegate. It holds the
     * inner layout from buildChipAttributes and the top-end label from buildNestedAttributes,
     * which also carries stateAction.
     */
    public static <T extends ChipItem> ChipComponent<T> createChip(@LayoutRes int layoutId, ChipElement<T> startBackground, ChipElement<T> endBackground, ChipElement<T> selectedContent,
                                                                   ContextFieldReaderBase<T, Boolean> enabled, ContextFieldReaderBase<T, Boolean> checked,
                                                                   PropertyBinding<T, LabelItem> bindingLabelItem, ChipAction<T> stateAction,
                                                                   ImmutableList<ChipElement<T>> elements, ChipAttribute<T>... attributes) {
        ChipAttribute<T>[] chipAttributes = new ChipAttribute[]{
                ViewProperties.bindValue(MIN_HEIGHT, DimensionValue.of(48.0)),
                ViewProperties.bindValue(MIN_WIDTH, DimensionValue.of(48.0)),
                ViewProperties.bindValue(LAYOUT_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT),
                ViewProperties.bindValue(LAYOUT_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT),
                startBackground,
                ViewProperties.bindValue(CLICKABLE, Boolean.TRUE),
                ViewProperties.bindProperty(ENABLED, enabled),
                endBackground,
                ViewProperties.bindValue(ACCESSIBILITY_DELEGATE, accessibilityDelegate),
                buildChipAttributes(layoutId, selectedContent, enabled, elements),
                buildNestedAttributes(bindingLabelItem, checked, enabled, ViewProperties.bindValue(LAYOUT_GRAVITY, 8388661), stateAction)
        };
        // withAttributes is applied to the frame, so the trailing attributes act on the outer
        // view, not on the inner layout.
        return (ChipComponent) ViewBinders.frameLayout(chipAttributes).withAttributes(attributes);
    }

    /**
     * Adds a start spacing entry only when spacing is non-null; a null leaves elements unchanged.
     */
    public static <T extends ChipItem> void addSpacing(ImmutableList.MutableOptionSet<ChipElement<T>> elements, ColorSource spacing) {
        if (spacing != null) {
            elements.add(SpacingFactory.startSpacing(spacing));
        }
    }

    /**
     * Always adds an end and start spacing pair in which the end value is twice the start: 32 and
     * 16 when isCompat is true, 40 and 20 otherwise.
     */
    public static <T extends ChipItem> void addDefaultPadding(ImmutableList.MutableOptionSet<ChipElement<T>> elements, boolean isCompat) {
        if (isCompat) {
            elements.add(new ChipElement[]{SpacingFactory.endSpacing(DimensionValue.of(32.0)), SpacingFactory.startSpacing(DimensionValue.of(16.0))});
            return;
        }
        elements.add(new ChipElement[]{SpacingFactory.endSpacing(DimensionValue.of(40.0)), SpacingFactory.startSpacing(DimensionValue.of(20.0))});
    }

    /**
     * Adds one size entry for each non-null argument, so it adds zero, one or two entries.
     */
    public static <T extends ChipItem> void addSizes(ImmutableList.MutableOptionSet<ChipElement<T>> elements, Dimension heightSize, ColorSource widthElement) {
        if (heightSize != null) {
            elements.add(SpacingFactory.size(heightSize));
        }
        if (widthElement != null) {
            elements.add(SpacingFactory.size(widthElement));
        }
    }

    /**
     * Appends, in order: top, side and bottom spacing (8, 4 and 12 when isCompat is true, else 12,
     * 8 and 16), a content spacing of 18, the icon entries from addBackground, then
     * colorBackgroundK, textColorK and the text color binding.
     */
    public static <T extends ChipItem> void addChipContent(ImmutableList.MutableOptionSet<ChipElement<T>> elements, ContextFieldReaderBase<T, Boolean> enabled, ContextFieldReaderBase<T, Boolean> checked, boolean tintEnabled, ContextFieldReaderBase<T, ChipIcon> icon, boolean tintChecked, ContextFieldReaderBase<T, ChipIcon> iconChecked, ColorSource colorBackground, ChipElement<T> colorBackgroundK, ContextFieldReaderBase<T, ColorSource> textColor, ChipElement<T> textColorK, boolean isCompat) {
        if (isCompat) {
            elements.add(new ChipElement[]{SpacingFactory.topSpacing(DimensionValue.of(8.0)), SpacingFactory.sideSpacing(DimensionValue.of(4.0)), SpacingFactory.bottomSpacing(DimensionValue.of(12.0))});
        } else {
            elements.add(new ChipElement[]{SpacingFactory.topSpacing(DimensionValue.of(12.0)), SpacingFactory.sideSpacing(DimensionValue.of(8.0)), SpacingFactory.bottomSpacing(DimensionValue.of(16.0))});
        }
        elements.add(SpacingFactory.contentSpacing(DimensionValue.of(18.0)));
        // colorBackground both tints icon and iconChecked and, when non-null, is added as a
        // content spacing of its own in addIcons.
        addBackground(elements, enabled, checked, tintEnabled, icon, tintChecked, iconChecked, colorBackground);
        addTextColor(elements, textColor, colorBackgroundK, textColorK);
    }

    /**
     * Hands the composed per-state icon reader, together with colorBackgroundK, to addIcons.
     */
    private static <T extends ChipItem> void addBackground(ImmutableList.MutableOptionSet<ChipElement<T>> elements, ContextFieldReaderBase<T, Boolean> enabled, ContextFieldReaderBase<T, Boolean> checked, boolean tintEnabled, ContextFieldReaderBase<T, ChipIcon> icon, boolean tintChecked, ContextFieldReaderBase<T, ChipIcon> iconChecked, ColorSource colorBackgroundK) {
        addIcons(elements, composeColorSelector(enabled, checked, tintEnabled, icon, tintChecked, iconChecked, colorBackgroundK), colorBackgroundK);
    }

    /**
     * The icon reader is always added as start spacing; textColorK, a ColorSource here, is added
     * as content spacing only when non-null.
     */
    private static <T extends ChipItem> void addIcons(ImmutableList.MutableOptionSet<ChipElement<T>> elements, ContextFieldReaderBase<T, ChipIcon> colorByState, ColorSource textColorK) {
        elements.add(SpacingFactory.startSpacing(colorByState));
        if (textColorK != null) {
            elements.add(SpacingFactory.contentSpacing(textColorK));
        }
    }

    /**
     * The given elements are added before the TEXT_COLOR binding, which reads textColor per item.
     */
    private static <T extends ChipItem> void addTextColor(ImmutableList.MutableOptionSet<ChipElement<T>> elements, ContextFieldReaderBase<T, ColorSource> textColor, ChipElement<T>... chipElements) {
        elements.add(chipElements);
        elements.add(ViewProperties.bindProperty(TEXT_COLOR, textColor));
    }

    /**
     * Binds MAX_WIDTH only for a non-null width.
     */
    public static <T extends ChipItem> void addMaxWidth(ImmutableList.MutableOptionSet<ChipElement<T>> elements, Dimension width) {
        if (width != null) {
            elements.add(ViewProperties.bindValue(MAX_WIDTH, width));
        }
    }

    /**
     * Adds end spacing only when spacing is non-null.
     */
    public static <T extends ChipItem> void addEndSpacing(ImmutableList.MutableOptionSet<ChipElement<T>> elements, ColorSource spacing) {
        if (spacing != null) {
            elements.add(SpacingFactory.endSpacing(spacing));
        }
    }

    /**
     * Binds CHECKED per item only when checked is non-null, so a chip without a checked reader
     * gets no CHECKED binding.
     */
    public static <T extends ChipItem> void addChecked(ImmutableList.MutableOptionSet<ChipElement<T>> elements, ContextFieldReaderBase<T, Boolean> checked) {
        if (checked != null) {
            elements.add(ViewProperties.bindProperty(CHECKED, checked));
        }
    }


}
