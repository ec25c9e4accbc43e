/*
 * Task mapping that ignores its task and returns null via s_2.a(); a is a shared instance, and the
 * int constructor ignores its argument.
 */
package com.google.android.libraries.navigation.internal.nj;

import com.google.android.libraries.navigation.internal.nv.o_2;

public final class u_2 implements com.google.android.libraries.navigation.internal.nv.a_2 {
    public static final u_2 a = new u_2();
    private u_2() {}

    @Override
    public final Object a(o_2 task) throws Exception {
        return s_2.a();
    }

    public u_2(int i) {}
}
