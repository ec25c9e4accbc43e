/*
 * Each a() call looks up the Application from the stored provider. It returns the Intent that
 * base.y_2.a builds from it, after k_2.b. Instances come only from the static factory a.
 */
package com.google.android.libraries.navigation.internal.uf;

import android.app.Application;
import android.content.Intent;

public final class x_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Application> a;

    private x_2(com.google.android.libraries.navigation.internal.ajg.a_2<Application> provider) {
        this.a = provider;
    }

    private static Intent a(Application application) {
        // This y_2 is the one in navcore.service.base, not the y_2 in this package.
        Intent intent = com.google.android.libraries.geo.navcore.service.base.y_2.a(application);
        return com.google.android.libraries.navigation.internal.aih.k_2.b(intent);
    }

    public static x_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Application> provider) {
        return new x_2(provider);
    }

    @Override
    public final Object a() {
        Application application = this.a.a();
        return a(application);
    }
}
