/*
 * Stateless ok.c_2.a_2 callback whose a(View, boolean) ignores both the view and the flag and
 * calls b_2.j() every time it runs.
 */
package com.google.android.libraries.navigation.internal.vw;

import android.view.View;

public final class f implements com.google.android.libraries.navigation.internal.ok.c_2.a_2 {
    /**
     * Shared instance; the constructor's int is ignored.
     */
    public static final f a = new f(0);

    private f() {
    }

    public f(int i) {
    }

    @Override // com.google.android.libraries.navigation.internal.ok.c_2.a_2
    public final void a(View view, boolean value) {
        b_2.j();
    }
}
