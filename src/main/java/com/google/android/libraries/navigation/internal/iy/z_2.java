/*
 * Fixes i_2's two type parameters to styling p_2 and q_2, adding no members.
 */
package com.google.android.libraries.navigation.internal.iy;

import com.google.android.libraries.navigation.internal.styling.p_2;
import com.google.android.libraries.navigation.internal.styling.q_2;
import com.google.android.libraries.navigation.internal.il.i_2;

public interface z_2
    extends i_2<p_2, q_2> {
}
