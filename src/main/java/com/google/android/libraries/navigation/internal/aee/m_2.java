/*
 * Adds no members to cl_2; k_2 and its builder implement it.
 */
package com.google.android.libraries.navigation.internal.aee;

import com.google.android.libraries.navigation.internal.style.cl_2;

public interface m_2 extends cl_2 {
}
