/*
 * Holds the pk.f source passed to the constructor and, on each call to a(), returns what that
 * source's a method yields for i_2.a.
 */
package com.google.android.libraries.navigation.internal.fe;

import com.google.android.libraries.navigation.internal.aak.cc_2;

public final class o_2 implements cc_2
{
    private com.google.android.libraries.navigation.internal.pk.f a;

    @Override
    public final Object a()
    {
        // The source is queried on every call and nothing is cached here.
        return a.a(i_2.a);
    }

    public o_2(com.google.android.libraries.navigation.internal.pk.f source)
    {
        this.a = source;
    }
}
