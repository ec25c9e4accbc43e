/*
 * Extends i_2 with one extra final reference, d, and passes the other four constructor arguments
 * unchanged to the parent.
 */
package com.google.android.libraries.navigation.internal.fe;

public final class q_2 extends i_2
{
    public final s_2 d;

    public q_2(com.google.android.libraries.navigation.internal.pk.f f, String desc, m_2 statusBar, c_2 appDependencies, s_2 userInfoApi)
    {
        super(f, desc, statusBar, appDependencies);
        d = userInfoApi;
    }
}
