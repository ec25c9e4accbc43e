/*
 * Supplies the replacement value that InterceptorHolder.apply returns when a source is bound.
 */
package com.google.android.libraries.navigation.internal.oe;

import com.google.android.libraries.navigation.internal.abn.bf_2;

public interface Source {
    bf_2 create();
}
