/*
 * Value contract whose h() text the a_2 constructor compares with "--"; a() returns an as_2 of
 * Integer, alongside four Boolean and two Integer getters.
 */
package com.google.android.libraries.navigation.internal.wc;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;

public interface g_2 extends cq_2 {
    as_2<Integer> a();

    Boolean b();

    Boolean c();

    Boolean d();

    Boolean e();

    Integer f();

    Integer g();

    String h();
}
