/*
 * Extends p_2 with a method returning a cf_2 for an hr.a_2, and one accepting a b_2.
 */
package com.google.android.libraries.navigation.environment;

public interface s_2 extends p_2 {
    cf_2 a(com.google.android.libraries.navigation.internal.hr.a_2 service);

    void a(b_2 serviceComponent);
}
