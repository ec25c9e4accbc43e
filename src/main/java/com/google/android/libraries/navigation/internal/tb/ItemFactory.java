/*
 * Each call wraps the shared ItemSet.EMPTY in a new ConstantProvider and returns that provider's
 * event field, which ItemSupplier.FACTORY uses as its item source.
 */
package com.google.android.libraries.navigation.internal.tb;

import com.google.android.libraries.navigation.internal.tc.ItemSet;
import com.google.android.libraries.navigation.internal.wp.CallbackEvent;
import com.google.android.libraries.navigation.internal.wp.ConstantProvider;

public final class ItemFactory {
    public static CallbackEvent<ItemSet> createSharedItems() {
        return new ConstantProvider<>(ItemSet.EMPTY).event;
    }
}
