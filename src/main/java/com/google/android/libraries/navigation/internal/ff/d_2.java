/*
 * Implements ho.a_2. The constructor takes a value of the nested a_2 (INDOOR, OUTDOOR or UNKNOWN)
 * plus a float and stores neither.
 */
package com.google.android.libraries.navigation.internal.ff;

@com.google.android.libraries.navigation.internal.hm.a_2
public final class d_2 implements com.google.android.libraries.navigation.internal.ho.a_2
{
    public d_2(a_2 state, float cameraLevel)
    {
    }

    public static enum a_2
    {
        INDOOR,
        OUTDOOR,
        UNKNOWN
    }
}
