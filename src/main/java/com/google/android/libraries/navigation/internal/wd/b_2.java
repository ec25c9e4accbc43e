/*
 * Overrides a() to return the static a(true) result of the ck.a_2 base, typed as an oo.h of
 * dk.a_2.
 */
package com.google.android.libraries.navigation.internal.wd;

public final class b_2
        extends com.google.android.libraries.navigation.internal.ck.a_2 {
    @Override
    public final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.dk.a_2> a() {
        return com.google.android.libraries.navigation.internal.ck.a_2.a(true);
    }
}
