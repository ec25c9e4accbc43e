/*
 * Publishes one static cache, made through cf_2.a from createFlagMap, which returns the result of
 * a() on a fresh ey_2.b_2 with nothing put into it.
 */
package com.google.android.libraries.navigation.internal.yn;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aak.cf_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;

public final class StaticConfigHolder {
    public static final cc_2<ey_2<String, String>> cache = cf_2.a(StaticConfigHolder::createFlagMap);

    static ey_2<String, String> createFlagMap() {
        return (ey_2) new ey_2.b_2<>().a();
    }
}
