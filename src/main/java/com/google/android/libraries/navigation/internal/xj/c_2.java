/*
 * Opens the SharedPreferences named primes in mode 0, which is MODE_PRIVATE, through the Context
 * kept from construction, on each a() call.
 */
package com.google.android.libraries.navigation.internal.xj;

import android.content.Context;

import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;
import com.google.android.libraries.navigation.internal.aak.cc_2;

public final class c_2 implements cc_2 {
    private Context a;

    public c_2(Context context) {
        this.a = context;
    }

    @Override
    public final Object a() {
        return ContextHookHelper.getSharedPreferences(this.a, "primes", 0);
    }
}
