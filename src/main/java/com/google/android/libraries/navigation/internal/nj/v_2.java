/*
 * Task mapping that ignores its task and returns null via s_2.b(); a is a shared instance, and the
 * int constructor ignores its argument.
 */
package com.google.android.libraries.navigation.internal.nj;

import com.google.android.libraries.navigation.internal.nv.o_2;

public final class v_2 implements com.google.android.libraries.navigation.internal.nv.a_2 {
    public static final v_2 a = new v_2();
    private v_2() {}

    @Override
    public final Object a(o_2 task) throws Exception {
        return s_2.b();
    }

    public v_2(int i) {}
}
