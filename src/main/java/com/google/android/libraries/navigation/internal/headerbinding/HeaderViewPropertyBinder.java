/*
 * Sets header and compass properties on views from attribute values. applyAttribute first checks
 * whether the attribute name is a CompassButtonView.CompassAttribute or a CueProperty, then
 * switches on its ordinal. When both the target view and the value have the classes a case
 * expects, it casts them, calls one setter and returns true; every mismatch falls through to
 * false. Color cases accept a ColorSource or a Number, and two StepCueView cases also accept a
 * ColorStateList, converted with ColorResolver's static helpers. resetAttribute returns false in
 * all cases.
 */
package com.google.android.libraries.navigation.internal.headerbinding;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;

import com.google.android.libraries.geo.mapcore.internal.ui.CompassButtonView;
import com.google.android.libraries.geo.mapcore.internal.ui.CompassMode;
import com.google.android.libraries.geo.navcore.ui.header.views.CueProperty;
import com.google.android.libraries.geo.navcore.ui.header.views.CueStyle;
import com.google.android.libraries.geo.navcore.ui.header.views.ManeuverImageView;
import com.google.android.libraries.geo.navcore.ui.header.views.MultiIconView;
import com.google.android.libraries.geo.navcore.ui.header.views.NextTurnTextView;
import com.google.android.libraries.geo.navcore.ui.header.views.StepCueProperties;
import com.google.android.libraries.geo.navcore.ui.header.views.StepCueStyle;
import com.google.android.libraries.geo.navcore.ui.header.views.StepCueView;
import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.bindings.AttributeName;
import com.google.android.libraries.navigation.internal.bindings.BindingTarget;
import com.google.android.libraries.navigation.internal.labels3.LabelSize;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverInfo.ManeuverType;
import com.google.android.libraries.navigation.internal.resources.ChipIcon;
import com.google.android.libraries.navigation.internal.resources.ColorSource;
import com.google.android.libraries.navigation.internal.resources.Dimension;
import com.google.android.libraries.navigation.internal.viewcolor.ColorResolver;

public final class HeaderViewPropertyBinder implements AttributeHandler {
    private ColorResolver colorResolver;

    public HeaderViewPropertyBinder(
            ColorResolver colorResolver) {
        this.colorResolver = colorResolver;
    }

    // None of the handled attributes can be reset.
    @Override
    public final boolean resetAttribute(AttributeName attributeName, BindingTarget<?> bindingTarget) {
        View view = bindingTarget.view;
        // The answer is false for unhandled attribute names as well, whatever the view.
        return false;
    }

    /**
     * Returns true only right after a setter call on the view. An unknown attribute type, an
     * ordinal with no case, a view of another class or a value of the wrong type all end in false.
     * Cases key on ordinal(), so they follow the declaration order of CompassAttribute and
     * CueProperty; reordering or inserting constants would route names to other setters. Example:
     * CueProperty ordinal 12 on a StepCueView with a StepCueStyle calls setStyle and returns true,
     * while the same call with null returns false.
     */
    @Override
    public final boolean applyAttribute(AttributeName attributeName, Object object, BindingTarget<?> bindingTarget) {
        // Every check below tests this view's runtime class, so one handler serves compass
        // buttons, maneuver images, turn text, icon rows and step cues.
        View view = bindingTarget.view;
        // A CompassAttribute whose case fails breaks out of this switch and continues to the
        // CueProperty test below, rather than returning at once.
        if ((attributeName instanceof CompassButtonView.CompassAttribute)) {
            CompassButtonView.CompassAttribute compassAttribute = (CompassButtonView.CompassAttribute) attributeName;
            // Ordinals 0 to 7 go, in order, to the setters for the primary, secondary and tertiary
            // icons, label size, active flag, bearing, mode and cheap rotation. An ordinal above 7
            // has no case.
            switch (compassAttribute.ordinal()) {
                case 0:
                    // The null clause lets null through to setPrimaryIcon, since a cast of null
                    // always succeeds; cases 1 to 6 accept null the same way.
                    if ((view instanceof CompassButtonView) && (object == null || (object instanceof ChipIcon))) {
                        ((CompassButtonView) view).setPrimaryIcon((ChipIcon) object);
                        return true;
                    }
                    break;
                // Cases 1 and 2 mirror case 0 for the secondary and tertiary icon setters.
                case 1:
                    if ((view instanceof CompassButtonView) && (object == null || (object instanceof ChipIcon))) {
                        ((CompassButtonView) view).setSecondaryIcon((ChipIcon) object);
                        return true;
                    }
                    break;
                case 2:
                    if ((view instanceof CompassButtonView) && (object == null || (object instanceof ChipIcon))) {
                        ((CompassButtonView) view).setTertiaryIcon((ChipIcon) object);
                        return true;
                    }
                    break;
                case 3:
                    if ((view instanceof CompassButtonView) && (object == null || (object instanceof LabelSize))) {
                        ((CompassButtonView) view).setLabelSize((LabelSize) object);
                        return true;
                    }
                    break;
                case 4:
                    if ((view instanceof CompassButtonView) && (object == null || (object instanceof Boolean))) {
                        ((CompassButtonView) view).setActive((Boolean) object);
                        return true;
                    }
                    break;
                case 5:
                    // Only a Float is accepted, with no numeric conversion: a Double bearing such
                    // as 90.0 fails the test and the method returns false.
                    if ((view instanceof CompassButtonView) && (object == null || (object instanceof Float))) {
                        ((CompassButtonView) view).setBearing((Float) object);
                        return true;
                    }
                    break;
                case 6:
                    if ((view instanceof CompassButtonView) && (object == null || (object instanceof CompassMode))) {
                        ((CompassButtonView) view).setMode((CompassMode) object);
                        return true;
                    }
                    break;
                case 7:
                    // There is no null clause here, so a null value is rejected and the method
                    // goes on to return false.
                    if ((view instanceof CompassButtonView) && ((object instanceof Boolean))) {
                        ((CompassButtonView) view).setUseCheapRotation((Boolean) object);
                        return true;
                    }
                    break;
            }
        }
        // Also reached by CompassAttribute names whose case did not apply; if this test fails, the
        // final return false handles them.
        if ((attributeName instanceof CueProperty)) {
            CueProperty cueProperty = (CueProperty) attributeName;
            // Cases 0 to 14 each need a particular view class. Cases 2 and 3 each serve two view
            // classes, tried in a fixed order.
            switch (cueProperty.ordinal()) {
                case 0:
                    // Boolean values here must be non-null; cases 1 and 6 check the same way.
                    if ((view instanceof StepCueView) && ((object instanceof Boolean))) {
                        ((StepCueView) view).setAllowTwoLines((Boolean) object);
                        return true;
                    }
                    break;
                case 1:
                    if ((view instanceof StepCueView) && ((object instanceof Boolean))) {
                        ((StepCueView) view).setIncludeFontPadding((Boolean) object);
                        return true;
                    }
                    break;
                case 2:
                    // ManeuverImageView is tested first, so NextTurnTextView is tried only when
                    // the view is not a ManeuverImageView. Null is accepted for both.
                    if ((view instanceof ManeuverImageView) && (object == null || (object instanceof ManeuverType))) {
                        ((ManeuverImageView) view).setManeuver((ManeuverType) object);
                        return true;
                    }
                    // Also reached by a ManeuverImageView with a value of the wrong type, which
                    // fails here too unless the view is also a NextTurnTextView.
                    if ((view instanceof NextTurnTextView) && (object == null || (object instanceof ManeuverType))) {
                        ((NextTurnTextView) view).setManeuver((ManeuverType) object);
                        return true;
                    }
                    // If neither view class matches, the case ends with false.
                    break;
                // Color for maneuver views. A ColorSource is resolved against the view, and any
                // Number (Integer, Long, Float and so on) is converted by colorFromNumber; the
                // ColorSource test runs first.
                case 3:
                    if ((view instanceof ManeuverImageView)) {
                        // Computed once and reused by every later check in this branch.
                        boolean isColorSource = object instanceof ColorSource;
                        if (isColorSource) {
                            int resolvedColor = ColorResolver.resolveColor(view, (ColorSource) object);
                            ((ManeuverImageView) view).setColor(resolvedColor);
                            return true;
                        }
                        boolean isNumber = object instanceof Number;
                        if (isNumber) {
                            // Example: an Integer value fails the ColorSource test and arrives
                            // here, while a String passes neither test.
                            int colorFromNumber = ColorResolver.colorFromNumber((Number) object);
                            ((ManeuverImageView) view).setColor(colorFromNumber);
                            return true;
                        }
                        // Reached only when the value is neither a ColorSource nor a Number, so
                        // this test holds only for null, which is handed to validateNumber.
                        if (object == null || (object instanceof Number)) {
                            ColorResolver.validateNumber((Number) object);
                        }
                        if (isColorSource) {
                            int resolvedColor = ColorResolver.resolveColor(view, (ColorSource) object);
                            ((ManeuverImageView) view).setColor(resolvedColor);
                            return true;
                        }
                        if (isNumber) {
                            int colorFromNumber = ColorResolver.colorFromNumber((Number) object);
                            ((ManeuverImageView) view).setColor(colorFromNumber);
                            return true;
                        }
                        if (object == null || (object instanceof Number)) {
                            ColorResolver.validateNumber((Number) object);
                        }
                        if (isColorSource) {
                            int resolvedColor = ColorResolver.resolveColor(view, (ColorSource) object);
                            ((ManeuverImageView) view).setColor(resolvedColor);
                            return true;
                        }
                        if (isNumber) {
                            int colorFromNumber = ColorResolver.colorFromNumber((Number) object);
                            ((ManeuverImageView) view).setColor(colorFromNumber);
                            return true;
                        }
                        if (object == null || (object instanceof Number)) {
                            ColorResolver.validateNumber((Number) object);
                        }
                        if (isColorSource) {
                            int resolvedColor = ColorResolver.resolveColor(view, (ColorSource) object);
                            ((ManeuverImageView) view).setColor(resolvedColor);
                            return true;
                        }
                        if (isNumber) {
                            int colorFromNumber = ColorResolver.colorFromNumber((Number) object);
                            ((ManeuverImageView) view).setColor(colorFromNumber);
                            return true;
                        }
                        if (object == null || (object instanceof Number)) {
                            ColorResolver.validateNumber((Number) object);
                        }
                        if (isColorSource) {
                            int resolvedColor = ColorResolver.resolveColor(view, (ColorSource) object);
                            ((ManeuverImageView) view).setColor(resolvedColor);
                            return true;
                        }
                        if (isNumber) {
                            int colorFromNumber = ColorResolver.colorFromNumber((Number) object);
                            ((ManeuverImageView) view).setColor(colorFromNumber);
                            return true;
                        }
                        if (object == null || (object instanceof Number)) {
                            ColorResolver.validateNumber((Number) object);
                        }
                    }
                    // A ManeuverImageView whose value matched nothing above also reaches this
                    // test. Unless it is also a NextTurnTextView, the case breaks and the method
                    // returns false.
                    if ((view instanceof NextTurnTextView)) {
                        // Uses the same ColorSource-then-Number order as the ManeuverImageView
                        // branch, ending in NextTurnTextView.setColor.
                        boolean isColorSource = object instanceof ColorSource;
                        if (isColorSource) {
                            int resolvedColor = ColorResolver.resolveColor(view, (ColorSource) object);
                            ((NextTurnTextView) view).setColor(resolvedColor);
                            return true;
                        }
                        boolean isNumber = object instanceof Number;
                        // Example: a Long value lands here and is converted by colorFromNumber
                        // before setColor.
                        if (isNumber) {
                            int colorFromNumber = ColorResolver.colorFromNumber((Number) object);
                            ((NextTurnTextView) view).setColor(colorFromNumber);
                            return true;
                        }
                        if (object == null || (object instanceof Number)) {
                            ColorResolver.validateNumber((Number) object);
                        }
                        if (isColorSource) {
                            int resolvedColor = ColorResolver.resolveColor(view, (ColorSource) object);
                            ((NextTurnTextView) view).setColor(resolvedColor);
                            return true;
                        }
                        if (isNumber) {
                            int colorFromNumber = ColorResolver.colorFromNumber((Number) object);
                            ((NextTurnTextView) view).setColor(colorFromNumber);
                            return true;
                        }
                        if (object == null || (object instanceof Number)) {
                            ColorResolver.validateNumber((Number) object);
                        }
                        if (isColorSource) {
                            int resolvedColor = ColorResolver.resolveColor(view, (ColorSource) object);
                            ((NextTurnTextView) view).setColor(resolvedColor);
                            return true;
                        }
                        if (isNumber) {
                            int colorFromNumber = ColorResolver.colorFromNumber((Number) object);
                            ((NextTurnTextView) view).setColor(colorFromNumber);
                            return true;
                        }
                        if (object == null || (object instanceof Number)) {
                            ColorResolver.validateNumber((Number) object);
                        }
                        if (isColorSource) {
                            int resolvedColor = ColorResolver.resolveColor(view, (ColorSource) object);
                            ((NextTurnTextView) view).setColor(resolvedColor);
                            return true;
                        }
                        if (isNumber) {
                            int colorFromNumber = ColorResolver.colorFromNumber((Number) object);
                            ((NextTurnTextView) view).setColor(colorFromNumber);
                            return true;
                        }
                        // A non-null value of another type, such as a String, breaks here and
                        // yields false; only null continues to validateNumber.
                        if (object != null && !(object instanceof Number)) {
                            break;
                        }
                        // If validateNumber returns for null, control falls to the break below. So
                        // in this case a null color reaches neither view's setColor, and the
                        // result is false.
                        ColorResolver.validateNumber((Number) object);
                    }
                    // Reached when neither color branch set a value; the method then returns
                    // false.
                    break;
                case 4:
                    // A null provider is passed through to setIconsFromProvider.
                    if ((view instanceof MultiIconView) && (object == null || (object instanceof MultiIconView.IconProvider))) {
                        ((MultiIconView) view).setIconsFromProvider((MultiIconView.IconProvider) object);
                        return true;
                    }
                    break;
                case 5:
                    // Needs a non-null CueStyle; a StepCueView is styled through case 12 instead,
                    // with a StepCueStyle.
                    if ((view instanceof NextTurnTextView) && ((object instanceof CueStyle))) {
                        ((NextTurnTextView) view).setStyle((CueStyle) object);
                        return true;
                    }
                    break;
                case 6:
                    if ((view instanceof StepCueView) && ((object instanceof Boolean))) {
                        ((StepCueView) view).setShowSingleCue((Boolean) object);
                        return true;
                    }
                    break;
                case 7:
                    // Null properties are accepted and passed to setProperties.
                    if ((view instanceof StepCueView) && (object == null || (object instanceof StepCueProperties))) {
                        ((StepCueView) view).setProperties((StepCueProperties) object);
                        return true;
                    }
                    break;
                case 8:
                    // Null is accepted; case 9 does the same for the second row's text size.
                    if ((view instanceof StepCueView) && (object == null || (object instanceof Dimension))) {
                        ((StepCueView) view).setFirstRowTextSize((Dimension) object);
                        return true;
                    }
                    break;
                case 9:
                    if ((view instanceof StepCueView) && (object == null || (object instanceof Dimension))) {
                        ((StepCueView) view).setSecondRowTextSize((Dimension) object);
                        return true;
                    }
                    break;
                case 10:
                    // Secondary text color as a ColorStateList. Null or a ColorSource goes to
                    // resolveColorStateList at the end of this block, and a Number goes through
                    // colorStateListFromNumber. A ready ColorStateList is set unchanged, and any
                    // other type breaks to false.
                    if ((view instanceof StepCueView)) {
                        // A null value skips this block and reaches the ColorSource path below
                        // with null.
                        if (object != null) {
                            boolean isColorSource = object instanceof ColorSource;
                            if (!isColorSource) {
                                boolean isNumber = object instanceof Number;
                                // Number is tested before ColorStateList; for example, an Integer
                                // takes this branch.
                                if (isNumber) {
                                    // The Number is converted to a whole ColorStateList, not to a
                                    // single int color as in case 3.
                                    ColorStateList colorStateListFromNumber = ColorResolver.colorStateListFromNumber((Number) object);
                                    ((StepCueView) view).setSecondaryTextColor(colorStateListFromNumber);
                                    return true;
                                }
                                if (isColorSource) {
                                    ColorStateList resolvedColorStateList = ColorResolver.resolveColorStateList(view, (ColorSource) object);
                                    ((StepCueView) view).setSecondaryTextColor(resolvedColorStateList);
                                    return true;
                                }
                                if (isNumber) {
                                    ColorStateList colorStateListFromNumber = ColorResolver.colorStateListFromNumber((Number) object);
                                    ((StepCueView) view).setSecondaryTextColor(colorStateListFromNumber);
                                    return true;
                                }
                                if (isColorSource) {
                                    ColorStateList resolvedColorStateList = ColorResolver.resolveColorStateList(view, (ColorSource) object);
                                    ((StepCueView) view).setSecondaryTextColor(resolvedColorStateList);
                                    return true;
                                }
                                if (isNumber) {
                                    ColorStateList colorStateListFromNumber = ColorResolver.colorStateListFromNumber((Number) object);
                                    ((StepCueView) view).setSecondaryTextColor(colorStateListFromNumber);
                                    return true;
                                }
                                if (isColorSource) {
                                    ColorStateList resolvedColorStateList = ColorResolver.resolveColorStateList(view, (ColorSource) object);
                                    ((StepCueView) view).setSecondaryTextColor(resolvedColorStateList);
                                    return true;
                                }
                                if (isNumber) {
                                    ColorStateList colorStateListFromNumber = ColorResolver.colorStateListFromNumber((Number) object);
                                    ((StepCueView) view).setSecondaryTextColor(colorStateListFromNumber);
                                    return true;
                                }
                                // A ColorStateList is neither a ColorSource nor a Number, so it
                                // reaches this test and is passed on without conversion.
                                if (object instanceof ColorStateList) {
                                    ((StepCueView) view).setSecondaryTextColor((ColorStateList) object);
                                    return true;
                                }
                                // Other types, for example a Boolean or a String, leave the switch
                                // here and the method returns false.
                                break;
                            }
                        }
                        // Shared tail for a ColorSource and for null. The cast of null succeeds,
                        // so resolveColorStateList receives null in that case.
                        ColorStateList resolvedColorStateList = ColorResolver.resolveColorStateList(view, (ColorSource) object);
                        ((StepCueView) view).setSecondaryTextColor(resolvedColorStateList);
                        // Returns true for null as well, unlike case 3, where a null color never
                        // reaches a setter.
                        return true;
                    }
                    break;
                case 11:
                    // Policy and style values in cases 11 and 12 must be non-null.
                    if ((view instanceof StepCueView) && ((object instanceof StepCueView.StepCueShowingPolicy))) {
                        ((StepCueView) view).setStepCueShowingPolicy((StepCueView.StepCueShowingPolicy) object);
                        return true;
                    }
                    break;
                case 12:
                    if ((view instanceof StepCueView) && ((object instanceof StepCueStyle))) {
                        ((StepCueView) view).setStyle((StepCueStyle) object);
                        return true;
                    }
                    break;
                case 13:
                    // Same value handling as case 10, but every path ends in setTextColor instead
                    // of setSecondaryTextColor.
                    if ((view instanceof StepCueView)) {
                        if (object != null) {
                            boolean isColorSource = object instanceof ColorSource;
                            if (!isColorSource) {
                                boolean isNumber = object instanceof Number;
                                // Example: an Integer text color takes this branch and returns
                                // true after setTextColor.
                                if (isNumber) {
                                    ColorStateList colorStateListFromNumber = ColorResolver.colorStateListFromNumber((Number) object);
                                    ((StepCueView) view).setTextColor(colorStateListFromNumber);
                                    return true;
                                }
                                if (isColorSource) {
                                    ColorStateList resolvedColorStateList = ColorResolver.resolveColorStateList(view, (ColorSource) object);
                                    ((StepCueView) view).setTextColor(resolvedColorStateList);
                                    return true;
                                }
                                if (isNumber) {
                                    ColorStateList colorStateListFromNumber = ColorResolver.colorStateListFromNumber((Number) object);
                                    ((StepCueView) view).setTextColor(colorStateListFromNumber);
                                    return true;
                                }
                                if (isColorSource) {
                                    ColorStateList resolvedColorStateList = ColorResolver.resolveColorStateList(view, (ColorSource) object);
                                    ((StepCueView) view).setTextColor(resolvedColorStateList);
                                    return true;
                                }
                                if (isNumber) {
                                    ColorStateList colorStateListFromNumber = ColorResolver.colorStateListFromNumber((Number) object);
                                    ((StepCueView) view).setTextColor(colorStateListFromNumber);
                                    return true;
                                }
                                if (isColorSource) {
                                    ColorStateList resolvedColorStateList = ColorResolver.resolveColorStateList(view, (ColorSource) object);
                                    ((StepCueView) view).setTextColor(resolvedColorStateList);
                                    return true;
                                }
                                if (isNumber) {
                                    ColorStateList colorStateListFromNumber = ColorResolver.colorStateListFromNumber((Number) object);
                                    ((StepCueView) view).setTextColor(colorStateListFromNumber);
                                    return true;
                                }
                                // A prebuilt ColorStateList is set without conversion.
                                if (object instanceof ColorStateList) {
                                    ((StepCueView) view).setTextColor((ColorStateList) object);
                                    return true;
                                }
                                // Any other non-null type ends the case here with false.
                                break;
                            }
                        }
                        // Reached for a ColorSource or for null, as in case 10; null is passed to
                        // resolveColorStateList and the result is still set.
                        ColorStateList resolvedColorStateList = ColorResolver.resolveColorStateList(view, (ColorSource) object);
                        ((StepCueView) view).setTextColor(resolvedColorStateList);
                        return true;
                    }
                    break;
                case 14:
                    // The Typeface must be non-null; a null value leads to no setter call and a
                    // false result.
                    if ((view instanceof StepCueView) && ((object instanceof Typeface))) {
                        ((StepCueView) view).setTypeface((Typeface) object);
                        return true;
                    }
                    break;
            }
        }
        // Result for any attribute name that is neither a CompassAttribute nor a CueProperty, and
        // for every case whose checks failed.
        return false;
    }
}
