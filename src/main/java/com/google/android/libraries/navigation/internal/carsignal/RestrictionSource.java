/*
 * Supplies an observable stream of boolean restriction updates to whoever subscribes.
 */
package com.google.android.libraries.navigation.internal.carsignal;

import com.google.android.libraries.navigation.internal.observable.CallbackEvent;

public interface RestrictionSource {
    CallbackEvent<Boolean> restrictionFlow();
}
