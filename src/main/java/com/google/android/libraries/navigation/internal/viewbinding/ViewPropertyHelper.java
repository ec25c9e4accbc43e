/*
 * When the class loads, a ViewPropertyHelper and a ViewAttributeBinder using ColorResolver.DEFAULT
 * are built, and neither is kept once the static block ends. Two factory methods build
 * ChipComponent instances through ViewBinders.create, each with Spacing.attribute() as the base
 * attribute and the caller's attributes added on top. applyFlagsToView returns true only for a
 * TintableView paired with one of six accepted values.
 */
package com.google.android.libraries.navigation.internal.viewbinding;

import android.view.View;

import com.google.android.libraries.navigation.internal.bindings.AttributeName;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ViewBinders;
import com.google.android.libraries.navigation.internal.colors.ColorResolver;
import com.google.android.libraries.navigation.internal.components.ChipAttribute;
import com.google.android.libraries.navigation.internal.components.ChipComponent;
import com.google.android.libraries.navigation.internal.constants.NavConstantsC;
import com.google.android.libraries.navigation.internal.spacing.Spacing;
import com.google.android.libraries.navigation.internal.widgets.TintableView;

/**
 * Helper class for view properties attribute.
 */
public final class ViewPropertyHelper implements AttributeName {
    static {

        // Both objects are locals, so nothing outlives the static block except what their
        // constructors do.
        final ViewPropertyHelper viewProperty = new ViewPropertyHelper();
        final ViewAttributeBinder viewAttributeBinder = new ViewAttributeBinder(viewProperty,
                 ColorResolver.DEFAULT);



    }

    /**
     * Passes the filled-button layout constant and a one-element array holding Spacing.attribute()
     * to ViewBinders.create, then applies customAttributes; the raw cast supplies the generic type
     * T.
     */
    @SafeVarargs
    public static <T extends ChipItem> ChipComponent<T> filledButtonOf(ChipAttribute<T>... customAttributes){
        return (ChipComponent)(ViewBinders.create(
                NavConstantsC.button_filled_internal,
                new ChipAttribute[]  { Spacing.attribute() }).withAttributes(customAttributes));
    }

    /**
     * Same as filledButtonOf but with the hairline layout constant.
     */
    @SafeVarargs
    public static <T extends ChipItem> ChipComponent<T> hairlineButtonOf(ChipAttribute<T>... customAttributes){
        return (ChipComponent)(ViewBinders.create(
                NavConstantsC.button_hairline_internal,
                new ChipAttribute[]  { Spacing.attribute() }).withAttributes(customAttributes));
    }


    /**
     * Only 1, 2, 3, 4, 16 and 32 are accepted: for a TintableView, 16 returns true and 8 returns
     * false.
     */
    public static boolean applyFlagsToView(int remixColor, View view) {
            // A null or non-tintable view fails this instanceof test, so false is returned before
            // remixColor is checked.
            if (view instanceof TintableView) {
                switch (remixColor) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 16:
                    case 32:
                        TintableView tintableView = (TintableView) view;
                        // refreshState is called on the TintableView class, not on the view passed
                        // in.
                        TintableView.refreshState();
                        return true;
                    default:
                        return false;
                }
            }
            return false;

    }
}
