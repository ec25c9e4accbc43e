/*
 * Creates a new ConstantProvider on each call and hands out only its future field; the provider
 * object itself is not kept.
 */
package com.google.android.libraries.navigation.internal.providers3;

import com.google.android.libraries.navigation.internal.observable.CallbackEvent;
import com.google.android.libraries.navigation.internal.observable.ConstantProvider;

public class CallbackEventModule {
    static CallbackEvent<Object> create() {
        return new ConstantProvider<Object>().future;
    }
}
