/*
 * Gives access to item sets as callback events; FACTORY delegates to ItemFactory, so its events
 * are backed by ItemSet.EMPTY.
 */
package com.google.android.libraries.navigation.internal.tb;

import com.google.android.libraries.navigation.internal.tc.ItemSet;
import com.google.android.libraries.navigation.internal.wp.CallbackEvent;

public interface ItemSupplier {
    public static final ItemSupplier FACTORY = ItemFactory::createSharedItems;

    CallbackEvent<ItemSet> provideItems();
}
