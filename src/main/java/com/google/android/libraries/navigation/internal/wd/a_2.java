/*
 * Overrides a() to return the static a(true) result of the listitem.f base, typed as oo.h of
 * dk.b_2.
 */
package com.google.android.libraries.navigation.internal.wd;

import com.google.android.libraries.navigation.internal.listitem.f;

public final class a_2
        extends f {
    @Override
    public final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.dk.b_2> a() {
        return f.a(true);
    }
}
