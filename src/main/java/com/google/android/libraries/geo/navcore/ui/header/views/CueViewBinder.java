/*
 * Applies CueProperty values to header views by switching on the property and testing the runtime
 * class of both the target view and the value before calling one setter on the view. applyProperty
 * returns true only when a setter ran. A property that is not a CueProperty, a view of another
 * class, or a value of a type the case does not accept yields false, and the view is left
 * unchanged. Color properties accept several value forms and convert them to a ColorStateList or
 * an int before the setter. clearProperty clears nothing and returns false.
 */
package com.google.android.libraries.geo.navcore.ui.header.views;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;

import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.bindings.AttributeName;
import com.google.android.libraries.navigation.internal.bindings.BindingTarget;
import com.google.android.libraries.navigation.internal.color.ColorResolver;
import com.google.android.libraries.navigation.internal.maneuver.Maneuver;
import com.google.android.libraries.navigation.internal.styling.ColorSource;
import com.google.android.libraries.navigation.internal.styling.Dimension;

/**
 * AttributeHandler implementation used to bind attributes to views.
 */
public final class CueViewBinder implements AttributeHandler {
  private ColorResolver colorResolver;

  public CueViewBinder(ColorResolver colorResolver) {
    this.colorResolver = colorResolver;
  }

  @Override
  public final boolean applyProperty(
      AttributeName property, Object value, BindingTarget<?> bindingTarget) {
    // Every case tests this view's class, so the same property can be offered to unrelated views
    // and simply be refused.
    View view = bindingTarget.view;
    // Any property from another enum skips the switch and reaches the final return false.
    if (property instanceof CueProperty) {
      switch ((CueProperty) property) {
        // Null is accepted along with a PassPointConverter, so a binding can hand null straight to
        // setProperties.
        case STEP_CUE:
          if (view instanceof StepCueView
              && (value == null || value instanceof PassPointConverter)) {
            StepCueView stepCueView = (StepCueView) view;
            stepCueView.setProperties((PassPointConverter) value);
            return true;
          }
          return false;
        // Unlike STEP_CUE, null is refused here, because instanceof is false for null; the policy
        // is only set to a real ShowingPolicy.
        case STEP_CUE_SHOWING_POLICY:
          {
            if (view instanceof StepCueView && value instanceof StepCueView.ShowingPolicy) {
              StepCueView stepCueView = (StepCueView) view;
              stepCueView.setStepCueShowingPolicy((StepCueView.ShowingPolicy) value);
            } else {
              return false;
            }
            return true;
          }

        // The style must be a non-null SearchRouteCallback, the type that setStyle on the view
        // takes.
        case STEP_CUE_VIEW_STYLE:
          {
            if (view instanceof StepCueView && value instanceof SearchRouteCallback) {
              StepCueView stepCueView = (StepCueView) view;
              stepCueView.setStyle((SearchRouteCallback) value);
            } else {
              return false;
            }
            return true;
          }

        // A null Dimension is allowed and is forwarded as null to the row setter; any other
        // non-Dimension value returns false.
        case STEP_CUE_FIRST_ROW_TEXT_SIZE:
          if (view instanceof StepCueView && (value == null || value instanceof Dimension)) {
            StepCueView stepCueView = (StepCueView) view;
            stepCueView.setFirstRowTextSize((Dimension) value);
            return true;
          }
          return false;
        case STEP_CUE_SECOND_ROW_TEXT_SIZE:
          if (view instanceof StepCueView && (value == null || value instanceof Dimension)) {
            StepCueView stepCueView = (StepCueView) view;
            stepCueView.setSecondRowTextSize((Dimension) value);
            return true;
          }
          return false;
        // Only a StepCueView takes a secondary text color; for other views this case returns false
        // before any conversion.
        case STEP_CUE_SECONDARY_TEXT_COLOR:
          if (view instanceof StepCueView) {
            ColorStateList colorStateList;
            // Value forms are tried in this order: null or a ColorSource is resolved against the
            // view by resolveColorStateList, a Number goes through colorStateListFromNumber, and a
            // ColorStateList is used as is. Any other type returns false before the setter, for
            // example a String value.
            if (value == null || value instanceof ColorSource) {
              colorStateList = ColorResolver.resolveColorStateList(view, (ColorSource) value);
            } else if (value instanceof Number) {
              colorStateList = ColorResolver.colorStateListFromNumber((Number) value);
            } else if (value instanceof ColorSource) {
              colorStateList = ColorResolver.resolveColorStateList(view, (ColorSource) value);
            } else if (value instanceof Number) {
              colorStateList = ColorResolver.colorStateListFromNumber((Number) value);
            } else if (value instanceof ColorSource) {
              colorStateList = ColorResolver.resolveColorStateList(view, (ColorSource) value);
            } else if (value instanceof Number) {
              colorStateList = ColorResolver.colorStateListFromNumber((Number) value);
            } else if (value instanceof ColorStateList) {
              colorStateList = (ColorStateList) value;
            } else {
              return false;
            }
            StepCueView stepCueView = (StepCueView) view;
            stepCueView.setSecondaryTextColor(colorStateList);
            return true;
          }
          return false;
        // Only a NextTurnTextView takes this style, and the value must be a non-null CueStyle.
        case NEXT_TURN_TEXT_VIEW_STYLE:
          if (view instanceof NextTurnTextView && value instanceof CueStyle) {
            NextTurnTextView nextTurnTextView = (NextTurnTextView) view;
            nextTurnTextView.setStyle((CueStyle) value);
            return true;
          }
          return false;
        // A null provider is accepted and passed on to setIconsFromProvider.
        case MULTI_ICON_VIEW_ICONS:
          if (view instanceof MultiIconView
              && (value == null || value instanceof MultiIconView.IconProvider)) {
            MultiIconView multiIconView = (MultiIconView) view;
            multiIconView.setIconsFromProvider((MultiIconView.IconProvider) value);
            return true;
          }

          return false;
        case SHOW_SINGLE_CUE:
          // The instanceof test also rules out null, so the unboxing cast on the next line cannot
          // throw.
          if (view instanceof StepCueView && value instanceof Boolean) {
            boolean shouldShowSingleCue = (boolean) value;
            StepCueView stepCueView = (StepCueView) view;
            stepCueView.setShowSingleCue(shouldShowSingleCue);
            return true;
          }
          return false;
        // Same value forms and order as the secondary color case above, applied through
        // setTextColor.
        case TEXT_COLOR:
          if (view instanceof StepCueView) {
            ColorStateList colorStateList;
            if (value == null || value instanceof ColorSource) {
              colorStateList = ColorResolver.resolveColorStateList(view, (ColorSource) value);
            } else if (value instanceof Number) {
              colorStateList = ColorResolver.colorStateListFromNumber((Number) value);
            } else if (value instanceof ColorSource) {
              colorStateList = ColorResolver.resolveColorStateList(view, (ColorSource) value);
            } else if (value instanceof Number) {
              colorStateList = ColorResolver.colorStateListFromNumber((Number) value);
            } else if (value instanceof ColorSource) {
              colorStateList = ColorResolver.resolveColorStateList(view, (ColorSource) value);
            } else if (value instanceof Number) {
              colorStateList = ColorResolver.colorStateListFromNumber((Number) value);
            } else if (value instanceof ColorStateList) {
              colorStateList = (ColorStateList) value;
            } else {
              return false;
            }
            StepCueView stepCueView = (StepCueView) view;
            stepCueView.setTextColor(colorStateList);
            return true;
          }
          return false;
        // The Typeface must be non-null; null fails the instanceof test and returns false.
        case TYPEFACE:
          if (view instanceof StepCueView && value instanceof Typeface) {
            Typeface typeface = (Typeface) value;
            StepCueView stepCueView = (StepCueView) view;
            stepCueView.setTypeface(typeface);
            return true;
          }

          return false;
        // ManeuverImageView is tested before NextTurnTextView, and both accept a null maneuver
        // type, which is passed on to setManeuver.
        case MANEUVER:
          if (view instanceof ManeuverImageView
              && (value == null || value instanceof Maneuver.ManeuverType)) {
            ManeuverImageView maneuverImageView = (ManeuverImageView) view;
            maneuverImageView.setManeuver((Maneuver.ManeuverType) value);
            return true;
          }

          if (view instanceof NextTurnTextView
              && (value == null || value instanceof Maneuver.ManeuverType)) {
            NextTurnTextView nextTurnTextView = (NextTurnTextView) view;
            nextTurnTextView.setManeuver((Maneuver.ManeuverType) value);
            return true;
          }

          return false;
        // Unlike the text color cases, this one produces a single int color: a ColorSource is
        // resolved against the view by resolveColor, and a Number goes through colorFromNumber.
        case MANEUVER_COLOR:
          if (view instanceof ManeuverImageView) {
            boolean isColorSource = value instanceof ColorSource;
            if (isColorSource) {
              int resolvedColor = ColorResolver.resolveColor(view, (ColorSource) value);
              ManeuverImageView maneuverImageView = (ManeuverImageView) view;
              maneuverImageView.setColor(resolvedColor);
              return true;
            }
            boolean isNumber = value instanceof Number;
            if (isNumber) {
              int resolvedColor = ColorResolver.colorFromNumber((Number) value);
              ManeuverImageView maneuverImageView = (ManeuverImageView) view;
              maneuverImageView.setColor(resolvedColor);
              return true;
            }
            // Reached only when the value is neither a ColorSource nor a Number; a null value is
            // handed to checkColorNumber, and if that returns, no color is set by this block.
            if (value == null || value instanceof Number) {
              ColorResolver.checkColorNumber((Number) value);
            }
            if (isColorSource) {
              int resolvedColor = ColorResolver.resolveColor(view, (ColorSource) value);
              ManeuverImageView maneuverImageView = (ManeuverImageView) view;
              maneuverImageView.setColor(resolvedColor);
              return true;
            }
            if (isNumber) {
              int resolvedColor = ColorResolver.colorFromNumber((Number) value);
              ManeuverImageView maneuverImageView = (ManeuverImageView) view;
              maneuverImageView.setColor(resolvedColor);
              return true;
            }
            if (value == null || value instanceof Number) {
              ColorResolver.checkColorNumber((Number) value);
            }
            if (isColorSource) {
              int resolvedColor = ColorResolver.resolveColor(view, (ColorSource) value);
              ManeuverImageView maneuverImageView = (ManeuverImageView) view;
              maneuverImageView.setColor(resolvedColor);
              return true;
            }
            if (isNumber) {
              int resolvedColor = ColorResolver.colorFromNumber((Number) value);
              ManeuverImageView maneuverImageView = (ManeuverImageView) view;
              maneuverImageView.setColor(resolvedColor);
              return true;
            }
            if (value == null || value instanceof Number) {
              ColorResolver.checkColorNumber((Number) value);
            }
          }

          // Also reached after the ManeuverImageView block when it set no color, and it applies
          // the same ColorSource and Number conversions to a NextTurnTextView.
          if (view instanceof NextTurnTextView) {
            boolean isColorSource = value instanceof ColorSource;
            if (isColorSource) {
              int resolvedColor = ColorResolver.resolveColor(view, (ColorSource) value);
              NextTurnTextView nextTurnTextView = (NextTurnTextView) view;
              nextTurnTextView.setColor(resolvedColor);
              return true;
            }
            boolean isNumber = value instanceof Number;
            if (isNumber) {
              int resolvedColor = ColorResolver.colorFromNumber((Number) value);
              NextTurnTextView nextTurnTextView = (NextTurnTextView) view;
              nextTurnTextView.setColor(resolvedColor);
              return true;
            }
            if (value == null || value instanceof Number) {
              ColorResolver.checkColorNumber((Number) value);
            }
            if (isColorSource) {
              int resolvedColor = ColorResolver.resolveColor(view, (ColorSource) value);
              NextTurnTextView nextTurnTextView = (NextTurnTextView) view;
              nextTurnTextView.setColor(resolvedColor);
              return true;
            }
            if (isNumber) {
              int resolvedColor = ColorResolver.colorFromNumber((Number) value);
              NextTurnTextView nextTurnTextView = (NextTurnTextView) view;
              nextTurnTextView.setColor(resolvedColor);
              return true;
            }
            if (value == null || value instanceof Number) {
              ColorResolver.checkColorNumber((Number) value);
            }
            if (isColorSource) {
              int resolvedColor = ColorResolver.resolveColor(view, (ColorSource) value);
              NextTurnTextView nextTurnTextView = (NextTurnTextView) view;
              nextTurnTextView.setColor(resolvedColor);
              return true;
            }
            if (isNumber) {
              int resolvedColor = ColorResolver.colorFromNumber((Number) value);
              NextTurnTextView nextTurnTextView = (NextTurnTextView) view;
              nextTurnTextView.setColor(resolvedColor);
              return true;
            }
            if (value == null || value instanceof Number) {
              ColorResolver.checkColorNumber((Number) value);
            }
          }
          // No color was set for either view class, or the view is of another class.
          return false;
        case INCLUDE_FONT_PADDING:
          if (view instanceof StepCueView && value instanceof Boolean) {
            StepCueView stepCueView = (StepCueView) view;
            stepCueView.setIncludeFontPadding((boolean) value);
            return true;
          }

          return false;
        // As with the other Boolean cases, null and non-Boolean values return false before the
        // unboxing cast.
        case ALLOW_TWO_LINES:
          if (view instanceof StepCueView && value instanceof Boolean) {
            StepCueView stepCueView = (StepCueView) view;
            stepCueView.setAllowTwoLines((boolean) value);
            return true;
          }

          return false;
      }
    }
    return false;
  }

  /**
   * Returns false for every property and leaves the view as it is; this handler does not reset any
   * cue attribute.
   */
  @Override
  public final boolean clearProperty(
      AttributeName property, BindingTarget<?> bindingTarget) {
    View view = bindingTarget.view;
    return false;
  }

}
