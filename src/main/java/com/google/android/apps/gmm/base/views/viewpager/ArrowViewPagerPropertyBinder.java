/*
 * Applies bound attribute values to an arrow pager and picks the setter by the ordinal of the
 * parameter key. The handled keys set the layout, the bound object, the page list, the arrow
 * switch, the state and navigation listeners, and focusability. Each case checks the value's type
 * first. A match applies the value and returns true. A wrong type, an unhandled key, or a target
 * that is not an arrow pager returns false. Clearing returns false for every key, so this handler
 * never clears an attribute.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.View;

import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.bindings.AttributeName;
import com.google.android.libraries.navigation.internal.bindings.BindingTarget;
import com.google.android.libraries.navigation.internal.bindings.LayoutBuilder;
import com.google.android.libraries.navigation.internal.params.ParamKey;

import java.util.List;

public final class ArrowViewPagerPropertyBinder implements AttributeHandler {
    @Override
    public final boolean applyAttribute(AttributeName name,
                           Object newValue, BindingTarget<?> bindingTarget) {
        View view = bindingTarget.view;
        if (name instanceof ParamKey && view instanceof ArrowViewPager) {
            ArrowViewPager gmmArrowViewPager = (ArrowViewPager) view;
            // Dispatch depends on the key's ordinal value, so these numbers must line up with the
            // key declarations.
            switch (((ParamKey) name).ordinal()) {
                case 7:
                    if (newValue instanceof LayoutBuilder) {
                        ((ArrowViewPager) view).bindLayout((LayoutBuilder) newValue,
                                bindingTarget);
                        return true;
                    }
                    break;
                // Any value, including null, is accepted and passed to bindObject.
                case 8:
                    ((ArrowViewPager) view).bindObject(newValue);
                    return true;
                case 9:
                    if (newValue instanceof List) {
                        ((ArrowViewPager) view).setPages((List) newValue);
                        return true;
                    }
                    break;
                case 10:
                    if (newValue instanceof Boolean) {
                        ((ArrowViewPager) view)
                                .setArrowsEnabled((Boolean) newValue);
                        return true;
                    }

                    break;
                case 78:
                    // Null is accepted and detaches the current state listener.
                    if (newValue == null
                            || newValue instanceof ArrowViewPager.ArrowViewPagerStateListener) {
                        gmmArrowViewPager.stateListener = (ArrowViewPager.ArrowViewPagerStateListener) newValue;
                        return true;
                    }
                    break;
                case 80:
                    // Null is accepted and clears the navigation listener field.
                    if (newValue == null
                            || newValue instanceof ArrowViewPagerNavigationListener) {
                        gmmArrowViewPager.navigationListener = (ArrowViewPagerNavigationListener) newValue;
                        return true;
                    }

                    break;
                case 113:
                    if (newValue instanceof Boolean) {
                        gmmArrowViewPager
                                .setViewPagerFocusable((Boolean) newValue);
                        return true;
                    }

                    break;
                default:
                    break;
            }
        }

        return false;
    }

    @Override
    public final boolean clearAttribute(AttributeName name, BindingTarget<?> bindingTarget) {
        View view = bindingTarget.view;
        return false;
    }
}
