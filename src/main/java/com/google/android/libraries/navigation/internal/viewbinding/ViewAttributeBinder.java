/*
 * Applies binding values for ViewAttribute keys to the target's view. apply switches on the key,
 * requires a TintableView (or any View for visibility) and branches on the runtime type of the
 * value: Dimension and Integer values go through the ColorResolver, color-list keys take a
 * ColorSource, Number or ColorStateList, and each handled branch ends in the matching TintableView
 * refresh or setter and returns true. Keys of other AttributeName types, views of the wrong type
 * and unexpected value types all reach the final return false. applyDefault returns false for
 * every attribute. Both collaborators are given once at construction and used by every later call.
 */
package com.google.android.libraries.navigation.internal.viewbinding;

import android.content.res.ColorStateList;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.bindings.AttributeName;
import com.google.android.libraries.navigation.internal.bindings.BindingTarget;
import com.google.android.libraries.navigation.internal.resources.ColorResolver;
import com.google.android.libraries.navigation.internal.values.ChipIcon;
import com.google.android.libraries.navigation.internal.values.Dimension;
import com.google.android.libraries.navigation.internal.values.ColorSource;
import com.google.android.libraries.navigation.internal.widgets.TintableView;

/**
 * Handles view attributes specified via binding context using predefined set of keys specified in
 * {@link ViewAttribute}.
 */
public final class ViewAttributeBinder implements AttributeHandler {

  /**
   * Used only by the VISIBILITY case.
   */
  private ViewPropertyHelper viewHelper;
  /**
   * Serves every other case; resolveDimension and resolveInteger return an int, as the ELEVATION
   * case shows.
   */
  private ColorResolver valueConverter;

  /**
   * Neither argument is checked, so a null collaborator only throws a NullPointerException once a
   * case first calls it.
   */
  public ViewAttributeBinder(ViewPropertyHelper viewHelper, ColorResolver valueConverter) {
    this.viewHelper = viewHelper;
    this.valueConverter = valueConverter;
  }

  @Override
  public boolean apply(AttributeName attribute, Object value, BindingTarget<?> target) {
    // Read before the key is checked, so a null target throws here; a null view fails every
    // instanceof test below, and apply then returns false.
    View view = target.view;
    // Only ViewAttribute keys enter the switch; any other AttributeName falls straight to return
    // false.
    if (attribute instanceof ViewAttribute) {
      switch ((ViewAttribute) attribute) {
        case BACKGROUND_COLOR:
          if ((view instanceof TintableView)) {
            // Dimension is tested before Integer; both resolve the value and then refresh the
            // background tint.
            if (value instanceof Dimension) {
              valueConverter.resolveDimension(view, (Dimension) value);
              ((TintableView) view).refreshBackgroundTint();
              return true;
            }

            if (value instanceof Integer) {
              valueConverter.resolveInteger((Integer) value);
              ((TintableView) view).refreshBackgroundTint();
              return true;
            }

            // A null value is resolved but left unhandled.
            if (value == null || value instanceof Integer) {
              valueConverter.resolveDefault((Integer) value);
            }
          }
          // Any other value type, such as a String, breaks out here and apply returns false.
          break;
        case BACKGROUND_DRAWABLE:
          if ((view instanceof TintableView)) {
            // Value types are tried in order ChipIcon, Picture, Integer, then Drawable; the first
            // match wins.
            if (value instanceof ChipIcon) {
              valueConverter.applyBackgroundDrawable(view, (ChipIcon) value);
              ((TintableView) view).refreshBackgroundDrawable();
              return true;
            }

            if (value instanceof Picture) {
              valueConverter.applyBackgroundDrawable(view, (Picture) value);
              ((TintableView) view).refreshBackgroundDrawable();
              return true;
            }

            if (value instanceof Integer) {
              valueConverter.applyBackgroundDrawable(view, (Integer) value);
              ((TintableView) view).refreshBackgroundDrawable();
              return true;
            }

            // Rejects everything that is neither null nor a Drawable. A null value passes, and
            // casting null to Drawable succeeds, so null is handed to applyBackgroundDrawable and
            // returns true.
            if (value != null && !(value instanceof Drawable)) {
              break;
            }

            valueConverter.applyBackgroundDrawable(view, (Drawable) value);
            ((TintableView) view).refreshBackgroundDrawable();
            return true;
          }
          break;
        case BACKGROUND_MASK_COLOR:
          if ((view instanceof TintableView)) {
            if (value instanceof Dimension) {
              valueConverter.resolveDimension(view, (Dimension) value);
              ((TintableView) view).refreshBackgroundTintMask();
              return true;
            }

            if (value instanceof Integer) {
              valueConverter.resolveInteger((Integer) value);
              ((TintableView) view).refreshBackgroundTintMask();
              return true;
            }

            // By this point an Integer has already returned, so only null enters; it is resolved
            // but still ends in break and false.
            if (value == null || value instanceof Integer) {
              valueConverter.resolveDefault((Integer) value);
            }
          }
          break;
        case VISIBILITY:
          // True for any non-null view, so visibility, unlike the other keys, does not need a
          // TintableView.
          if ((view instanceof View)) {
            if (value instanceof Integer) {
              // The result follows applyVisibility: if it returns false for an Integer, control
              // falls to break and apply returns false.
              if (viewHelper.applyVisibility((Integer) value, view)) {
                return true;
              }
            }
          }
          break;
        case STROKE_COLOR:
          if ((view instanceof TintableView)) {
            if (value instanceof Dimension) {
              valueConverter.resolveDimension(view, (Dimension) value);
              ((TintableView) view).refreshStroke();
              return true;
            }

            if (value instanceof Integer) {
              valueConverter.resolveInteger((Integer) value);
              ((TintableView) view).refreshStroke();
              return true;
            }

            if (value == null || value instanceof Integer) {
              valueConverter.resolveDefault((Integer) value);
            }
          }
          break;
        case BACKGROUND_COLOR_LIST:
          if ((view instanceof TintableView)) {
            ColorStateList colors;
            //noinspection ConstantConditions - formal
            if (value == null || value instanceof ColorSource) {
              colors = valueConverter.resolveColors(view, (ColorSource) value);
              ((TintableView) view).setBackgroundTintList(colors);
              return true;
            }

            // Any Number subtype is accepted; an Integer such as 0 lands here because it is not a
            // ColorSource.
            if (value instanceof Number) {
              colors = valueConverter.colorsFromNumber((Number) value);
              ((TintableView) view).setBackgroundTintList(colors);
              return true;
            }

            // A ColorStateList is passed to the view as is, with no resolver call.
            if (value instanceof ColorStateList) {
              ((TintableView) view).setBackgroundTintList((ColorStateList) value);
              return true;
            }
          }
          break;
        case BACKGROUND_MASK_COLOR_LIST:
          // setBackgroundTintMaskList takes no argument, so all three branches end in the same
          // call whatever the value type.
          if ((view instanceof TintableView)) {
            //noinspection ConstantConditions - formal
            if (value == null || value instanceof ColorSource) {
              //noinspection ConstantConditions - formal
              valueConverter.resolveColors(view, (ColorSource) value);
              ((TintableView) view).setBackgroundTintMaskList();
              return true;
            }

            if (value instanceof Number) {
              valueConverter.colorsFromNumber((Number) value);
              ((TintableView) view).setBackgroundTintMaskList();
              return true;
            }

            if (value instanceof ColorStateList) {
              ((TintableView) view).setBackgroundTintMaskList();
              return true;
            }
          }
          break;
        // Same three-way order as the other list keys: null or ColorSource, then Number, then
        // ColorStateList, each ending in refreshStrokeColor.
        case STROKE_COLOR_LIST:
          if ((view instanceof TintableView)) {
            //noinspection ConstantConditions - formal
            if (value == null || value instanceof ColorSource) {
              valueConverter.resolveColors(view, (ColorSource) value);
              ((TintableView) view).refreshStrokeColor();
              return true;
            }

            if (value instanceof Number) {
              valueConverter.colorsFromNumber((Number) value);
              ((TintableView) view).refreshStrokeColor();
              return true;
            }

            if (value instanceof ColorStateList) {
              ((TintableView) view).refreshStrokeColor();
              return true;
            }
          }
          break;
        case TEXT_COLOR:
          if ((view instanceof TintableView)) {
            // Same Dimension, Integer, null sequence as BACKGROUND_COLOR, ending in
            // refreshTextColor.
            if (value instanceof Dimension) {
              valueConverter.resolveDimension(view, (Dimension) value);
              ((TintableView) view).refreshTextColor();
              return true;
            }

            if (value instanceof Integer) {
              valueConverter.resolveInteger((Integer) value);
              ((TintableView) view).refreshTextColor();
              return true;
            }

            if (value == null || value instanceof Integer) {
              valueConverter.resolveDefault((Integer) value);
            }
          }
          break;
        case TEXT_COLOR_LIST:
          // A null or ColorSource value is resolved against the view and returns true; a Number
          // goes through colorsFromNumber.
          if ((view instanceof TintableView)) {
            //noinspection ConstantConditions - formal
            if (value == null || value instanceof ColorSource) {
              valueConverter.resolveColors(view, (ColorSource) value);
              ((TintableView) view).refreshTextColorList();
              return true;
            }

            if (value instanceof Number) {
              valueConverter.colorsFromNumber((Number) value);
              ((TintableView) view).refreshTextColorList();
              return true;
            }

            if (value instanceof ColorStateList) {
              ((TintableView) view).refreshTextColorList();
              return true;
            }
          }
          break;
        case CHECKABLE:
          // Both true and false take this branch; any non-Boolean value returns false.
          if ((view instanceof TintableView) && (value instanceof Boolean)) {
            ((TintableView) view).setCheckable();
            return true;
          }
          break;
        case ELEVATION:
          if (view instanceof TintableView) {
            if (value instanceof Dimension) {
              // The int from the resolver is what reaches setElevation; for example a Dimension
              // resolving to 4 sets elevation 4.
              int elevation = valueConverter.resolveDimension(view, (Dimension) value);
              ((TintableView) view).setElevation(elevation);
              return true;
            }

            if (value instanceof Integer) {
              int elevation = valueConverter.resolveInteger((Integer) value);
              ((TintableView) view).setElevation(elevation);
              return true;
            }

            // Null reaches resolveDefault, but no elevation is set and apply returns false.
            if (value == null || value instanceof Integer) {
              valueConverter.resolveDefault((Integer) value);
            }
          }
          break;
        case CORNER_RADIUS:
          if ((view instanceof TintableView)) {
            // Dimension and Integer are resolved and the corner radius refreshed; null is resolved
            // but returns false.
            if (value instanceof Dimension) {
              valueConverter.resolveDimension(view, (Dimension) value);
              ((TintableView) view).refreshCornerRadius();
              return true;
            }

            if (value instanceof Integer) {
              valueConverter.resolveInteger((Integer) value);
              ((TintableView) view).refreshCornerRadius();
              return true;
            }

            if (value == null || value instanceof Integer) {
              valueConverter.resolveDefault((Integer) value);
            }
          }
          break;
        case PADDING:
          if ((view instanceof TintableView)) {
            // Follows the same pattern as CORNER_RADIUS, ending in refreshPadding.
            if (value instanceof Dimension) {
              valueConverter.resolveDimension(view, (Dimension) value);
              ((TintableView) view).refreshPadding();
              return true;
            }

            if (value instanceof Integer) {
              valueConverter.resolveInteger((Integer) value);
              ((TintableView) view).refreshPadding();
              return true;
            }

            if (value == null || value instanceof Integer) {
              valueConverter.resolveDefault((Integer) value);
            }
          }
          break;
        case BACKGROUND_MASK_COLOR_MODE:
          // Only a PorterDuff.Mode value is accepted; the mode itself is not passed to
          // setBackgroundTintMaskMode.
          if ((view instanceof TintableView) && (value instanceof PorterDuff.Mode)) {
            ((TintableView) view).setBackgroundTintMaskMode();
            return true;
          }
          break;
        // ViewAttribute constants without a case above return false.
        default:
          break;
      }
    }
    // Every unmatched key, view type or value type ends here.
    return false;
  }

  @Override
  public boolean applyDefault(AttributeName attribute, BindingTarget<?> target) {
    View view = target.view;
    // Returns false for every attribute and target; this handler applies no defaults.
    return false;
  }
}
