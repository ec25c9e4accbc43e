/*
 * Applies bound property values to a CompassButtonView. The binding framework passes a property
 * name, a value and a target holding the view. When the name is a CompassButtonView.c_2 constant,
 * its ordinal picks the setter that receives the value, but only after the view type and value
 * type are checked. A true return means the value was applied; any mismatch falls through to
 * false. The two-argument overload always returns false.
 */
package com.google.android.libraries.geo.mapcore.internal.ui;

import android.view.View;

import com.google.android.libraries.navigation.internal.bindings.cd_2;
import com.google.android.libraries.navigation.internal.bindings.cu_2;
import com.google.android.libraries.navigation.internal.bindings.cv_2;
import com.google.android.libraries.navigation.internal.ot.ad_2;

public final class j_2 implements cv_2 {
    @Override
    public final boolean a(cu_2 name, Object obj, cd_2<?> bindingTarget) {
        View view = bindingTarget.a;
        // Names of any other type are not handled and return false.
        if (name instanceof CompassButtonView.c_2) {
            // Ordinals map to setters by position, so reordering the c_2 constants changes which
            // setter each name reaches.
            switch (((CompassButtonView.c_2) name).ordinal()) {
                case 0:
                    // Null passes the type check here and in cases 1 to 6, and it is forwarded to
                    // the setter as is.
                    if (view instanceof CompassButtonView && (obj == null || (obj instanceof ad_2))) {
                        ((CompassButtonView) view).a((ad_2) obj);
                        return true;
                    }
                    break;
                case 1:
                    if (view instanceof CompassButtonView && (obj == null || (obj instanceof ad_2))) {
                        ((CompassButtonView) view).b((ad_2) obj);
                        return true;
                    }
                    break;
                case 2:
                    if (view instanceof CompassButtonView && (obj == null || (obj instanceof ad_2))) {
                        ((CompassButtonView) view).c((ad_2) obj);
                        return true;
                    }
                    break;
                case 3:
                    if (view instanceof CompassButtonView
                            && (obj == null || (obj instanceof com.google.android.libraries.navigation.internal.ls.a_2))) {
                        ((CompassButtonView) view).a((com.google.android.libraries.navigation.internal.ls.a_2) obj);
                        return true;
                    }
                    break;
                case 4:
                    if (view instanceof CompassButtonView && (obj == null || (obj instanceof Boolean))) {
                        ((CompassButtonView) view).a((Boolean) obj);
                        return true;
                    }
                    break;
                case 5:
                    if (view instanceof CompassButtonView && (obj == null || (obj instanceof Float))) {
                        ((CompassButtonView) view).a((Float) obj);
                        return true;
                    }
                    break;
                case 6:
                    if (view instanceof CompassButtonView && (obj == null || (obj instanceof c_2))) {
                        ((CompassButtonView) view).a((c_2) obj);
                        return true;
                    }
                    break;
                case 7:
                    // Unlike the other cases, null is rejected here, because the Boolean is
                    // unboxed to a primitive.
                    if (view instanceof CompassButtonView && (obj instanceof Boolean)) {
                        ((CompassButtonView) view).setUseCheapRotation(((Boolean) obj).booleanValue());
                        return true;
                    }
                    break;
                // Ordinals above 7 are left unhandled.
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public final boolean a(cu_2 name, cd_2<?> bindingTarget) {
        View view = bindingTarget.a;
        return false;
    }

    public j_2(com.google.android.libraries.navigation.internal.ol.a_2 colorResolver) {
        super();
    }
}
