/*
 * Single-method contract that supplies a bs_2 render op and takes no arguments.
 */
package com.google.android.libraries.navigation.internal.qo;

import com.google.android.libraries.navigation.internal.legend.bs_2;

public interface ac_2 {
    bs_2 a();
}
