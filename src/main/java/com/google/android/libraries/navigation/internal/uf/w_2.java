/*
 * Each a() call looks up the Application from the stored provider and passes it to vv.m_2.a to get
 * a vv.n_2. It returns that value after k_2.b. The static factory a is the only way to build an
 * instance.
 */
package com.google.android.libraries.navigation.internal.uf;

import android.app.Application;

public final class w_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Application> a;

    private w_2(com.google.android.libraries.navigation.internal.ajg.a_2<Application> provider) {
        this.a = provider;
    }

    public static w_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Application> provider) {
        return new w_2(provider);
    }

    @Override
    public final Object a() {
        Application application = this.a.a();
        return a(application);
    }

    /**
     * The result type is vv.n_2, although the call that produces it is on vv.m_2.
     */
    private static com.google.android.libraries.navigation.internal.vv.n_2 a(Application application) {
        com.google.android.libraries.navigation.internal.vv.n_2 service = com.google.android.libraries.navigation.internal.vv.m_2.a(application);
        return com.google.android.libraries.navigation.internal.aih.k_2.b(service);
    }
}
