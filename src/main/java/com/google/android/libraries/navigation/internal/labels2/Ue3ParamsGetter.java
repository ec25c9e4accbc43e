/*
 * Stateless singleton that exposes a label's getPlace value, a Ue3Params object, which
 * InfoWindowStyle binds under ParamKey.UE3_PARAMS. Passing a non-LabelItem fails the cast.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyGetter;
import com.google.android.libraries.navigation.internal.bindings.PropertyGetterDefaults;

public final class Ue3ParamsGetter implements PropertyGetter {
    public static final Ue3ParamsGetter INSTANCE = new Ue3ParamsGetter();

    private Ue3ParamsGetter() {
    }

    @Override
    public Object get(ChipItem chipItem) {
        return ((LabelItem) chipItem).getPlace();
    }

    @Override
    public boolean isStatic() {
        return PropertyGetterDefaults.isStatic();
    }
}
