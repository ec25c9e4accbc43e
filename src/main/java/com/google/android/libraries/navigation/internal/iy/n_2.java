/*
 * Fixes il.i_2's two type parameters to et_2.i_2 and et_2.j_2 without adding members.
 */
package com.google.android.libraries.navigation.internal.iy;

import com.google.android.libraries.navigation.internal.messages6.et_2;

public interface n_2 extends com.google.android.libraries.navigation.internal.il.i_2<et_2.i_2, et_2.j_2> {
}
