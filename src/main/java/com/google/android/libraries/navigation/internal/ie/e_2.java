/*
 * Builds a connectivity monitor from three providers. Each a() call reads the Application, client
 * settings and event bus, constructs a new c_2, and calls its b() before returning it. The monitor
 * therefore comes back already registered or unregistered according to setting s_2.aQ. Nothing is
 * cached, so every call yields a separate monitor with its own receiver.
 */
package com.google.android.libraries.navigation.internal.ie;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aih.g_2;

public final class e_2 implements g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Application> a;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> c;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> b;

    /**
     * The parameters arrive as application, settings and bus. That order differs from the field
     * letters, so field b holds the settings and field c holds the bus.
     */
    private e_2(com.google.android.libraries.navigation.internal.ajg.a_2<Application> provider2,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> provider22,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> provider23) {
        this.a = provider2;
        this.b = provider22;
        this.c = provider23;
    }

    private static c_2 a(Application application, com.google.android.libraries.navigation.internal.je.d_2 clientSettings,
            com.google.android.libraries.navigation.internal.hl.b_2 eventBus2) {
        return new c_2(application, clientSettings, eventBus2);
    }

    public static e_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Application> provider2,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> provider22,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> provider23) {
        return new e_2(provider2, provider22, provider23);
    }

    @Override
    public final Object a() {
        return b();
    }

    private final c_2 b() {
        // The provider values are passed in the c_2 constructor's order: application, settings,
        // bus.
        c_2 newInstance = a(this.a.a(), this.b.a(), this.c.a());
        // Without this call the new monitor would stay unregistered, and its a() would report
        // false until someone calls b().
        newInstance.b();
        return newInstance;
    }
}
