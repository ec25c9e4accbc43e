/*
 * A Function that maps a PreferenceValues to its level field. RouteTracker uses the shared
 * INSTANCE as the key function when it indexes steps by uniqueIndex.
 */
package com.google.android.libraries.navigation.internal.routes2;

import com.google.android.libraries.navigation.internal.functional.Function;
import com.google.android.libraries.navigation.internal.actions.PreferenceValues;

public final class EntryCountExtractor implements Function {
    public static final EntryCountExtractor INSTANCE = new EntryCountExtractor(0);

    @Override
    public final Object get(Object obj) {
        return ((PreferenceValues) obj).level;
    }

    private EntryCountExtractor() {
    }

    /**
     * The int argument is ignored; INSTANCE is built through this constructor.
     */
    public EntryCountExtractor(int i) {
    }
}
