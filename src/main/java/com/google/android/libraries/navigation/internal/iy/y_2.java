/*
 * Fixes il.h's two type parameters to styling p_2 and q_2 without adding any members.
 */
package com.google.android.libraries.navigation.internal.iy;

import com.google.android.libraries.navigation.internal.styling.p_2;
import com.google.android.libraries.navigation.internal.styling.q_2;
import com.google.android.libraries.navigation.internal.il.h;

public interface y_2
    extends h<p_2, q_2> {
}
