/*
 * Applies bound attribute values to a GmmViewPager, chosen by the ordinal of the parameter key: a
 * page-change callback, an item to select, and the smooth-scroll and swipe switches. When the key,
 * the target type and the value type all match, the value is applied and true is returned;
 * anything else returns false. Clearing handles only the callback key, and does so by removing the
 * delegate.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.View;

import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.bindings.AttributeName;
import com.google.android.libraries.navigation.internal.bindings.BindingTarget;
import com.google.android.libraries.navigation.internal.paging.PageChangeCallback;
import com.google.android.libraries.navigation.internal.params.ParamKey;

public final class GmmViewPagerPropertyBinder implements AttributeHandler {
    @Override
    public final boolean applyAttribute(AttributeName name, Object newValue, BindingTarget<?> bindingTarget) {
        View targetObj = bindingTarget.view;
        if (name instanceof ParamKey) {
            switch (((ParamKey) name).ordinal()) {
                case 44:
                    // Null is accepted and removes the current delegate.
                    if (targetObj instanceof GmmViewPager
                            && (newValue == null || newValue instanceof PageChangeCallback)) {
                        ((GmmViewPager) targetObj).setPageChangeDelegate((PageChangeCallback) newValue);
                        return true;
                    }
                    break;
                case 45:
                    if (targetObj instanceof GmmViewPager) {
                        ((GmmViewPager) targetObj).selectItem(newValue);
                        return true;
                    }

                    break;
                case 101:
                    if (targetObj instanceof GmmViewPager
                            && newValue instanceof Boolean) {
                        ((GmmViewPager) targetObj).smoothScrollEnabled = (Boolean) newValue;
                        return true;
                    }
                    break;
                case 102:
                    if (targetObj instanceof GmmViewPager
                            && newValue instanceof Boolean) {
                        ((GmmViewPager) targetObj).swipeEnabled = (Boolean) newValue;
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
        View targetObj = bindingTarget.view;
        if (name instanceof ParamKey
                && ((ParamKey) name).ordinal() == 44
                && targetObj instanceof GmmViewPager) {
            ((GmmViewPager) targetObj).setPageChangeDelegate(null);
            return true;
        }
        return false;

    }
}
