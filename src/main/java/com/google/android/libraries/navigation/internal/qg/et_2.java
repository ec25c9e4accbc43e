/*
 * The three a(...) overloads taking an index, a source and a flag each return an et_2 for
 * chaining; a() yields an ed_2.b_2.
 */
package com.google.android.libraries.navigation.internal.qg;

abstract class et_2 {
    public abstract ed_2.b_2 a();
    public abstract et_2 a(int index);
    public abstract et_2 a(com.google.android.libraries.navigation.internal.rm.c_2 source);
    public abstract et_2 a(boolean enabled);
}
