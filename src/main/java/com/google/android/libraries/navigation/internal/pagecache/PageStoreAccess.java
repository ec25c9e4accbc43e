/*
 * Gives same-package code static access to a PageCache's pages future, reading the field directly
 * instead of calling getPages.
 */
package com.google.android.libraries.navigation.internal.pagecache;

import com.google.android.libraries.navigation.internal.timing.TimingRecord;
import com.google.android.libraries.navigation.internal.observable.CallbackEvent;

public class PageStoreAccess {

    static CallbackEvent<TimingRecord> getPages(PageCache cache) {
        return cache.pages.future;
    }
}
