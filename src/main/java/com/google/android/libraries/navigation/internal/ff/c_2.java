/*
 * Implements ho.a_2, and its constructor accepts an a_2 but keeps nothing from it.
 */
package com.google.android.libraries.navigation.internal.ff;

public final class c_2 implements com.google.android.libraries.navigation.internal.ho.a_2
{
    public c_2(a_2 state)
    {
    }
}
