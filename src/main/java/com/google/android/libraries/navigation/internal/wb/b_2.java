/*
 * Adapts an l_2 model and two constructor flags to the g_2 getters. The model's b value feeds a(),
 * d() and h(), its c value feeds c(), and its d unit picks the resource ids that f() and g()
 * return.
 */
package com.google.android.libraries.navigation.internal.wb;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.guidance2.ab_2;
import com.google.android.libraries.navigation.internal.q.h;
import com.google.android.libraries.navigation.internal.routemodel.l_2;
import com.google.android.libraries.navigation.internal.card.g_2;

public final class b_2 implements g_2 {
    private final l_2 a;
    private final boolean c;
    private final boolean d;

    /**
     * enabled is what e() returns and visible is what b() returns, so the field letters do not
     * match the getter letters.
     */
    public b_2(l_2 model, boolean enabled, boolean visible) {
        this.a = model;
        this.c = enabled;
        this.d = visible;
    }

    @Override
    public final as_2<Integer> a() {
        return a.b;
    }

    @Override
    public final Boolean b() {
        return d;
    }

    @Override
    public final Boolean c() {
        return a.c;
    }

    @Override
    public final Boolean d() {
        // True only when the model value is at least 100, with false passed as the fallback; 99
        // gives false and 100 gives true.
        return (Boolean) a.b.a(integer -> integer >= 100).a(false);
    }

    @Override
    public final Integer f() {
        // MILES selects h.n here and fk.g_2.am below. Any other unit selects h.m and fk.g_2.al,
        // and so does null, since == only matches the MILES constant.
        return a.d == ab_2.a_2.MILES ? h.n : h.m;
    }

    @Override
    public final Integer g() {
        return a.d == ab_2.a_2.MILES ? com.google.android.libraries.navigation.internal.fk.g_2.am
                : com.google.android.libraries.navigation.internal.fk.g_2.al;
    }

    @Override
    public final String h() {
        // Renders the value in decimal, such as 42 as "42", with "--" passed as the fallback text.
        return a.b.a(integer -> Integer.toString(integer)).a("--");
    }

    @Override
    public final Boolean e() {
        return c;
    }
}
