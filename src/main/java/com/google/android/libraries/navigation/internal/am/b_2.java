/*
 * Feeds color pairs from a_2 into ab.a_2.a. Each call passes a first argument, a second argument
 * and one of the ab.a_2 constants a or b.
 */
package com.google.android.libraries.navigation.internal.am;

import com.google.android.libraries.navigation.internal.resources2.ad_2;
import com.google.android.libraries.navigation.internal.resources2.y_2;

public final class b_2 {

    // Built once at class load; the result is not kept.
    static {
        com.google.android.libraries.navigation.internal.ab.a_2.a(a_2.m(), null, com.google.android.libraries.navigation.internal.ab.a_2.b);
    }

    /**
     * This is the only method that passes ab.a_2.a; it combines j() with i().
     */
    public static ad_2 a() {
        return com.google.android.libraries.navigation.internal.ab.a_2.a(a_2.j(), a_2.i(), com.google.android.libraries.navigation.internal.ab.a_2.a);
    }

    /**
     * The second argument here is y_2.a(0) rather than a pair from a_2. c() differs only by
     * passing a_2.b() in that place.
     */
    public static ad_2 b() {
        return com.google.android.libraries.navigation.internal.ab.a_2.a(a_2.i(), y_2.a(0), com.google.android.libraries.navigation.internal.ab.a_2.b);
    }

    public static ad_2 c() {
        return com.google.android.libraries.navigation.internal.ab.a_2.a(a_2.i(), a_2.b(), com.google.android.libraries.navigation.internal.ab.a_2.b);
    }
}
