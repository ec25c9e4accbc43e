/*
 * Maps a binding attribute and a new value onto an update of the bound view. setAttribute acts
 * only when the attribute is a GenericNaviController constant and the bound view is a
 * BindableView. It picks a branch by the constant's ordinal and checks the runtime type of the
 * value. It then passes the value to a ColorResolver conversion and calls the matching apply
 * method on the view. Color, dimension, text and plain drawable conversions use static
 * ColorResolver methods, while icon, picture and resource-id drawables use the ColorResolver
 * instance given to the constructor. The boolean result tells whether a branch handled the pair,
 * and unsetAttribute handles none.
 */
package com.google.android.libraries.navigation.internal.viewbinding2;

import android.content.res.ColorStateList;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.libraries.navigation.internal.attrvalues.ChipIcon;
import com.google.android.libraries.navigation.internal.attrvalues.ColorSource;
import com.google.android.libraries.navigation.internal.attrvalues.Dimension;
import com.google.android.libraries.navigation.internal.attrvalues.TextSpec;
import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.bindings.AttributeName;
import com.google.android.libraries.navigation.internal.bindings.BindingTarget;
import com.google.android.libraries.navigation.internal.resolve.ColorResolver;
import com.google.android.libraries.navigation.internal.views.BindableView;

/**
 * Interprets attribute/value pairs as view property setter actions on target android.view.View
 * objects.
 */
public final class ViewPropertySetter implements AttributeHandler {

  /**
   * Resolver instance used only for the ChipIcon, Picture and Integer resource drawable
   * conversions in cases 6 and 21; every other conversion calls ColorResolver statically.
   */
  private ColorResolver helper;

  /**
   * Stores the resolver as given; a null resolver is accepted here and would only be dereferenced
   * in the icon, picture and resource-id branches of cases 6 and 21.
   */
  public ViewPropertySetter(ColorResolver helper) {
    this.helper = helper;
  }

  /**
   * Returns true only when a branch matched both the attribute ordinal and the value type and then
   * called an apply method; every other combination breaks out of the switch and reaches the final
   * return false. For example, ordinal 3 with the Integer 42 calls
   * ColorResolver.textFromResource(view, 42), then applyTitle, and returns true.
   */
  @Override
  public boolean setAttribute(AttributeName attributeName, Object newValue, BindingTarget<?> previousBinding) {
    // previousBinding must be non-null because its view field is read before any type check; a
    // null view makes every instanceof BindableView test fail, so the method returns false.
    View view = previousBinding.view;
    // Attribute names of any other type are not handled by this setter and go straight to return
    // false.
    if (attributeName instanceof GenericNaviController) {
      // Dispatch is by ordinal, so each case number is tied to the declaration order of the
      // GenericNaviController constants; inserting or reordering a constant changes which apply
      // method an attribute reaches.
      switch (((GenericNaviController) attributeName).ordinal()) {
        // Cases 0, 1, 10, 13, 19 and 20 share the color pattern: ColorSource or null first, then
        // any Number, then ColorStateList, each ending in the case's own apply method.
        case 0:
          if (view instanceof BindableView) {
            // Null is grouped with ColorSource, so a null value is passed to colorFromSource as a
            // null ColorSource instead of being rejected; the cast of null always succeeds.
            if (newValue == null || newValue instanceof ColorSource) {
              ColorResolver.colorFromSource(view, (ColorSource) newValue);
              ((BindableView) view).applyBackgroundColor();
              return true;
            }
            // Any Number subtype lands here, including Integer, Long and Float, so a packed color
            // int boxed as an Integer goes through colorFromNumber.
            if (newValue instanceof Number) {
              ColorResolver.colorFromNumber((Number) newValue);
              ((BindableView) view).applyBackgroundColor();
              return true;
            }
            // A ColorStateList gets no conversion call and goes straight to the apply method.
            if (newValue instanceof ColorStateList) {
              ((BindableView) view).applyBackgroundColor();
              return true;
            }
          }
          // Reached when the view is not a BindableView or the value is none of the accepted
          // types, for example a String, and the method then returns false.
          break;
        case 1:
          if (view instanceof BindableView) {
            if (newValue == null || newValue instanceof ColorSource) {
              ColorResolver.colorFromSource(view, (ColorSource) newValue);
              ((BindableView) view).applyInsideColor();
              return true;
            }
            if (newValue instanceof Number) {
              ColorResolver.colorFromNumber((Number) newValue);
              ((BindableView) view).applyInsideColor();
              return true;
            }
            if (newValue instanceof ColorStateList) {
              ((BindableView) view).applyInsideColor();
              return true;
            }
          }
          break;
        // Cases 2, 4, 5, 7, 8, 9, 11, 12, 14 and 15 share the dimension pattern: a Dimension spec
        // or any Number. Null matches neither test, so unlike the color cases a null value returns
        // false.
        case 2:
          if (view instanceof BindableView) {
            if (newValue instanceof Dimension) {
              ColorResolver.dimensionFromSpec(view, (Dimension) newValue);
              ((BindableView) view).applyColorFilter();
              return true;
            }
            if (newValue instanceof Number) {
              ColorResolver.dimensionFromNumber((Number) newValue);
              ((BindableView) view).applyColorFilter();
              return true;
            }
          }
          break;
        // Text attribute: the tests run TextSpec, then Integer, then null or CharSequence, so an
        // Integer is always read as a resource id and never as literal text.
        case 3:
          if (view instanceof BindableView) {
            if (newValue instanceof TextSpec) {
              ColorResolver.textFromSpec(view, (TextSpec) newValue);
              ((BindableView) view).applyTitle();
              return true;
            }
            // Only Integer counts as a resource id here; a Long or any other Number fails every
            // test in this case and the method returns false.
            if (newValue instanceof Integer) {
              ColorResolver.textFromResource(view, ((Integer) newValue).intValue());
              ((BindableView) view).applyTitle();
              return true;
            }
            // Null or a CharSequence such as a String is applied with no resolver call.
            if (newValue == null || newValue instanceof CharSequence) {
              ((BindableView) view).applyTitle();
              return true;
            }
          }
          break;
        case 4:
          if (view instanceof BindableView) {
            if (newValue instanceof Dimension) {
              ColorResolver.dimensionFromSpec(view, (Dimension) newValue);
              ((BindableView) view).applyTopMargin();
              return true;
            }
            if (newValue instanceof Number) {
              ColorResolver.dimensionFromNumber((Number) newValue);
              ((BindableView) view).applyTopMargin();
              return true;
            }
          }
          break;
        case 5:
          if (view instanceof BindableView) {
            if (newValue instanceof Dimension) {
              ColorResolver.dimensionFromSpec(view, (Dimension) newValue);
              ((BindableView) view).applyTopLeftRadius();
              return true;
            }
            if (newValue instanceof Number) {
              ColorResolver.dimensionFromNumber((Number) newValue);
              ((BindableView) view).applyTopLeftRadius();
              return true;
            }
          }
          break;
        // Drawable attribute; case 21 repeats the same order of tests with applyDst. Null and
        // Drawable are tested together first, so every Drawable value takes this first branch
        // through prepareDrawable.
        case 6:
          if (view instanceof BindableView) {
            if (newValue == null || newValue instanceof Drawable) {
              ColorResolver.prepareDrawable(view, (Drawable) newValue);
              ((BindableView) view).applySrc();
              return true;
            }
            // The icon, picture and resource-id conversions call the helper instance stored by the
            // constructor rather than static ColorResolver methods.
            if (newValue instanceof ChipIcon) {
              helper.drawableFromIcon(view, (ChipIcon) newValue);
              ((BindableView) view).applySrc();
              return true;
            }
            if (newValue instanceof Picture) {
              helper.drawableFromPicture(view, (Picture) newValue);
              ((BindableView) view).applySrc();
              return true;
            }
            // An Integer here is a drawable resource id, so the value 7 becomes
            // drawableFromResource(view, 7) before applySrc runs.
            if (newValue instanceof Integer) {
              helper.drawableFromResource(view, ((Integer) newValue).intValue());
              ((BindableView) view).applySrc();
              return true;
            }
            if (newValue instanceof Drawable) {
              ((BindableView) view).applySrc();
              return true;
            }
          }
          break;
        case 7:
          if (view instanceof BindableView) {
            if (newValue instanceof Dimension) {
              ColorResolver.dimensionFromSpec(view, (Dimension) newValue);
              ((BindableView) view).applyStartMargin();
              return true;
            }
            if (newValue instanceof Number) {
              ColorResolver.dimensionFromNumber((Number) newValue);
              ((BindableView) view).applyStartMargin();
              return true;
            }
          }
          break;
        case 8:
          if (view instanceof BindableView) {
            if (newValue instanceof Dimension) {
              ColorResolver.dimensionFromSpec(view, (Dimension) newValue);
              ((BindableView) view).applyEndMargin();
              return true;
            }
            if (newValue instanceof Number) {
              ColorResolver.dimensionFromNumber((Number) newValue);
              ((BindableView) view).applyEndMargin();
              return true;
            }
          }
          break;
        case 9:
          if (view instanceof BindableView) {
            if (newValue instanceof Dimension) {
              ColorResolver.dimensionFromSpec(view, (Dimension) newValue);
              ((BindableView) view).applyDisclaimer();
              return true;
            }
            if (newValue instanceof Number) {
              ColorResolver.dimensionFromNumber((Number) newValue);
              ((BindableView) view).applyDisclaimer();
              return true;
            }
          }
          break;
        // Content color follows the same three-step color pattern as case 0, ending in
        // applyContentColor.
        case 10:
          if (view instanceof BindableView) {
            if (newValue == null || newValue instanceof ColorSource) {
              ColorResolver.colorFromSource(view, (ColorSource) newValue);
              ((BindableView) view).applyContentColor();
              return true;
            }
            if (newValue instanceof Number) {
              ColorResolver.colorFromNumber((Number) newValue);
              ((BindableView) view).applyContentColor();
              return true;
            }
            if (newValue instanceof ColorStateList) {
              ((BindableView) view).applyContentColor();
              return true;
            }
          }
          break;
        case 11:
          if (view instanceof BindableView) {
            if (newValue instanceof Dimension) {
              ColorResolver.dimensionFromSpec(view, (Dimension) newValue);
              ((BindableView) view).applyBottomPadding();
              return true;
            }
            if (newValue instanceof Number) {
              ColorResolver.dimensionFromNumber((Number) newValue);
              ((BindableView) view).applyBottomPadding();
              return true;
            }
          }
          break;
        case 12:
          if (view instanceof BindableView) {
            if (newValue instanceof Dimension) {
              ColorResolver.dimensionFromSpec(view, (Dimension) newValue);
              ((BindableView) view).applyBottomMargin();
              return true;
            }
            if (newValue instanceof Number) {
              ColorResolver.dimensionFromNumber((Number) newValue);
              ((BindableView) view).applyBottomMargin();
              return true;
            }
          }
          break;
        case 13:
          if (view instanceof BindableView) {
            if (newValue == null || newValue instanceof ColorSource) {
              ColorResolver.colorFromSource(view, (ColorSource) newValue);
              ((BindableView) view).applyBorderColor();
              return true;
            }
            if (newValue instanceof Number) {
              ColorResolver.colorFromNumber((Number) newValue);
              ((BindableView) view).applyBorderColor();
              return true;
            }
            if (newValue instanceof ColorStateList) {
              ((BindableView) view).applyBorderColor();
              return true;
            }
          }
          break;
        case 14:
          if (view instanceof BindableView) {
            if (newValue instanceof Dimension) {
              ColorResolver.dimensionFromSpec(view, (Dimension) newValue);
              ((BindableView) view).applyBottomRadius();
              return true;
            }
            if (newValue instanceof Number) {
              ColorResolver.dimensionFromNumber((Number) newValue);
              ((BindableView) view).applyBottomRadius();
              return true;
            }
          }
          break;
        case 15:
          if (view instanceof BindableView) {
            if (newValue instanceof Dimension) {
              ColorResolver.dimensionFromSpec(view, (Dimension) newValue);
              ((BindableView) view).applyBadgeMargin();
              return true;
            }
            if (newValue instanceof Number) {
              ColorResolver.dimensionFromNumber((Number) newValue);
              ((BindableView) view).applyBadgeMargin();
              return true;
            }
          }
          break;
        // Cases 16, 17, 18 and 22 take only a non-null Boolean; null or any other type leaves the
        // switch and returns false.
        case 16:
          if (view instanceof BindableView && newValue instanceof Boolean) {
            ((Boolean) newValue).booleanValue();
            ((BindableView) view).applyWindowFocused();
            return true;
          }
          break;
        case 17:
          if (view instanceof BindableView && newValue instanceof Boolean) {
            ((Boolean) newValue).booleanValue();
            ((BindableView) view).applyPressed();
            return true;
          }
          break;
        case 18:
          if (view instanceof BindableView && newValue instanceof Boolean) {
            ((Boolean) newValue).booleanValue();
            ((BindableView) view).applyFocused();
            return true;
          }
          break;
        case 19:
          if (view instanceof BindableView) {
            if (newValue == null || newValue instanceof ColorSource) {
              ColorResolver.colorFromSource(view, (ColorSource) newValue);
              ((BindableView) view).applySurfaceTint();
              return true;
            }
            if (newValue instanceof Number) {
              ColorResolver.colorFromNumber((Number) newValue);
              ((BindableView) view).applySurfaceTint();
              return true;
            }
            if (newValue instanceof ColorStateList) {
              ((BindableView) view).applySurfaceTint();
              return true;
            }
          }
          break;
        case 20:
          if (view instanceof BindableView) {
            if (newValue == null || newValue instanceof ColorSource) {
              ColorResolver.colorFromSource(view, (ColorSource) newValue);
              ((BindableView) view).applyOutsideColor();
              return true;
            }
            if (newValue instanceof Number) {
              ColorResolver.colorFromNumber((Number) newValue);
              ((BindableView) view).applyOutsideColor();
              return true;
            }
            if (newValue instanceof ColorStateList) {
              ((BindableView) view).applyOutsideColor();
              return true;
            }
          }
          break;
        case 21:
          if (view instanceof BindableView) {
            if (newValue == null || newValue instanceof Drawable) {
              ColorResolver.prepareDrawable(view, (Drawable) newValue);
              ((BindableView) view).applyDst();
              return true;
            }
            if (newValue instanceof ChipIcon) {
              helper.drawableFromIcon(view, (ChipIcon) newValue);
              ((BindableView) view).applyDst();
              return true;
            }
            if (newValue instanceof Picture) {
              helper.drawableFromPicture(view, (Picture) newValue);
              ((BindableView) view).applyDst();
              return true;
            }
            if (newValue instanceof Integer) {
              helper.drawableFromResource(view, ((Integer) newValue).intValue());
              ((BindableView) view).applyDst();
              return true;
            }
            if (newValue instanceof Drawable) {
              ((BindableView) view).applyDst();
              return true;
            }
          }
          break;
        case 22:
          if (view instanceof BindableView && newValue instanceof Boolean) {
            ((Boolean) newValue).booleanValue();
            ((BindableView) view).applyChecked();
            return true;
          }
          break;
        // Ordinals without a case, 23 and above, fall through here and are reported as unhandled.
        default:
          break;
      }
    }
    // Common exit for every unmatched attribute type, ordinal, view type or value type.
    return false;
  }

  /**
   * Handles no attribute: it returns false for every name and binding. previousBinding must still
   * be non-null, because its view field is read first.
   */
  @Override
  public boolean unsetAttribute(AttributeName attributeName, BindingTarget<?> previousBinding) {
    View view = previousBinding.view;
    return false;
  }
}
