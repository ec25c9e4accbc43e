/*
 * Factory that builds an AppInfo2 from a Context: each get asks the context provider for a Context
 * and wraps it in a new AppInfo2, so this factory keeps no instance between calls.
 */
package com.google.android.libraries.navigation.internal.usage3;

import android.content.Context;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

public final class ContextServiceFactory implements Factory {
    private final Provider2<Context> contextProvider;

    private ContextServiceFactory(Provider2<Context> contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    private static AppInfo2 createService(Context context) {
        return new AppInfo2(context);
    }

    /**
     * This is the only way to obtain an instance, because the constructor is private.
     */
    public static ContextServiceFactory create(Provider2<Context> contextProvider2) {
        return new ContextServiceFactory(contextProvider2);
    }

    @Override
    public final Object get() {
        return newService();
    }

    private final AppInfo2 newService() {
        return createService(this.contextProvider.get());
    }
}
