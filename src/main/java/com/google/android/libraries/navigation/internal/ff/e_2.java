/*
 * Implements ho.a_2 and carries one immutable flag, a, which is set from the constructor's enabled
 * argument.
 */
package com.google.android.libraries.navigation.internal.ff;

public final class e_2 implements com.google.android.libraries.navigation.internal.ho.a_2
{
    public final boolean a;

    public e_2(boolean enabled)
    {
        this.a = enabled;
    }
}
