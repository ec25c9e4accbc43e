package com.google.android.libraries.navigation.internal.uf;

import android.os.Binder;
import android.os.IBinder;

import com.google.android.libraries.navigation.internal.aak.cc_2;

/** Only the static provider method is used; the instance lookup is unsupported. */
public final class u_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
    /**
     * Each get builds a new Binder, since the supplier wraps the Binder constructor.
     */
    public static cc_2<IBinder> b() {
        return com.google.android.libraries.navigation.internal.aih.k_2.b(Binder::new);
    }

    @Override
    public final Object a() {
        // The instance lookup always throws; b() is the only supported way to obtain this value.
        throw new NoSuchMethodError();
    }
}
