/*
 * Constructs a DefaultServiceBundle around the TimeProvider provider, which is passed on
 * unresolved. A new bundle is created on every call.
 */
package com.google.android.libraries.navigation.internal.providers3;

import com.google.android.libraries.navigation.internal.bundles.DefaultServiceBundle;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.services2.ServiceBundle;
import com.google.android.libraries.navigation.internal.time.TimeProvider;

public class ServiceBundleModule {
    static ServiceBundle create(final Provider2<TimeProvider> provider) {
        return new DefaultServiceBundle(provider);
    }
}
