/*
 * Service interface whose single method hands out a ClientSettings instance as the store.
 */
package com.google.android.libraries.navigation.internal.datastore;

import com.google.android.libraries.navigation.internal.services.ServiceBase;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;

public interface StoreProvider extends ServiceBase {
    ClientSettings getStore();
}
