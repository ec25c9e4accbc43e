/*
 * Single-method contract that maps a bs_2 render op to a pi.v_2 value.
 */
package com.google.android.libraries.navigation.internal.qo;

import com.google.android.libraries.navigation.internal.legend.bs_2;

public interface ab_2 {
    com.google.android.libraries.navigation.internal.pi.v_2 a(bs_2 renderOp);
}
