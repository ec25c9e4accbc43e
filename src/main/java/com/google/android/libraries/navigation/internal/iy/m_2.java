/*
 * Fixes il.h to et_2.i_2 and et_2.j_2, and c() returns the matching n_2.
 */
package com.google.android.libraries.navigation.internal.iy;

import com.google.android.libraries.navigation.internal.messages6.et_2;

public interface m_2 extends com.google.android.libraries.navigation.internal.il.h<et_2.i_2, et_2.j_2> {
    n_2 c();
}
