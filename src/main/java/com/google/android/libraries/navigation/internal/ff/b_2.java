/*
 * Two-value enum, FINISH or CANCEL, annotated with hm.a_2 and implementing ho.a_2.
 */
package com.google.android.libraries.navigation.internal.ff;

@com.google.android.libraries.navigation.internal.hm.a_2
public enum b_2 implements com.google.android.libraries.navigation.internal.ho.a_2
{
    FINISH,
    CANCEL
}
