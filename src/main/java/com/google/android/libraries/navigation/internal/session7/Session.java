/*
 * Holds DataProviders for a Store and a MetricsSession, plus an Optional label that starts as
 * Absent. The constructor only stores the two providers and does not call them, so they are first
 * resolved by whatever later reads them.
 */
package com.google.android.libraries.navigation.internal.session7;

import com.google.android.libraries.navigation.internal.functional.Absent;
import com.google.android.libraries.navigation.internal.functional.Optional;
import com.google.android.libraries.navigation.internal.dataprovider.DataProvider;
import com.google.android.libraries.navigation.internal.storage.Store;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;

public final class Session implements Marker {

    /**
     * Package-private constructor, use {@link SessionFactory} to create.
     */
    Session(DataProvider<Store> store, DataProvider<MetricsSession> settings) {
        this.store = store;

        this.settings = settings;
    }

    /**
     * The double cast adapts the shared Absent.INSTANCE to Optional<String>.
     */
    private Optional<String> labels = (Optional<String>) (Optional) Absent.INSTANCE;

    private final DataProvider<Store> store;
    private final DataProvider<MetricsSession> settings;
}
