/*
 * Produces ClientInfo on demand from injected providers: each get call fetches a Context and a
 * VersionInfo, passes them to NavClientInfo.create and returns the result through Preconditions.b.
 * Nothing is cached, so every call reads both providers again and builds a new ClientInfo.
 */
package com.google.android.libraries.navigation.internal.jz;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Preconditions;
import com.google.android.libraries.navigation.internal.providers2.Provider;
import com.google.android.libraries.navigation.internal.kb.ClientInfo;
import com.google.android.libraries.navigation.internal.kb.VersionInfo;

public final class NavClientInfoProvider implements Factory<ClientInfo> {
    private final Provider<Context> contextProvider;
    private final Provider<VersionInfo> versionProvider;

    private NavClientInfoProvider(Provider<Context> contextProvider2, Provider<VersionInfo> versionProvider2) {
        this.contextProvider = contextProvider2;
        this.versionProvider = versionProvider2;
    }

    /**
     * Only way to construct this factory; it stores the two providers without calling them, so
     * neither is read until the first get.
     */
    public static NavClientInfoProvider create(Provider<Context> contextProvider2, Provider<VersionInfo> versionProvider2) {
        return new NavClientInfoProvider(contextProvider2, versionProvider2);
    }

    private static ClientInfo provideClientInfo(Context appContext, VersionInfo versionInfo) {
        return Preconditions.b(NavClientInfo.create(appContext, versionInfo));
    }

    @Override
    public final ClientInfo get() {
        return buildClientInfo();
    }

    private final ClientInfo buildClientInfo() {
        return provideClientInfo(this.contextProvider.get(), this.versionProvider.get());
    }
}
